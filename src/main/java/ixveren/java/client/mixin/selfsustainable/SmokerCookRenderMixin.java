/*
 * Hooks the head of the smoker oven renderer's render method and draws the stack from the smoker
 * logic's cook view in addition to what the renderer draws itself. It returns early when the stack
 * is empty, the block is not a smoker oven, or the block entity has no level. The item is placed
 * at the block centre, pushed a quarter block toward the facing side and turned to match. It is
 * then scaled to 0.35 and lit with the light of the block in front.
 */
package ixveren.java.client.mixin.selfsustainable;

import ixveren.java.smoker.SmokerLogic;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_761;
import net.minecraft.class_7833;
import net.minecraft.class_811;

import org.btwr.self_sustainable.block.blocks.SmokerOvenBlock;
import org.btwr.self_sustainable.block.entity.SmokerOvenBE;
import org.btwr.self_sustainable.block.entity.render.SmokeOvenBERenderer;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Draws the item currently cooking in the smoker oven, turned to the block's
 * facing and lit by the block in front of it.
 */
@Environment(EnvType.CLIENT)
@Mixin(SmokeOvenBERenderer.class)
public abstract class SmokerCookRenderMixin {

    @Unique
    private static final float BTWO$VISUAL_OFFSET = 0.25F;

    @Inject(method = "method_3569", at = @At("HEAD"), remap = false)
    private void btwo$renderCookItem(
            SmokerOvenBE be,
            float partialTick,
            class_4587 poses,
            class_4597 buffers,
            int packedLight,
            int packedOverlay,
            CallbackInfo ci
    ) {
        class_1799 cooking = SmokerLogic.cookStackView(be);
        if (cooking.method_7960()) {
            return;
        }
        class_2680 state = be.method_11010();
        // Guards the FACING lookup below, which would throw on a state without that property.
        if (!(state.method_26204() instanceof SmokerOvenBlock)) {
            return;
        }
        class_1937 level = be.method_10997();
        // Light is read from the level, so a block entity with no level is skipped rather than
        // drawn unlit.
        if (level == null) {
            return;
        }
        class_2350 facing = state.method_11654(SmokerOvenBlock.FACING);

        // This push, paired with the pop at the end, keeps these transforms out of the renderer's
        // own drawing.
        poses.method_22903();
        poses.method_46416(0.5F, 0.58F, 0.5F);
        // Shift the item toward the facing side.
        btwo$applyVisualOffset(poses, facing);
        // The facing's yaw is negated; for example, a facing whose yaw is 90 turns the item by -90
        // degrees.
        poses.method_22907(class_7833.field_40716.rotationDegrees(-facing.method_10144()));
        poses.method_22905(0.35F, 0.35F, 0.35F);

        // Light is sampled at the neighbouring position on the facing side, so the item is lit
        // like the oven's open face.
        int light = class_761.method_23794(level, be.method_11016().method_10093(facing));
        class_310.method_1551().method_1480().method_23178(
                cooking,
                class_811.field_4319,
                light,
                class_4608.field_21444,
                poses,
                buffers,
                level,
                1
        );
        poses.method_22909();
    }

    /**
     * Moves the pose a quarter block toward the given horizontal direction.
     */
    @Unique
    private static void btwo$applyVisualOffset(class_4587 poses, class_2350 facing) {
        // Up and down match no case and leave the pose unshifted.
        switch (facing) {
            case field_11043 -> poses.method_46416(0.0F, 0.0F, -BTWO$VISUAL_OFFSET);
            case field_11035 -> poses.method_46416(0.0F, 0.0F, BTWO$VISUAL_OFFSET);
            case field_11039 -> poses.method_46416(-BTWO$VISUAL_OFFSET, 0.0F, 0.0F);
            case field_11034 -> poses.method_46416(BTWO$VISUAL_OFFSET, 0.0F, 0.0F);
            default -> {
            }
        }
    }
}
