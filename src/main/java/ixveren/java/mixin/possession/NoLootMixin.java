/*
 * Cancels a living entity's method_16077 at its head when the entity's tag set holds the possessed
 * no-loot tag.
 */
package ixveren.java.mixin.possession;

import net.minecraft.class_1282;
import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Entities carrying the possessed no-loot tag drop no loot.
 */
@Mixin(class_1309.class)
public abstract class NoLootMixin {

    @Inject(method = "method_16077", at = @At("HEAD"), cancellable = true)
    private void btwo$noLoot(class_1282 source, boolean causedByPlayer, CallbackInfo ci) {
        // This is an exact string match; any other tag, or no tags, lets the original method run.
        if (((class_1309) (Object) this).method_5752().contains("better-than-ocelots.possessed_no_loot")) {
            ci.cancel();
        }
    }
}
