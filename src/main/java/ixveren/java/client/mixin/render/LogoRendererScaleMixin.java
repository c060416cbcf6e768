package ixveren.java.client.mixin.render;

import com.mojang.blaze3d.systems.RenderSystem;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_8020;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Scales up the Minecraft logo rendered on the title screen by {@link #BTWO_SCALE}
 * relative to the reference GUI scale, while keeping it above the buttons and
 * within the screen width. The logo and edition badge rendering is re-implemented
 * so both can be drawn at that scale.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_8020.class)
public abstract class LogoRendererScaleMixin {

	/**
	 * Target logo scale at the reference GUI scale. The final value may be capped lower by height
	 * or width, but never goes below 1.
	 */
	private static final float BTWO_SCALE = 2.5f;

	// The GUI scale the BTWO_SCALE value was tuned against; other GUI scales scale it inversely.
	private static final double BTWO_REFERENCE_GUI_SCALE = 3.0;
	
	// Vanilla logo texture rectangle.
	private static final int BTWO_VANILLA_LOGO_WIDTH = 256;
	private static final int BTWO_VANILLA_LOGO_HEIGHT = 44;

	// Space kept between the logo bottom and the first button row.
	private static final int BTWO_BUTTON_GAP = 6;
	
	// Fraction of the screen width the logo can occupy at most.
	private static final float BTWO_MAX_WIDTH_FRACTION = 0.95f;

	@Shadow
	private boolean field_41810;

	@Shadow
	private boolean field_41811;

	/**
	 * How large the logo may be: the GUI-scale-relative {@link #BTWO_SCALE}, further reduced if
	 * needed so it stays above the first button row and within the screen width, but never
	 * below 1.
	 */
	private float btwo$logoScale(int screenWidth, int heightOffset) {
		class_310 minecraft = class_310.method_1551();
		// GUI scale relative to the reference baseline ("3x" => ratio 1.0).
		double guiScale = minecraft.method_22683().method_4495();
		// A zero or negative GUI scale would divide by zero or flip the sign; falling back to the
		// reference gives a ratio of 1.
		if (guiScale <= 0.0) {
			guiScale = BTWO_REFERENCE_GUI_SCALE;
		}
		// Example: GUI scale 2 gives 2.5 * 3 / 2 = 3.75, and GUI scale 3 gives 2.5.
		float scale = BTWO_SCALE * (float) (BTWO_REFERENCE_GUI_SCALE / guiScale);

		// Buttons' first row sits at (screen height / 4 + 48); the logo bottom is at
		// heightOffset + 44 * scale, leaving the button gap before it.
		int screenHeight = minecraft.method_22683().method_4502();
		int firstButtonTop = screenHeight / 4 + 48;
		// Example: screen height 360 gives firstButtonTop 138; with heightOffset 30 the cap is
		// (138 - 30 - 6) / 44 ≈ 2.32.
		float maxByHeight = (firstButtonTop - heightOffset - BTWO_BUTTON_GAP) / (float) BTWO_VANILLA_LOGO_HEIGHT;
		// Example: screen width 640 gives 640 * 0.95 / 256 = 2.375.
		float maxByWidth = screenWidth * BTWO_MAX_WIDTH_FRACTION / (float) BTWO_VANILLA_LOGO_WIDTH;

		// The floor of 1 overrides both caps, so on very small screens the logo keeps vanilla size
		// even if it then overlaps the buttons or passes 95% of the width.
		return Math.max(1.0f, Math.min(scale, Math.min(maxByHeight, maxByWidth)));
	}

	/** Draws the logo and edition badge at the computed scale instead of vanilla. */
	@Inject(method = "method_48210(Lnet/minecraft/class_332;IFI)V", at = @At("HEAD"), cancellable = true)
	private void btwo$renderScaledLogo(class_332 guiGraphics, int screenWidth, float alpha, int heightOffset, CallbackInfo ci) {
		// When field_41811 is set the logo is drawn fully opaque; otherwise it uses the passed
		// fade alpha.
		guiGraphics.method_51422(1.0F, 1.0F, 1.0F, this.field_41811 ? 1.0F : alpha);
		RenderSystem.enableBlend();

		float scale = btwo$logoScale(screenWidth, heightOffset);
		int logoWidth = Math.round((float) BTWO_VANILLA_LOGO_WIDTH * scale);
		int logoHeight = Math.round((float) BTWO_VANILLA_LOGO_HEIGHT * scale);
		// Integer halving can shift the centred logo by one pixel.
		int logoX = screenWidth / 2 - logoWidth / 2;

		// Alternate logo texture when the easter-egg flag is set, the default one otherwise.
		class_2960 logoTexture = this.field_41810 ? class_8020.field_44540 : class_8020.field_41805;
		// The source is the 256x44 region of a 256x64 texture. Only the destination size is
		// scaled.
		guiGraphics.method_25293(logoTexture, logoX, heightOffset, logoWidth, logoHeight, 0.0F, 0.0F, BTWO_VANILLA_LOGO_WIDTH, BTWO_VANILLA_LOGO_HEIGHT, BTWO_VANILLA_LOGO_WIDTH, 64);

		// Overlaps the logo bottom, same scale as the logo body.
		int editionWidth = Math.round((float) 128 * scale);
		int editionHeight = Math.round((float) 14 * scale);
		// The badge rises 7 scaled units into the logo bottom; at scale 2.5 that is 17.5, which
		// rounds to 18 px.
		int editionOverlap = Math.round(7.0F * scale);
		
		int editionX = screenWidth / 2 - editionWidth / 2;
		int editionY = heightOffset + logoHeight - editionOverlap;
		
		// The source is the 128x14 region of a 128x16 texture.
		guiGraphics.method_25293(class_8020.field_41806, editionX, editionY, editionWidth, editionHeight, 0.0F, 0.0F, 128, 14, 128, 16);

		// Restore neutral tint + blend for the widgets drawn after.
		guiGraphics.method_51422(1.0F, 1.0F, 1.0F, 1.0F);
		// Vanilla is cancelled entirely, so this method alone must undo the tint and blend it set.
		RenderSystem.disableBlend();
		ci.cancel();
	}
}
