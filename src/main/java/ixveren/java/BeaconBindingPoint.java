/*
 * An immutable triple of dimension, position and level. Its codec makes every field optional, with
 * defaults equal to NONE, so missing data decodes to an unset point.
 */
package ixveren.java;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

/** Dimension, position and level of a beacon binding; a level of 0 means unset. */
public record BeaconBindingPoint(class_5321<class_1937> dimension, class_2338 pos, int level) {
	public static final BeaconBindingPoint NONE =
			new BeaconBindingPoint(class_1937.field_25179, class_2338.field_10980, 0);

	public static final Codec<BeaconBindingPoint> CODEC = RecordCodecBuilder.create(instance -> instance.group(
			class_5321.method_39154(class_7924.field_41223)
					.optionalFieldOf("dimension", class_1937.field_25179)
					.forGetter(BeaconBindingPoint::dimension),
			class_2338.field_25064
					.optionalFieldOf("pos", class_2338.field_10980)
					.forGetter(BeaconBindingPoint::pos),
			Codec.INT
					.optionalFieldOf("level", 0)
					.forGetter(BeaconBindingPoint::level)
	).apply(instance, BeaconBindingPoint::new));

	/**
	 * Any level of zero or below counts as unset, not just NONE's 0.
	 */
	public boolean isSet() {
		return this.level > 0;
	}
}
