package ixveren.java.anvil;

/** Crafting menu opened from an anvil: it stays valid only while the block at its position is still
 *  in the anvil tag and the player can reach it. */
public class AnvilCraftingMenu extends net.minecraft.class_1714 {
    /**
     * Kept in this class because the validity check below runs its own block test through the same
     * access.
     */
    private final net.minecraft.class_3914 btwo$access;

    public AnvilCraftingMenu(int containerId, net.minecraft.class_1661 inventory,
                             net.minecraft.class_3914 access) {
        super(containerId, inventory, access);
        this.btwo$access = access;
    }

    @Override
    // Replaces CraftingMenu's crafting-table check with an anvil check
    public boolean method_7597(net.minecraft.class_1657 player) {
        // The block must still be in the anvil tag and within 4.0 of the player; true is the
        // fallback value passed to the access call.
        return this.btwo$access.method_17396((level, pos) ->
                level.method_8320(pos).method_26164(net.minecraft.class_3481.field_15486)
                        && player.method_56093(pos, 4.0),
                true);
    }
}
