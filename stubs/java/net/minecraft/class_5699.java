// Stand-in for Minecraft's util.dynamic.Codecs.
package net.minecraft;

public class class_5699 {  // Codecs
    public static final com.mojang.serialization.Codec<Integer> field_33441 = com.mojang.serialization.Codec.intRange(0, Integer.MAX_VALUE);  // NONNEGATIVE_INT
}
