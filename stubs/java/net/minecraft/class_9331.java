// Stand-in for Minecraft's component.ComponentType.
package net.minecraft;

public interface class_9331<T> {  // ComponentType
    static <T> class_9331.class_9332<T> method_57873() { return new class_9331.class_9332<>(); }  // builder

    public static class class_9332<T> {  // ComponentType$Builder
        public com.mojang.serialization.Codec<T> codec;
        public class_9139<? super class_9129, T> packetCodec;
        public class_9331.class_9332<T> method_57881(com.mojang.serialization.Codec<T> arg0) { codec = arg0; return this; }  // codec
        public class_9331.class_9332<T> method_57882(class_9139<? super class_9129, T> arg0) { packetCodec = arg0; return this; }  // packetCodec
        public class_9331<T> method_57880() { return new class_9331.class_9332.class_9333<>(codec, packetCodec); }  // build

        public static class class_9333<T> implements class_9331<T> {  // ComponentType$Builder$SimpleDataComponentType
            public final com.mojang.serialization.Codec<T> codec;
            public final class_9139<? super class_9129, T> packetCodec;
            public class_9333(com.mojang.serialization.Codec<T> codec, class_9139<? super class_9129, T> packetCodec) { this.codec = codec; this.packetCodec = packetCodec; }
        }
    }
}
