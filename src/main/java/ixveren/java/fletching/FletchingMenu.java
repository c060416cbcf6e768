package ixveren.java.fletching;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1731;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_3419;
import net.minecraft.class_3914;

/**
 * The Fletching Table container.
 *
 * Four ingredient slots (feather, stick, flint or broadhead, optional potion)
 * and a result slot. The result slot is not part of the input container, so
 * taking from it consumes the inputs here rather than in a recipe book.
 */
public class FletchingMenu extends class_1703 {

    /** Inventory slot indices, kept together so the screen can mirror them. */
    public static final int FEATHER_SLOT = 0;
    /**
     * RESULT_SLOT equals INPUT_COUNT, so the result is menu slot 4. The constructor adds the
     * inputs, then the result, then the inventory, and method_7601 depends on exactly that order.
     */
    public static final int SHAFT_SLOT = 1;
    public static final int TIP_SLOT = 2;
    public static final int POTION_SLOT = 3;
    public static final int INPUT_COUNT = 4;
    public static final int RESULT_SLOT = INPUT_COUNT;

    /*
     * Slot pixel positions relative to the top-left of the GUI panel.
     */
    public static final int[] INPUT_X = {35, 53, 71, 125};
    /**
     * This is index-aligned with INPUT_X. The potion slot (125, 18) sits directly above the result
     * slot (125, 72).
     */
    public static final int[] INPUT_Y = {72, 72, 72, 18};

    public static final int RESULT_X = 125;
    public static final int RESULT_Y = 72;

    public static final int PANEL_HEIGHT = 188;

    /*
     * Vertical positions of the player's inventory rows and hotbar.
     */
    private static final int INV_TOP = 106;
    /**
     * This is three 18-pixel rows below INV_TOP plus a 4-pixel gap: 106 + 54 + 4 = 164.
     */
    private static final int HOTBAR_TOP = 164;

    private final class_3914 access;

    /** The four ingredient slots. Result is held separately below. */
    private final class_1263 inputs = new class_1277(INPUT_COUNT) {
        @Override
        public void method_5431() {
            super.method_5431();
            FletchingMenu.this.method_7609(this);
        }
    };

    /**
     * The result lives in its own container, so closing the menu can clear it without handing the
     * preview stack to the player.
     */
    private final class_1731 result =
            new class_1731();

    /**
     * The game time the craft sound last played at, so it plays at most once
     * per tick.
     */
    private long lastSoundTick = Long.MIN_VALUE;

    public FletchingMenu(int containerId, class_1661 playerInventory) {
        this(containerId, playerInventory, class_3914.field_17304);
    }

