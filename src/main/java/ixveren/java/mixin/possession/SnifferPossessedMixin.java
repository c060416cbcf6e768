/*
 * For a possessed class_8153, replaces method_49142 entirely. Around the position from
 * method_51508 it breaks class_2261 blocks in a 3x3 square. It also turns the block under each of
 * those nine spots into field_10253 when that block passes the tag or block check.
 */
package ixveren.java.mixin.possession;

import ixveren.java.possession.Possession;

import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2261;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3481;
import net.minecraft.class_8153;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 可附身嗅探兽: 取消原逻辑, 改为毁掉头部前方 3x3 范围内的植物, 并把其下方的泥土类方块替换为 field_10253.
 */
@Mixin(class_8153.class)
public abstract class SnifferPossessedMixin {

    /**
     * This body never runs, because Mixin binds the shadow to the target's own method_51508.
     */
    @Shadow
    private class_2338 method_51508() {
        throw new AssertionError();
    }

    @Inject(method = "method_49142", at = @At("HEAD"), cancellable = true)
    private void btwo$ruinGround(CallbackInfo ci) {
        class_8153 sniffer = (class_8153) (Object) this;
        if (!Possession.isPossessed(sniffer)) {
            return;
        }
        // The method is cancelled before any work, so the original method_49142 never runs for a
        // possessed sniffer, even when the loop below changes nothing.
        ci.cancel();
        class_1937 level = sniffer.method_37908();
        class_2338 head = this.method_51508();
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                class_2338 plant = head.method_10069(dx, 0, dz);
                if (level.method_8320(plant).method_26204() instanceof class_2261) {
                    level.method_22352(plant, false);
                }
                // The ground is checked under all nine spots, whether or not a plant was there.
                // States that are already field_10253 are skipped, which avoids a needless set.
                class_2338 ground = plant.method_10074();
                class_2680 state = level.method_8320(ground);
                if ((state.method_26164(class_3481.field_29822) || state.method_27852(class_2246.field_10362))
                        && !state.method_27852(class_2246.field_10253)) {
                    level.method_8501(ground, class_2246.field_10253.method_9564());
                }
            }
        }
    }
}
