// Stand-in for tough_environment's main entrypoint: registers the tough_environment objects the mod reads and names.
package org.btwr.tough_environment;

import net.fabricmc.api.ModInitializer;
import net.minecraft.*;
import org.btwr.tough_environment.block.BlockBreakHandler;
import org.btwr.tough_environment.block.ModBlocks;
import org.btwr.tough_environment.block.blocks.LooseSlabBlock;
import org.btwr.tough_environment.block.blocks.MortarReceiverBlock;
import org.btwr.tough_environment.item.ModItems;
import org.btwr.tough_environment.item.items.ChiselItem;

public class ToughEnvironment implements ModInitializer {
    static final class_2758 BREAK_LEVEL = class_2758.method_11867("break_level", 0, 7);

    public void onInitialize() {
        ModBlocks.TUFF_LOOSE = block("tuff_loose", new MortarReceiverBlock(s()));
        ModBlocks.BLACKSTONE_LOOSE = block("blackstone_loose", new MortarReceiverBlock(s()));
        ModBlocks.END_STONE_LOOSE = block("end_stone_loose", new MortarReceiverBlock(s()));
        ModBlocks.CALCITE_LOOSE = block("calcite_loose", new MortarReceiverBlock(s()));
        ModBlocks.BASALT_LOOSE = block("basalt_loose", new MortarReceiverBlock(s()));
        for (String id : "cobblestone_loose cobbled_deepslate_loose bricks_loose nether_bricks_loose stone_bricks_loose".split(" ")) block(id, new MortarReceiverBlock(s()));
        for (String id : "dirt_loose dirt_packed stone_broken endstone_broken".split(" ")) block(id, new class_2248(s()));
        block("slab_dirt", new class_2482(s()));
        block("slab_dirt_loose", new LooseSlabBlock(s()));
        block("end_stone_converting", new class_2248(s()) {
            protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
                builder.method_11667(BREAK_LEVEL);
            }
        });
        net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents.BEFORE.register((world, player, pos, state, blockEntity) -> BlockBreakHandler.INSTANCE.onBreak(world, player, pos, state));
        ModItems.CHISEL_DIAMOND = item("chisel_diamond", new ChiselItem(class_1834.field_8930, new class_1792.class_1793()));
        net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> entries.method_45420(new class_1799(ModItems.CHISEL_DIAMOND)));
        item("chisel_wood", new ChiselItem(class_1834.field_8922, new class_1792.class_1793()));
        item("chisel_stone", new ChiselItem(class_1834.field_8927, new class_1792.class_1793()));
        item("chisel_iron", new ChiselItem(new ChiselTier(class_1834.field_8923, "iron"), new class_1792.class_1793()));
        for (String id : ("netherite_nugget small_stone small_stone_1 small_stone_2 shard_granite"
                + " shard_andesite shard_diorite pile_dirt pile_gravel pile_sand pile_clay stone_brick dust_coal dust_iron dust_gold dust_copper").split(" ")) item(id, new class_1792(new class_1792.class_1793()));
    }

    // A chisel's tier: its tool material's, but with the blocks it cannot work in #tough_environment:incorrect_for_<tier>_chisel.
    record ChiselTier(class_1834 base, String name) implements class_1832 {
        public int method_8025() { return base.method_8025(); }
        public float method_8027() { return base.method_8027(); }
        public float method_8028() { return base.method_8028(); }
        public class_6862<class_2248> method_58419() { return class_6862.method_40092(class_7924.field_41254, class_2960.method_60655("tough_environment", "incorrect_for_" + name + "_chisel")); }
        public int method_8026() { return base.method_8026(); }
        public class_1856 method_8023() { return base.method_8023(); }
    }

    static class_4970.class_2251 s() {
        return class_4970.class_2251.method_9637();
    }

    static <T> T reg(class_2378<? super T> registry, String id, T value) {
        return class_2378.method_10230(registry, class_2960.method_60655("tough_environment", id), value);
    }

    static class_2248 block(String id, class_2248 block) {
        item(id, new class_1747(reg(class_7923.field_41175, id, block), new class_1792.class_1793()));
        return block;
    }

    static class_1792 item(String id, class_1792 item) {
        return reg(class_7923.field_41178, id, item);
    }
}
