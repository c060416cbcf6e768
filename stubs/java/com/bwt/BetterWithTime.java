// Stand-in for Better With Time's main entrypoint: registers the bwt objects the mod reads and names.
package com.bwt;

import com.bwt.blocks.AxleBlock;
import com.bwt.blocks.BwtBlocks;
import com.bwt.blocks.HempCropBlock;
import com.bwt.blocks.LightBlock;
import com.bwt.blocks.RedstoneClutchBlock;
import com.bwt.blocks.blood_wood.BloodWoodLogBlock;
import com.bwt.blocks.mech_hopper.MechHopperBlock;
import com.bwt.blocks.mech_hopper.MechHopperBlockEntity;
import com.bwt.entities.BwtEntities;
import com.bwt.entities.SoulUrnProjectileEntity;
import com.bwt.items.BwtItems;
import com.bwt.items.SoulUrnItem;
import com.bwt.recipes.BwtRecipes;
import com.bwt.recipes.cooking_pots.AbstractCookingPotRecipe;
import com.bwt.recipes.hopper_filter.HopperFilterRecipe;
import com.bwt.recipes.kiln.KilnRecipe;
import com.bwt.recipes.saw.SawRecipe;
import com.bwt.recipes.soul_forge.SoulForgeShapedRecipe;
import com.bwt.recipes.soul_forge.SoulForgeShapelessRecipe;
import com.bwt.recipes.turntable.TurntableRecipe;
import com.bwt.sounds.BwtSoundEvents;
import com.mojang.serialization.MapCodec;
import java.util.List;
import net.fabricmc.api.ModInitializer;
import net.minecraft.*;

