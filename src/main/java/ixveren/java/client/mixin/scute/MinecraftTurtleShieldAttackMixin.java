/*
 * Hooks the head of the client's input-handling method while the local player exists and is
 * raising the turtle shield. For each queued press of the options' key binding, it calls the
 * client's attack method once.
 */
package ixveren.java.client.mixin.scute;

import ixveren.java.scute.ScuteContent;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_315;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Turns queued attack key presses into attacks while the turtle shield is
 * raised.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_310.class)
public abstract class MinecraftTurtleShieldAttackMixin {

    @Shadow
    public class_746 field_1724;

    @Shadow
    @Final
    public class_315 field_1690;

    @Shadow
    private boolean method_1536() {
        throw new AssertionError();
    }

    @Inject(method = "method_1508", at = @At("HEAD"))
    private void btwo$attackBehindTurtleShield(CallbackInfo ci) {
        if (field_1724 == null || !ScuteContent.isRaisingTurtleShield(field_1724)) {
            return;
        }
        // Each check consumes one queued press, so the loop ends when none remain and the rest of
        // the input method finds no leftover presses.
        while (field_1690.field_1886.method_1436()) {
            method_1536();
        }
    }
}
