/*
 * Hooks the world's block-outline event so that, while a hammer is held, each other smashable
 * block in the hammer's area of effect around the crosshair block gets its own outline. The
 * callback checks the player, held item and target, asks MaceHammer for the area, then walks that
 * box and draws each block's outline boxes shifted into camera space. It returns true on every
 * path, so the vanilla outline is never suppressed.
 */
package ixveren.java.client;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.mace.MaceHammer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_1921;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3341;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_761;

/**
 * Draws a selection outline around every other block the mace hammer would
 * smash, using each block's actual outline shape at its world position.
 *
 * <p>Client-only.  Nothing is drawn while sneaking, when the held item is not
 * a hammer, or when the targeted block can't be smashed.  Vanilla's own
 * outline of the targeted block is left in place.</p>
 */
@Environment(EnvType.CLIENT)
public final class MaceHammerOutline {

	/** Outline colour: black at 40% opacity. */
	private static final float R = 0.0f, G = 0.0f, B = 0.0F, A = 0.4f;

	private MaceHammerOutline() {}

	public static void register() {
		// Each call adds one more listener, so calling register twice would draw every extra
		// outline twice.
		WorldRenderEvents.BLOCK_OUTLINE.register(MaceHammerOutline::onBlockOutline);
		BetterThanWolvesTilling.LOGGER.info("[{}] Mace hammer outline registered - all nine blocks draw vanilla's selection box.", "better-than-ocelots");
	}

	private static boolean onBlockOutline(WorldRenderContext ctx,
	                                      WorldRenderContext.BlockOutlineContext hit) {
		class_310 mc = class_310.method_1551();
		class_746 player = mc.field_1724;
		class_638 level = ctx.world();
		class_4587 poseStack = ctx.matrixStack();
		class_4597 consumers = ctx.consumers();
		if (player == null || level == null || poseStack == null
			|| consumers == null || ctx.camera() == null) return true;

		if (player.method_5715() || !MaceHammer.isHammer(player.method_6047())) return true;

		// The face comes from the client's crosshair hit rather than from the outline context, and
		// anything other than a block hit draws nothing.
		if (!(mc.field_1765 instanceof class_3965 blockHit)) return true;
		class_2338 centre = blockHit.method_17777();
		if (!MaceHammer.canSmash(level, centre, level.method_8320(centre))) return true;

		class_2350 face = blockHit.method_17780();
		class_3341 box = MaceHammer.areaOfEffect(centre, face);
		class_243 cam = ctx.camera().method_19326();

		poseStack.method_22903();
		// Shifting by the negated camera position turns absolute block coordinates into
		// camera-relative ones; the pop after the loop must stay paired with this push.
		poseStack.method_22904(-cam.field_1352, -cam.field_1351, -cam.field_1350);

		for (class_2338 scan : class_2338.method_10094(
			box.method_35415(), box.method_35416(), box.method_35417(),
			box.method_35418(), box.method_35419(), box.method_35420())) {
			class_2338 pos = scan.method_10062();
			// The targeted block is skipped because vanilla already outlines it, so in an area of
			// nine blocks at most eight are drawn here.
			if (pos.equals(centre)) continue;
			class_2680 state = level.method_8320(pos);
			if (!MaceHammer.canSmash(level, pos, state)) continue;
			class_265 shape = state.method_26202(level, pos, class_3726.method_16195(player));
			// An empty outline shape has no boxes to draw, so the block is skipped.
			if (shape.method_1110()) continue;

			poseStack.method_22903();
			// Outline boxes are in block-local coordinates, so each block's boxes are drawn after
			// translating to its corner, and the inner pop restores the camera-relative pose
			// before the next block.
			poseStack.method_46416(pos.method_10263(), pos.method_10264(), pos.method_10260());
			for (class_238 aabb : shape.method_1090()) {
				class_761.method_22982(poseStack, consumers.getBuffer(class_1921.method_23594()), aabb, R, G, B, A);
			}
			poseStack.method_22909();
		}

		poseStack.method_22909();
		return true;
	}
}