public class BetterWithTime implements ModInitializer {
    public void onInitialize() {
        BwtBlocks.lightBlockBlock = block("light_block", new LightBlock(s()));
        BwtBlocks.urnBlock = block("urn", new class_2248(s()));
        block("axle", new AxleBlock(s()));
        block("redstone_clutch", new RedstoneClutchBlock(s()));
        item("hemp_seeds", new class_1747(reg(class_7923.field_41175, "hemp_crop", new HempCropBlock(s().method_9634().method_9640().method_9618())), new class_1792.class_1793()));
        class_2248 log = block("blood_wood_log", new BloodWoodLogBlock(s().method_9640()));
        ((class_2358) class_2246.field_10036).method_10189(block("blood_wood_leaves", new class_2397(s().method_22488())), 30, 60);
        block("blood_wood_sapling", new class_2473(s().method_9634().method_9640()) {
            // Grown, the sapling becomes a young blood wood log that grows its own branches.
            public void method_10507(class_3218 world, class_2338 pos, class_2680 state, class_5819 random) {
                if (state.method_11654(field_11476) == 0) super.method_10507(world, pos, state, random);
                else world.method_8652(pos, log.method_9564().method_11657(BloodWoodLogBlock.CAN_GROW, true), 3);
            }
        });
        block("blood_wood_stairs", new class_2510(block("blood_wood_planks", new class_2248(s())).method_9564(), s()));
        for (String id : "grass_slab mycelium_slab blood_wood_slab".split(" ")) block(id, new class_2482(s()));
        for (String id : "blood_wood_wood stripped_blood_wood_log stripped_blood_wood".split(" ")) block(id, new class_2465(s()));
        for (String id : ("soul_sand_planter planter hand_crank crucible cauldron soul_forge saw turntable bellows hibachi"
                + " companion_cube dung_block soap_block concentrated_hellfire_block unfired_crucible unfired_planter unfired_urn").split(" ")) block(id, new class_2248(s()));
        class_2248 hopper = block("hopper", new MechHopperBlock(s()));
        MechHopperBlock.TYPE = reg(class_7923.field_41181, "hopper", class_2591.class_2592.method_20528((pos, state) -> new MechHopperBlockEntity(MechHopperBlock.TYPE, pos, state), hopper).method_11034(null));
        BwtItems.soulUrnItem = item("soul_urn", new SoulUrnItem(new class_1792.class_1793()));
        BwtItems.sawDustItem = item("saw_dust", null);
        BwtItems.gearItem = item("gear", null);
        BwtItems.broadheadItem = item("broadhead", null);
        BwtItems.broadheadArrowItem = item("broadhead_arrow", null);
        for (String id : ("straw hemp hemp_fiber rope fabric canvas padding strap tanned_leather wolf_chop cooked_wolf_chop kibble dung"
                + " flour soap nitre coal_dust nethercoal nether_groth rotted_arrow composite_bow breeding_harness netherite_mattock"
                + " netherite_battle_axe cement_bucket dynamite mining_charge haft screw water_wheel glue ground_netherrack hellfire_dust"
                + " concentrated_hellfire soul_dust").split(" ")) item(id, null);
        BwtSoundEvents.SOUL_CONVERSION = reg(class_7923.field_41172, "soul_conversion", class_3414.method_47908(class_2960.method_60655("bwt", "soul_conversion")));
        BwtEntities.soulUrnProjectileEntity = reg(class_7923.field_41177, "soul_urn_projectile", new class_1299<>(SoulUrnProjectileEntity::new, class_1311.field_17715, "soul_urn_projectile"));
        BwtRecipes.CRUCIBLE_RECIPE_TYPE = type("crucible");
        BwtRecipes.STOKED_CRUCIBLE_RECIPE_TYPE = type("stoked_crucible");
        BwtRecipes.CAULDRON_RECIPE_TYPE = type("cauldron");
        BwtRecipes.STOKED_CAULDRON_RECIPE_TYPE = type("stoked_cauldron");
        BwtRecipes.SOUL_FORGE_RECIPE_TYPE = type("soul_forge");
        BwtRecipes.SAW_RECIPE_TYPE = type("saw");
        BwtRecipes.KILN_RECIPE_TYPE = type("kiln");
        BwtRecipes.HOPPER_FILTER_RECIPE_TYPE = type("hopper_filter");
        BwtRecipes.TURNTABLE_RECIPE_TYPE = type("turntable");
        for (class_3956<AbstractCookingPotRecipe> pot : List.of(BwtRecipes.CRUCIBLE_RECIPE_TYPE, BwtRecipes.STOKED_CRUCIBLE_RECIPE_TYPE,
                BwtRecipes.CAULDRON_RECIPE_TYPE, BwtRecipes.STOKED_CAULDRON_RECIPE_TYPE)) {
            serializer(class_7923.field_41188.method_10221(pot).method_12832(), AbstractCookingPotRecipe.codec(pot));
        }
        serializer("soul_forge_shaped", SoulForgeShapedRecipe.CODEC);
        serializer("soul_forge_shapeless", SoulForgeShapelessRecipe.CODEC);
        serializer("saw", SawRecipe.CODEC);
        serializer("kiln", KilnRecipe.CODEC);
        serializer("hopper_filter", HopperFilterRecipe.CODEC);
        serializer("turntable", TurntableRecipe.CODEC);
        class_8109.TYPES.add(class_5321.method_29179(class_8109.REGISTRY, class_2960.method_60655("bwt", "saw")), new class_8110("bwt.saw"));  // data/bwt/damage_type/saw.json
    }

    static class_4970.class_2251 s() {
        return class_4970.class_2251.method_9637();
    }

    static <T> T reg(class_2378<? super T> registry, String id, T value) {
        return class_2378.method_10230(registry, class_2960.method_60655("bwt", id), value);
    }

    static class_2248 block(String id, class_2248 block) {
        item(id, new class_1747(reg(class_7923.field_41175, id, block), new class_1792.class_1793()));
        return block;
    }

    static class_1792 item(String id, class_1792 item) {
        return reg(class_7923.field_41178, id, item != null ? item : new class_1792(new class_1792.class_1793()));
    }

    static <T extends class_1860<?>> void serializer(String id, MapCodec<T> codec) {
        reg(class_7923.field_41189, id, (class_1865<T>) () -> codec);
    }

    static <T extends class_1860<?>> class_3956<T> type(String id) {
        return reg(class_7923.field_41188, id, new class_3956<T>() {
            public String toString() {
                return "bwt:" + id;
            }
        });
    }
}
