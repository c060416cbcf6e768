// Stand-in for bwt_hct's entity.block.ModernMillStoneBE.
package org.btwr.bwt_hct.entity.block;

import net.minecraft.*;
import org.btwr.bwt_hct.recipes.mill_stone.ModernMillStoneRecipe;

public class ModernMillStoneBE extends class_2586 implements class_1263 {
    // Powered ticks one grind takes.
    static final int GRIND_TICKS = 200;
    public final class_2371<class_1799> inventory = class_2371.method_10213(1, class_1799.field_8037);
    public int grindProgress;

    public ModernMillStoneBE(class_2338 pos, class_2680 state) {
        super(org.btwr.bwt_hct.BwtHct.MODERN_MILL_STONE_BE, pos, state);
    }

    // While powered, the slot's item grinds by its mill stone recipe; the finished grind completes the recipe.
    public static void tick(class_1937 world, class_2338 pos, class_2680 state, ModernMillStoneBE blockEntity) {
        class_9696 input = new class_9696(blockEntity.method_5438(0));
        java.util.Optional<class_8786<ModernMillStoneRecipe>> recipe = world.method_8433().method_8132(ModernMillStoneRecipe.Type.INSTANCE, input, world);
        if (!state.method_11654(com.bwt.blocks.MechPowerBlockBase.MECH_POWERED) || recipe.isEmpty()) {
            blockEntity.grindProgress = 0;
        } else if (++blockEntity.grindProgress >= GRIND_TICKS) {
            blockEntity.grindProgress = 0;
            blockEntity.completeRecipe(recipe.get().comp_1933(), world, pos);
        }
    }

    public boolean completeRecipe(ModernMillStoneRecipe recipe, class_1937 world, class_2338 pos) {
        return false;
    }

    public static void ejectItem(class_1937 world, class_1799 stack, class_2338 pos) {
        class_1264.method_5449(world, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, stack);
    }

    public int method_5439() { return this.inventory.size(); }
    public boolean method_5442() { return this.inventory.stream().allMatch(class_1799::method_7960); }
    public class_1799 method_5438(int slot) { return this.inventory.get(slot); }
    public class_1799 method_5434(int slot, int amount) { return this.inventory.get(slot).method_7971(amount); }
    public class_1799 method_5441(int slot) { class_1799 s = this.inventory.get(slot); this.inventory.set(slot, class_1799.field_8037); return s; }
    public void method_5447(int slot, class_1799 stack) { this.inventory.set(slot, stack); }
    public void method_5431() { super.method_5431(); }
    public boolean method_5443(class_1657 player) { return true; }
    public void method_5448() { this.inventory.clear(); }
}
