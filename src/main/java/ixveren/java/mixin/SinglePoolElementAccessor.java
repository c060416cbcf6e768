package ixveren.java.mixin;

import com.mojang.datafixers.util.Either;

import net.minecraft.class_2960;
import net.minecraft.class_3499;
import net.minecraft.class_3781;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/** Gives read access to a SinglePoolElement's template location, so a village piece's template path can be read. */
@Mixin(class_3781.class)
public interface SinglePoolElementAccessor {

	@Accessor("field_24015")
	Either<class_2960, class_3499> btwo$template();
}
