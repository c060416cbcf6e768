package ixveren.java.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1011;
import net.minecraft.class_1043;
import net.minecraft.class_765;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Read access to the light map's pixels and texture for the moon-phase
 * darkening of {@link LightTextureDarknessMixin}.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_765.class)
public interface LightTextureAccessor {
    /**
     * The string must match the target field's name, or the mixin fails when it is applied.
     */
    @Accessor("field_4133")
    class_1011 btwo$getLightPixels();

    @Accessor("field_4138")
    class_1043 btwo$getLightTextureHandle();
}
