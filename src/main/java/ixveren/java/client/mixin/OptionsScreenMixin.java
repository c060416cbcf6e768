package ixveren.java.client.mixin;

import ixveren.java.pisa.ProgressiveSpeedup;
import ixveren.java.pisa.ProgressiveSpeedupConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1267;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_347;
import net.minecraft.class_429;
import net.minecraft.class_437;
import net.minecraft.class_5676;
import net.minecraft.class_7919;
import net.minecraft.class_8662;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Adds a "Progressive Speedup" toggle to the Options screen ({@code class_429}).
 * Two widgets are added: a {@link net.minecraft.class_5676} cycle button one row
 * below the difficulty button (or at a fixed centred spot when that button is
 * absent), and an icon button just to its right.
 *
 * <p>Both buttons toggle
 * {@link ixveren.java.pisa.ProgressiveSpeedupConfig#isEnabled()}; the icon
 * button re-initialises the screen afterwards so the cycle button shows the new state.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_429.class)
public abstract class OptionsScreenMixin extends class_437 {

    @Shadow
    private class_5676<class_1267> field_2500; // difficulty button, may be null

    @Shadow
    private class_347 field_2503;

    /**
     * Vertical spacing between widget rows in the vanilla Options layout.
     */
    @Unique
    private static final int BTS$ROW = 24;

    /**
     * Width of the cycle row used when the difficulty-slot anchor is absent.
     */
    @Unique
    private static final int BTS$DEFAULT_WIDTH = 150;

    /**
     * Displayed square size for the icon button.
     */
    @Unique
    private static final int BTS$ICON_SIZE = 15;

    /**
     * Square size for the icon button frame, matching adjacent vanilla buttons.
     */
    @Unique
    private static final int BTS$BUTTON_HEIGHT = 20;

    /**
     * Horizontal gap between the cycle button and the icon button.
     */
    @Unique
    private static final int BTS$ICON_GAP = 6;

    /**
     * Sprite drawn on the icon button.
     */
    @Unique
    private static final class_2960 BTS$ICON =
            class_2960.method_60655("better-than-ocelots", "icon/progressive_speedup");

    /**
     * Java-language constructor required to subclass {@link class_437}.
     */
    protected OptionsScreenMixin(class_2561 title) {
        super(title);
    }

    // Hook into class_429.method_25426 (vanilla init()) at TAIL so the vanilla
    // buttons are already placed and the difficulty button can serve as anchor.
    @Inject(method = "method_25426", at = @At("TAIL"))
    private void bts$addProgressiveSpeedupToggle(CallbackInfo ci) {
        // All three are assigned in both branches below, so the widget code after the if can use
        // them.
        int x;
        int y;
        int widgetW;
        if (this.field_2500 != null) {
            // Same column and width as the difficulty button, one row below it.
            x = this.field_2500.method_46426();
            // One row is 24 pixels, so a difficulty button at y = 100 puts this toggle at y = 124.
            y = this.field_2500.method_46427() + BTS$ROW;
            widgetW = this.field_2500.method_25368();
        } else {
            // No difficulty button: centre a default-width row at a fixed height.
            widgetW = BTS$DEFAULT_WIDTH;
            // On a screen 320 wide this gives x = 160 - 75 = 85, so the row spans 85 to 235.
            x = this.field_22789 / 2 - widgetW / 2;
            // This height is fixed and does not depend on the screen height.
            y = 48;
        }

        // The icon button is built and added before the cycle button, so it comes first among the
        // screen's children.
        var icon = class_8662.method_52723(
                        class_2561.method_43471("options.better-than-ocelots.progressive_speedup"),
                        button -> {
                            // Only the stored flag changes here; the cycle button keeps its old
                            // value until the screen is rebuilt below.
                            ixveren.java.pisa.ProgressiveSpeedupConfig.setEnabled(
                                    !ixveren.java.pisa.ProgressiveSpeedupConfig.isEnabled());
                            bts$stopIfDisabled();
                            // This must run after setEnabled so the rebuilt cycle button reads the
                            // new state.
                            this.method_41843();
                        },
                        true)
                .method_52726(BTS$BUTTON_HEIGHT, BTS$BUTTON_HEIGHT)
                .method_52727(BTS$ICON, BTS$ICON_SIZE, BTS$ICON_SIZE)
                .method_52724();
        // With x = 85, width 150 and gap 6, the icon sits at x = 241 on the same row.
        icon.method_48229(x + widgetW + BTS$ICON_GAP, y);
        icon.method_47400(class_7919.method_47407(
                class_2561.method_43471("options.better-than-ocelots.progressive_speedup.tooltip")));
        this.method_37063(icon);

        // The initial value is read once at build time; after that the button tracks its own
        // clicks, so this path needs no rebuild.
        this.method_37063(class_5676.method_32613(
                        ixveren.java.pisa.ProgressiveSpeedupConfig.isEnabled())
                .method_32618(value -> class_7919.method_47407(
                        class_2561.method_43471("options.better-than-ocelots.progressive_speedup.tooltip")))
                .method_32617(x, y, widgetW, BTS$BUTTON_HEIGHT,
                        class_2561.method_43471("options.better-than-ocelots.progressive_speedup"),
                        (cycle, value) -> {
                            ixveren.java.pisa.ProgressiveSpeedupConfig.setEnabled(value);
                            bts$stopIfDisabled();
                        }));
    }

    /**
     * This runs after every toggle but returns early while enabled, so only a switch to disabled
     * reaches onDisabled.
     */
    @Unique
    private static void bts$stopIfDisabled() {
        if (ixveren.java.pisa.ProgressiveSpeedupConfig.isEnabled()) {
            return;
        }
        class_310 minecraft = class_310.method_1551();
        // When method_1576 returns null nothing is stopped, so onDisabled is never passed null.
        if (minecraft.method_1576() != null) {
            ixveren.java.pisa.ProgressiveSpeedup.onDisabled(minecraft.method_1576());
        }
    }
}
