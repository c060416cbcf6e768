// Stand-in for self_sustainable's main entrypoint: registers the self_sustainable objects the mod reads and names.
package org.btwr.self_sustainable;

import net.fabricmc.api.ModInitializer;
import net.minecraft.*;
import org.btwr.self_sustainable.block.ModBlocks;
import org.btwr.self_sustainable.block.blocks.BrickOvenBlock;
import org.btwr.self_sustainable.block.blocks.SmokerOvenBlock;
import org.btwr.self_sustainable.block.entity.BrickOvenBE;
import org.btwr.self_sustainable.block.entity.SmokerOvenBE;
import org.btwr.self_sustainable.block.entity.VariableCampfireBE;
import org.btwr.self_sustainable.block.entity.render.SmokeOvenBERenderer;
import org.btwr.self_sustainable.entity.ModBlockEntities;
import org.btwr.self_sustainable.recipe.cooking.OvenCookingRecipe;
import org.btwr.self_sustainable.sound.ModSoundEvents;
import org.btwr.shared_library.api.item.ProgressiveCraftingItem;

public class SelfSustainable implements ModInitializer {
    public void onInitialize() {
        ModBlocks.SMOKER_BRICK = block("smoker_brick", new SmokerOvenBlock(class_4970.class_2251.method_9637(), false));
        ModBlocks.SMOKER_BRICK_MORTARED = block("smoker_brick_mortared", new SmokerOvenBlock(class_4970.class_2251.method_9637(), true));
        class_2248 oven = block("oven_brick", new BrickOvenBlock(class_4970.class_2251.method_9637()));
        class_2248 ovenMortared = block("oven_brick_mortared", new BrickOvenBlock(class_4970.class_2251.method_9637()));
        ModBlockEntities.SMOKER_BRICK = reg(class_7923.field_41181, "smoker_brick", class_2591.class_2592.method_20528(SmokerOvenBE::new, ModBlocks.SMOKER_BRICK).method_11034(null));
        ModBlockEntities.OVEN_BRICK = reg(class_7923.field_41181, "oven_brick", class_2591.class_2592.method_20528(BrickOvenBE::new, oven, ovenMortared).method_11034(null));
        ModBlockEntities.VARIABLE_CAMPFIRE = reg(class_7923.field_41181, "variable_campfire", class_2591.class_2592.method_20528(VariableCampfireBE::new, class_2246.field_17350, class_2246.field_23860).method_11034(null));
        class_5616.method_32144(ModBlockEntities.SMOKER_BRICK, SmokeOvenBERenderer::new);  // its client initializer's part
        ModSoundEvents.OVEN_INSERT_FUEL = sound("oven_insert_fuel");
        ModSoundEvents.OVEN_INSERT_FUEL_ACTIVE = sound("oven_insert_fuel_active");
        ModSoundEvents.OVEN_IGNITE = sound("oven_ignite");
        ModSoundEvents.OVEN_MORTAR = sound("oven_mortar");
        reg(class_7923.field_41188, "oven_cooking", OvenCookingRecipe.Type.INSTANCE);
        reg(class_7923.field_41189, "oven_cooking", (class_1865<OvenCookingRecipe>) () -> OvenCookingRecipe.CODEC);
        reg(class_7923.field_41178, "wicker_weaving", new ProgressiveCraftingItem(new class_1792.class_1793()));
        for (String id : "straw wicker firestarter_sticks wool wool_knit wool_helmet wool_chestplate wool_leggings wool_boots".split(" ")) item(id);
        for (class_1767 colour : class_1767.values()) {
            item(colour.method_15434() + "_wool");
            item(colour.method_15434() + "_wool_knit");
        }
    }

    static <T> T reg(class_2378<? super T> registry, String id, T value) {
        return class_2378.method_10230(registry, class_2960.method_60655("self_sustainable", id), value);
    }

    static class_2248 block(String id, class_2248 block) {
        reg(class_7923.field_41178, id, new class_1747(reg(class_7923.field_41175, id, block), new class_1792.class_1793()));
        return block;
    }

    static void item(String id) {
        reg(class_7923.field_41178, id, new class_1792(new class_1792.class_1793()));
    }

    static class_3414 sound(String id) {
        return reg(class_7923.field_41172, id, class_3414.method_47908(class_2960.method_60655("self_sustainable", id)));
    }
}
