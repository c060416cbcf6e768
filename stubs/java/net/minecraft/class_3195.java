// Stand-in for Minecraft's world.gen.structure.Structure.
package net.minecraft;

public abstract class class_3195 {  // Structure
    public final class_3195.class_7302 config;

    protected class_3195(class_3195.class_7302 config) {
        this.config = config;
    }

    public static final class class_7149 {  // Structure$Context
    }

    public static final class class_7150 {  // Structure$StructurePosition
    }

    public static final class class_7302 {  // Structure$Config
        public static final class class_9821 {  // Structure$Config$Builder
        }
    }
}
