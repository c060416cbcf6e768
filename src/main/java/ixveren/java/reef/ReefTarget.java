package ixveren.java.reef;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_2338;

/** Where a reef guide is leading: the position of its reef. Stored in {@code better-than-ocelots:reef_guide}. */
public record ReefTarget(class_2338 pos) {
    public static final Codec<ReefTarget> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            class_2338.field_25064.fieldOf("pos").forGetter(ReefTarget::pos)
    ).apply(instance, ReefTarget::new));
}
