// Stand-in for Minecraft's client.world.ClientWorld.
package net.minecraft;

public class class_638 extends class_1937 {  // ClientWorld
    public final class_638.class_5271 properties;

    public class_638(class_5321<class_1937> registryKey, class_638.class_5271 properties) {
        super(registryKey, true);
        this.properties = properties;
    }

    public class_638.class_5271 method_28104() { return properties; }  // getLevelProperties

    public static class class_5271 implements class_5217 {  // ClientWorld$Properties
        public final boolean hardcore;

        public class_5271(boolean hardcore) {
            this.hardcore = hardcore;
        }

        public boolean method_152() { return hardcore; }  // isHardcore
    }
}
