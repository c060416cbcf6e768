// Stand-in for self_sustainable's block.blocks.BrickOvenBlock.
package org.btwr.self_sustainable.block.blocks;

import net.minecraft.*;
import org.btwr.self_sustainable.block.entity.BrickOvenBE;
import org.btwr.self_sustainable.block.interfaces.IgnitableBlock;
import org.btwr.self_sustainable.entity.ModBlockEntities;
import org.btwr.self_sustainable.recipe.cooking.OvenCookingRecipe;
import org.btwr.self_sustainable.tag.ModTags;

public class BrickOvenBlock extends class_2237 {
    public static final class_2753 FACING = class_2383.field_11177;

    public BrickOvenBlock(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.method_9564().method_11657(IgnitableBlock.LIT, false));
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, IgnitableBlock.LIT);
    }

    public com.mojang.serialization.MapCodec<? extends class_2237> method_53969() {
        return null;
    }

    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new BrickOvenBE(pos, state);
    }

    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        return world.method_8608() ? null : method_31618(type, ModBlockEntities.OVEN_BRICK, (w, pos, st, be) -> be.tick(w, pos, st));
    }

    public class_2680 method_9605(class_1750 context) {
        return method_9564().method_11657(FACING, context.method_8042().method_10153());
    }

    public boolean isTopPortionClick(class_3965 hit, class_2338 pos) {
        return hit.method_17784().field_1351 - pos.method_10264() > 0.375;
    }

    public boolean isValidCookItem(class_1937 world, class_1799 stack) {
        return world.method_8433().method_8132(OvenCookingRecipe.Type.INSTANCE, new class_9696(stack), world).isPresent();
    }

    // On the front face: an igniter lights it; on the top portion a cook item goes in, or the cook stack comes back out.
    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        if (hit.method_17780() != state.method_11654(FACING) || !(world.method_8321(pos) instanceof BrickOvenBE oven)) return class_9062.field_47731;
        if (stack.method_31573(ModTags.Items.DIRECT_IGNITERS)) {
            return !state.method_11654(IgnitableBlock.LIT) && oven.attemptToLight() ? class_9062.method_55644(world.method_8608()) : class_9062.field_47731;
        }
        if (!isTopPortionClick(hit, pos)) return class_9062.field_47731;
        if (oven.getCookStack().method_7960()) {
            if (!isValidCookItem(world, stack)) return class_9062.field_47731;
            oven.setCookStack(stack.method_46651(1));
            stack.method_57008(1, player);
        } else {
            if (!player.method_31548().method_7394(oven.getCookStack())) class_2248.method_9577(world, pos, oven.getCookStack());
            oven.setCookStack(class_1799.field_8037);
        }
        oven.cookTime = 0;
        return class_9062.method_55644(world.method_8608());
    }
}
