// Stand-in for Minecraft's world.chunk.WorldChunk.
package net.minecraft;

public class class_2818 extends class_2791 implements net.fabricmc.fabric.api.attachment.v1.AttachmentTarget {  // WorldChunk
    public final class_1937 world;
    public boolean loaded;

    public class_2818(class_1937 world, class_1923 pos) {
        super(pos, world);
        this.world = world;
    }

    public class_2680 method_8320(class_2338 arg0) { return world.method_8320(arg0); }
    public class_2586 method_8321(class_2338 arg0) { return world.method_8321(arg0); }

    public java.util.Map<class_2338, class_2586> method_12214() {  // getBlockEntities
        java.util.Map<class_2338, class_2586> out = new java.util.LinkedHashMap<>();
        for (class_2586 be : world.blockEntities.values()) {
            class_2338 p = be.method_11016();
            if (!be.method_11015() && p.method_10263() >> 4 == pos.field_9181 && p.method_10260() >> 4 == pos.field_9180) out.put(p, be);
        }
        return out;
    }

    public enum class_2819 {  // WorldChunk$CreationType
        IMMEDIATE, QUEUED, CHECK
    }

    public static final class class_5563 {  // WorldChunk$DirectBlockEntityTickInvoker
    }

    public static final class class_5564 {  // WorldChunk$WrappedBlockEntityTickInvoker
    }

    @FunctionalInterface
    public interface class_6829 {  // WorldChunk$EntityLoader
        void run(class_2818 chunk);
    }
}
