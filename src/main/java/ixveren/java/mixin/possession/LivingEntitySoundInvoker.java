/*
 * Two mixin invokers call the living entity's method_6011 with a damage source and method_6107,
 * returning their sound event and float.
 */
package ixveren.java.mixin.possession;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_3414;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/** Exposes a living entity's hurt sound and sound volume. */
@Mixin(class_1309.class)
public interface LivingEntitySoundInvoker {
    @Invoker("method_6011")
    class_3414 btwo$hurtSound(class_1282 source);

    @Invoker("method_6107")
    float btwo$soundVolume();
}
