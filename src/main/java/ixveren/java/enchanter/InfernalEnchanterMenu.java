package ixveren.java.enchanter;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_3914;

/**
 * The Infernal Enchanter's menu. The code gives it no slots or actions of its own,
 * so it holds only the player's inventory and stays open while the block is in reach.
 */
public class InfernalEnchanterMenu extends class_1703 {

    /** Slot rows of the player's inventory and hotbar, under the 17 px title strip. */
    public static final int INV_TOP = 31;
    public static final int HOTBAR_TOP = 89;

    private final class_3914 access;

    public InfernalEnchanterMenu(int containerId, class_1661 playerInventory) {
        this(containerId, playerInventory, class_3914.field_17304);
    }

    public InfernalEnchanterMenu(int containerId, class_1661 playerInventory, class_3914 access) {
        super(EnchanterRegistry.INFERNAL_ENCHANTER_MENU, containerId);
        this.access = access;

        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                method_7621(new class_1735(playerInventory, col + row * 9 + 9, 8 + col * 18, INV_TOP + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            method_7621(new class_1735(playerInventory, col, 8 + col * 18, HOTBAR_TOP));
        }
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return method_17695(access, player, EnchanterRegistry.INFERNAL_ENCHANTER_BLOCK);
    }

    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        // Only the player's own slots: nothing to move them into.
        return class_1799.field_8037;
    }
}
