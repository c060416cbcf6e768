/*
 * Halves the pitch argument of each method_5783(class_3414, float, float) call made on a possessed
 * class_1309, and leaves other entities as they are.
 */
package ixveren.java.mixin.possession;

import ixveren.java.possession.Possession;

import net.minecraft.class_1297;
import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/**
 * 可附身之物的音效音调下调一个八度 (仅经 method_5783 播放的音效).
 */
@Mixin(class_1297.class)
public abstract class PossessedVoiceMixin {

    @Unique
    private static final float BTWO$POSSESSED_PITCH_FACTOR = 0.5F;

    /**
     * ordinal = 1 selects the second float parameter, the pitch; ordinal 0 would be the volume.
     * For example, a pitch of 1.2 becomes 0.6.
     */
    @ModifyVariable(
            method = "method_5783(Lnet/minecraft/class_3414;FF)V",
            at = @At("HEAD"), argsOnly = true, ordinal = 1)
    private float btwo$possessedPitch(float pitch) {
        return (Object) this instanceof class_1309 living && Possession.isPossessed(living)
                ? pitch * BTWO$POSSESSED_PITCH_FACTOR : pitch;
    }
}