    public FletchingMenu(int containerId, class_1661 playerInventory, class_3914 access) {
        super(FletchingRegistry.FLETCHING_MENU, containerId);
        this.access = access;

        // Ingredient slots.
        for (int i = 0; i < INPUT_COUNT; i++) {
            final int index = i;
            method_7621(new class_1735(inputs, index, INPUT_X[index], INPUT_Y[index]) {
                @Override
                public boolean method_7680(class_1799 stack) {
                    // Each ingredient slot takes only what accepts() allows for its own index.
                    return FletchingMenu.accepts(field_7874, stack);
                }
            });
        }

        // Result slot. Inserting nothing into it; taking it consumes the inputs.
        method_7621(new class_1735(result, 4, RESULT_X, RESULT_Y) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return false;
            }

            @Override
            public void method_7667(class_1657 player, class_1799 stack) {
                // A take consumes one item from every non-empty input, whether it yields 3 or 6
                // arrows. Only the potion slot can be empty here, because find() requires feather,
                // stick and tip.
                for (int i = 0; i < INPUT_COUNT; i++) {
                    if (!inputs.method_5438(i).method_7960()) {
                        inputs.method_5434(i, 1);
                    }
                }
                // Recompute after consuming, so the result shows the next craft or empties when an
                // input runs out.
                FletchingMenu.this.method_7609(inputs);
                FletchingMenu.this.playCraftSound();
            }
        });

        // Player inventory, then hotbar.
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Main inventory indices start at 9, after the hotbar's 0-8. Row 2, column 8 is 8
                // + 18 + 9 = 35, drawn at x = 8 + 8 * 18 = 152.
                method_7621(new class_1735(playerInventory, col + row * 9 + 9,
                        8 + col * 18, INV_TOP + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            method_7621(new class_1735(playerInventory, col, 8 + col * 18, HOTBAR_TOP));
        }
    }

    /** Whether {@code stack} is allowed in the given ingredient slot. */
    public static boolean accepts(int slot, class_1799 stack) {
        // The allowed sets do not overlap (feather, stick, flint or broadhead, potion), so at most
        // one slot accepts a given stack. Shift-click routing relies on this.
        return switch (slot) {
            case FEATHER_SLOT -> stack.method_31574(class_1802.field_8153);
            case SHAFT_SLOT -> FletchingRecipes.isShaft(stack);
            case TIP_SLOT -> FletchingRecipes.matchesTip(FletchingRecipes.Tip.FLINT, stack)
                    || FletchingRecipes.matchesTip(FletchingRecipes.Tip.BROADHEAD, stack);
            case POTION_SLOT -> FletchingRecipes.isPotion(stack);
            default -> false;
        };
    }

    @Override
    public void method_7609(class_1263 container) {
        FletchingRecipes.Shape shape = FletchingRecipes.find(
                inputs.method_5438(FEATHER_SLOT),
                inputs.method_5438(SHAFT_SLOT),
                inputs.method_5438(TIP_SLOT),
                inputs.method_5438(POTION_SLOT));

        // The potion slot is read again here because the tipped arrow copies its contents.
        class_1799 out = shape == null
                ? class_1799.field_8037
                : FletchingRecipes.assemble(shape, inputs.method_5438(POTION_SLOT));

        result.method_5447(0, out);
        method_7623();
    }

    /**
     * Plays the table's use sound, at most once per tick.
     */
    private void playCraftSound() {
        access.method_17393((world, pos) -> {
            long now = world.method_8510();
            // Several takes within one game tick play the sound only once.
            if (now == lastSoundTick) {
                return;
            }
            lastSoundTick = now;
            world.method_8396(null, pos, FletchingRegistry.FLETCHING_TABLE_USE,
                    class_3419.field_15245, 1.0F, 1.0F);
        });
    }

    @Override
    public boolean method_7597(class_1657 player) {
        // The menu stays open only while the block at the access position is
        // class_2246.field_16331.
        return method_17695(access, player, class_2246.field_16331);
    }

    @Override
    public void method_7595(class_1657 player) {
        super.method_7595(player);
        // The result is cleared first so only the real inputs go back to the player through
        // method_7607.
        result.method_5447(0, class_1799.field_8037);
        access.method_17393((world, pos) -> method_7607(player, inputs));
    }

    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        class_1735 slot = field_7761.get(index);
        if (!slot.method_7681()) {
            return class_1799.field_8037;
        }

        class_1799 inSlot = slot.method_7677();
        class_1799 copy = inSlot.method_7972();

        // Slots 0-3 are the ingredients; 4 is the result; 5+ is the player's inventory.
        int inventoryStart = RESULT_SLOT + 1;

        if (index == RESULT_SLOT) {
            // Taking the result moves the whole crafted stack into the inventory range, slots 5 to
            // the end.
            if (!method_7616(inSlot, inventoryStart, field_7761.size(), true)) {
                return class_1799.field_8037;
            }
            slot.method_7670(inSlot, copy);
        } else if (index < RESULT_SLOT) {
            if (!method_7616(inSlot, inventoryStart, field_7761.size(), false)) {
                return class_1799.field_8037;
            }
        } else {
            // Shift-click from the player's inventory into whichever input slot accepts it.
            boolean placed = false;
            // The loop stops at the first accepting slot that took anything. A stack no slot
            // accepts, or one whose slot is full, is left where it is.
            for (int i = 0; i < INPUT_COUNT && !placed; i++) {
                if (accepts(i, inSlot)) {
                    placed = method_7616(inSlot, i, i + 1, false);
                }
            }
            if (!placed) {
                return class_1799.field_8037;
            }
        }

        if (inSlot.method_7960()) {
            slot.method_53512(class_1799.field_8037);
        } else {
            slot.method_7668();
        }

        // An unchanged count means nothing moved, and returning empty reports that.
        if (inSlot.method_7947() == copy.method_7947()) {
            return class_1799.field_8037;
        }

        // For the result slot this is the override that consumes the inputs and plays the sound.
        slot.method_7667(player, inSlot);
        return copy;
    }
}
