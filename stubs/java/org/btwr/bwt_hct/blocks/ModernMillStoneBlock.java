// Stand-in for bwt_hct's Modern Mill Stone block: a mechanically powered mill stone that takes one item at a time.
package org.btwr.bwt_hct.blocks;

import com.bwt.blocks.MechPowerBlockBase;
import java.util.function.Predicate;
import net.minecraft.*;
import org.btwr.bwt_hct.BwtHct;
import org.btwr.bwt_hct.entity.block.ModernMillStoneBE;
import org.btwr.bwt_hct.recipes.mill_stone.ModernMillStoneRecipe;

public class ModernMillStoneBlock extends class_2237 implements MechPowerBlockBase {
    public ModernMillStoneBlock(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(MECH_POWERED, false));
    }

    protected com.mojang.serialization.MapCodec<? extends class_2237> method_53969() { return null; }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(MECH_POWERED); }

    public class_2586 method_10123(class_2338 pos, class_2680 state) { return new ModernMillStoneBE(pos, state); }

    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        return world.method_8608() ? null : method_31618(type, BwtHct.MODERN_MILL_STONE_BE, ModernMillStoneBE::tick);
    }

    // Right-click puts one item it can grind into its empty slot.
    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        if (!(world.method_8321(pos) instanceof ModernMillStoneBE mill) || !mill.method_5438(0).method_7960()
                || world.method_8433().method_8132(ModernMillStoneRecipe.Type.INSTANCE, new class_9696(stack), world).isEmpty()) return class_9062.field_47731;
        mill.method_5447(0, stack.method_46651(1));
        stack.method_57008(1, player);
        return class_9062.method_55644(world.method_8608());
    }

    public Predicate<class_2350> getValidAxleInputFaces(class_2680 state, class_2338 pos) { return d -> true; }

    public Predicate<class_2350> getValidHandCrankFaces(class_2680 state, class_2338 pos) { return d -> false; }

    protected void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 block, class_2338 from, boolean moved) {
        schedulePowerUpdate(state, world, pos);
    }

    protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        boolean powered = isReceivingMechPower(world, state, pos);
        if (powered != state.method_11654(MECH_POWERED)) world.method_8652(pos, state.method_11657(MECH_POWERED, powered), 3);
    }
}
