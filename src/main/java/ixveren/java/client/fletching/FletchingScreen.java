package ixveren.java.client.fletching;

import ixveren.java.fletching.FletchingMenu;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;
import net.minecraft.class_7923;

/**
 * Screen for the fletching table. A large bow icon decorates the panel,
 * and every empty input slot shows a ghost "hint" icon. Each {@value
 * #CYCLE_MILLIS} ms a slot with several hints shows the next icon in its
 * preset list.
 */
@Environment(EnvType.CLIENT)
public class FletchingScreen extends class_465<FletchingMenu> {
    /**
     * Both textures are looked up under the mod's own namespace, so they must ship in that
     * namespace's assets.
     */
    private static final class_2960 TEXTURE = class_2960.method_60655(
            "better-than-ocelots", "textures/gui/container/fletching_table.png");

    private static final class_2960 HINTS = class_2960.method_60655(
            "better-than-ocelots", "textures/gui/container/fletching_hints.png");

    // Hint indices in pixel order of fletching_hints.png (0-based).
    private static final int HINT_FEATHER = 0;
    private static final int HINT_STICK = 1;
    /**
     * Index 2 is skipped. An index selects a 16-pixel column of the hint texture, so HINT_FLINT =
     * 3 reads from u = 48.
     */
    private static final int HINT_FLINT = 3;
    private static final int HINT_BROADHEAD = 4;
    private static final int HINT_POTION = 5;

    /**
     * Hint options per input slot, indexed by slot number.
     */
    private static final int[][] SLOT_HINTS = {
            {HINT_FEATHER},
            {HINT_STICK},
            {HINT_FLINT, HINT_BROADHEAD},
            {HINT_POTION},
    };

    /**
     * How long each hint stays on screen before swapping.
     */
    private static final long CYCLE_MILLIS = 1000L;

    /**
     * Scale of the bow icon shown in the decoration area.
     */
    private static final float DECOR_SCALE = 2.7F;

    /**
     * Centre of the decoration area.
     */
    private static final int DECOR_CENTRE_X = 59;
    private static final int DECOR_CENTRE_Y = 42;

    /**
     * Title text is anchored at the top of the menu (y = 6).
     */
    private static final int TITLE_Y = 6;

    /**
     * The bow item shown in the decoration area, resolved from the
     * {@code bwt:composite_bow} registry entry in {@link #method_25426()}.
     */
    private class_1799 decoration = class_1799.field_8037;

    @Override
    protected void method_25426() {
        super.method_25426();
        // Resolve bwt:composite_bow from the registry - fall back to the
        // vanilla bow when the external mod is absent.
        class_1792 bow = class_7923.field_41178.method_10223(
                class_2960.method_60655("bwt", "composite_bow"));
        // Init sets this every time, so the field is only the empty stack before the first init,
        // and renderDecoration skips drawing then.
        decoration = new class_1799(
                bow == class_1802.field_8162 ? class_1802.field_8102 : bow);
    }

    public FletchingScreen(FletchingMenu menu, class_1661 inventory, class_2561 title) {
        super(menu, inventory, title);
        // 176x188 panel.
        this.field_2792 = 176;
        this.field_2779 = FletchingMenu.PANEL_HEIGHT;
        // Keeps the inventory label 94 pixels above the panel's bottom edge, whatever PANEL_HEIGHT
        // is.
        this.field_25270 = this.field_2779 - 94;
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        super.method_25394(graphics, mouseX, mouseY, partialTick);
        // Called after super so that it draws over the rest of the screen.
        method_2380(graphics, mouseX, mouseY);
    }

    @Override
    protected void method_2389(class_332 graphics, float partialTick, int mouseX, int mouseY) {
        // 1. Main GUI panel.
        graphics.method_25302(TEXTURE, field_2776, field_2800, 0, 0, field_2792, field_2779);

        // 2. Composite bow decoration.
        renderDecoration(graphics);

        // 3. Animated ghost icons for empty slots.
        renderGhosts(graphics);
    }

    private void renderDecoration(class_332 graphics) {
        if (decoration.method_7960()) {
            return;
        }
        // An item icon is 16 pixels, so half of it scaled is 8 * 2.7 = 21.6. The corner lands at
        // (37.4, 20.4) on the panel, which centres the icon on (59, 42).
        float iconHalf = 8 * DECOR_SCALE;
        // The push is after the empty check, so it always meets the pop below.
        graphics.method_51448().method_22903();
        graphics.method_51448().method_46416(
                field_2776 + DECOR_CENTRE_X - iconHalf,
                field_2800 + DECOR_CENTRE_Y - iconHalf,
                0.0F);
        // Scaling comes after the translate, so the offset stays in screen pixels and drawing at
        // 0,0 starts at that corner.
        graphics.method_51448().method_22905(DECOR_SCALE, DECOR_SCALE, 1.0F);
        graphics.method_51427(decoration, 0, 0);
        graphics.method_51448().method_22909();
    }

    private void renderGhosts(class_332 graphics) {
        // Every slot shares one wall-clock step, so slots with several hints change together.
        // Flint shows on even seconds and broadhead on odd ones.
        long step = System.currentTimeMillis() / CYCLE_MILLIS;
        // Bounded by both lengths, so INPUT_COUNT and SLOT_HINTS can differ without SLOT_HINTS
        // being read out of range.
        for (int i = 0; i < FletchingMenu.INPUT_COUNT && i < SLOT_HINTS.length; i++) {
            // Menu slot i is treated as input slot i, so the input slots must come first in the
            // menu.
            if (!field_2797.method_7611(i).method_7677().method_7960()) {
                continue;
            }
            int[] options = SLOT_HINTS[i];
            int sprite = options[Math.floorMod(step, options.length)];

            graphics.method_25302(
                    HINTS,
                    field_2776 + FletchingMenu.INPUT_X[i],
                    field_2800 + FletchingMenu.INPUT_Y[i],
                    sprite * 16,
                    0,
                    16,
                    16
            );
        }
    }

    @Override
    protected void method_2388(class_332 graphics, int mouseX, int mouseY) {
        class_2561 title = class_2561.method_43471("container.better-than-ocelots.fletching");
        // Centre over the decoration area.
        graphics.method_51439(field_22793, title,
                DECOR_CENTRE_X - field_22793.method_27525(title) / 2,
                TITLE_Y, 0x404040, false);
        graphics.method_51439(field_22793, this.field_29347,
                this.field_25269, this.field_25270, 0x404040, false);
    }
}
