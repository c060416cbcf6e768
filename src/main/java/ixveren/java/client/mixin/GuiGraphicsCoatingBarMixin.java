package ixveren.java.client.mixin;

import ixveren.java.coating.MembraneCoating;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1058;
import net.minecraft.class_1087;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_2350;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_5819;
import net.minecraft.class_7764;
import net.minecraft.class_777;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Draws the "membrane coated" visuals on a stack's GUI representation:
 * a one-pixel outline around the item's opaque texels (found from its
 * quads' sprites, falling back to the particle sprite) plus a thin bar
 * showing how much coating is left.
 *
 * <p>Injected at the {@code TAIL} of the item decorations pass, so these
 * elements draw on top of the item.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_332.class)
public abstract class GuiGraphicsCoatingBarMixin {
    @Unique
    private static final int BTWO$WHITE = 0xFFFFFF;
    /**
     * The white's pull towards purple as a coating wears off.
     */
    @Unique
    private static final int BTWO$PURPLE = 0xCA00FF;
    /**
     * The outline colour: a pale tint, a faint halo rather than a hard edge.
     */
    @Unique
    private static final int BTWO$OUTLINE = 0xFFE6F2;
    /**
     * Weak keys let entries go once a model is no longer referenced. Nothing else ever empties
     * this cache.
     */
    @Unique
    private static final Map<class_1087, boolean[][]> BTWO$OUTLINES = new WeakHashMap<>();

    @Inject(
            method = "method_51432(Lnet/minecraft/class_327;Lnet/minecraft/class_1799;IILjava/lang/String;)V",
            at = @At("TAIL")
    )
    private void btwo$coatingDecorations(class_327 font, class_1799 stack, int x, int y, @Nullable String text, CallbackInfo ci) {
        if (!MembraneCoating.isCoated(stack)) {
            return;
        }
        // Flush what is pending first, then lift by 200 so the outline
        // and bar draw above the item.
        class_332 graphics = (class_332) (Object) this;

        graphics.method_51452();
        graphics.method_51448().method_22903();
        graphics.method_51448().method_46416(0.0F, 0.0F, 200.0F);
        // The outline: one pixel at every empty cell next to an opaque
        // one — any silhouette, however cut.
        boolean[][] outline = btwo$outline(stack);
        if (outline != null) {
            for (int py = 0; py < 18; py++) {
                for (int px = 0; px < 18; px++) {
                    if (outline[py][px]) {
                        // Grid cell px covers screen x + px - 1, so the 18-cell grid reaches one
                        // pixel outside the 16x16 item.
                        int ox = x + px - 1;
                        int oy = y + py - 1;
                        graphics.method_51739(class_1921.method_51785(), ox, oy, ox + 1, oy + 1, 0xFF000000 | BTWO$OUTLINE);
                    }
                }
            }
        }
        // The bar sits in the item-bar slot: it rises above a
        // depletable's own bar while that is showing.
        int barY = y + (stack.method_31578() ? 11 : 13);
        float fraction = MembraneCoating.fraction(stack); // 1 fresh -> 0 spent
        // A fraction of 0.5 gives round(6.5) = 7 pixels. A fraction of 0 still gives 1.
        int fill = Math.max(1, Math.round(13.0F * fraction)); // always at least one pixel
        // Purple at 0, white at 1. At 0.5 the bar is 0xE580FF.
        int colour = btwo$lerp(BTWO$PURPLE, BTWO$WHITE, fraction);
        // Black backing, 13 by 2 pixels. The fill covers only its top row.
        graphics.method_51739(class_1921.method_51785(), x + 2, barY, x + 15, barY + 2, 0xFF000000);
        graphics.method_51739(class_1921.method_51785(), x + 2, barY, x + 2 + fill, barY + 1, 0xFF000000 | colour);
        graphics.method_51448().method_22909();
        // Flushed again after the pop, so the lifted geometry is drawn before whatever comes next.
        graphics.method_51452();
    }

    /**
     * The item's outline, computed once per model and cached: an 18x18
     * grid (the 16x16 item padded by one pixel on each side).
     */
    @Unique
    private static boolean[][] btwo$outline(class_1799 stack) {
        class_310 mc = class_310.method_1551();
        // The cache is keyed by the resolved model, so stacks that resolve to the same model share
        // one outline.
        class_1087 model = mc.method_1480().method_4019(stack, mc.field_1687, mc.field_1724, 0);
        return BTWO$OUTLINES.computeIfAbsent(model, GuiGraphicsCoatingBarMixin::btwo$computeOutline);
    }

    @Unique
    private static boolean[][] btwo$computeOutline(class_1087 model) {
        Set<class_1058> sprites = new HashSet<>();
        // A fixed seed picks the same quads on every computation for models with random parts.
        class_5819 random = class_5819.method_43049(42L);
        // Quads for the null side and all six directions are gathered. The set collapses shared
        // sprites.
        for (class_777 quad : model.method_4707(null, null, random)) {
            sprites.add(quad.method_35788());
        }
        for (class_2350 direction : class_2350.values()) {
            for (class_777 quad : model.method_4707(null, direction, random)) {
                sprites.add(quad.method_35788());
            }
        }
        if (sprites.isEmpty()) {
            sprites.add(model.method_4711());
        }
        boolean[][] solid = new boolean[16][16];
        for (class_1058 sprite : sprites) {
            class_7764 contents = sprite.method_45851();
            int w = contents.method_45807();
            int h = contents.method_45815();
            for (int sy = 0; sy < h; sy++) {
                for (int sx = 0; sx < w; sx++) {
                    // Each texel maps into the 16x16 grid. On a 32x32 sprite, texel (31, 10) lands
                    // in cell (15, 5). Sprites under 16 wide leave gaps, and all sprites overlay
                    // one grid whatever their UVs.
                    if (!contents.method_45810(0, sx, sy)) {
                        solid[sy * 16 / h][sx * 16 / w] = true;
                    }
                }
            }
        }
        boolean[][] outline = new boolean[18][18];
        // Runs from -1 to 16 so the outline can use the padding ring, which is stored at index +
        // 1.
        for (int y = -1; y <= 16; y++) {
            for (int x = -1; x <= 16; x++) {
                if (btwo$solid(solid, x, y)) {
                    continue;
                }
                // Only the four edge neighbours count, so diagonal corners get no outline pixel.
                if (btwo$solid(solid, x - 1, y) || btwo$solid(solid, x + 1, y)
                        || btwo$solid(solid, x, y - 1) || btwo$solid(solid, x, y + 1)) {
                    outline[y + 1][x + 1] = true;
                }
            }
        }
        return outline;
    }

    @Unique
    private static boolean btwo$solid(boolean[][] solid, int x, int y) {
        // Cells outside the 16x16 grid count as empty.
        return x >= 0 && y >= 0 && x < 16 && y < 16 && solid[y][x];
    }

    @Unique
    private static int btwo$lerp(int from, int to, float t) {
        // Per-channel blend: t = 0 returns from and t = 1 returns to.
        int r = Math.round(((from >> 16) & 0xFF) + (((to >> 16) & 0xFF) - ((from >> 16) & 0xFF)) * t);
        int g = Math.round(((from >> 8) & 0xFF) + (((to >> 8) & 0xFF) - ((from >> 8) & 0xFF)) * t);
        int b = Math.round((from & 0xFF) + ((to & 0xFF) - (from & 0xFF)) * t);
        return (r << 16) | (g << 8) | b;
    }
}
