package ixveren.java.stonecutter;

import ixveren.java.BetterThanWolvesTilling;

import com.bwt.blocks.MechPowerBlockBase;
import com.bwt.recipes.BlockIngredient;
import com.bwt.recipes.saw.SawRecipe;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1865;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3956;
import net.minecraft.class_5819;
import net.minecraft.class_7923;
import net.minecraft.class_8786;

/**
 * The stonecutter as a mechanical saw. Powered by an axle on any face but its front, it cuts the block in
 * front of it by {@link StoneSawRecipe}s the way bwt's saw does, and its spinning blade hurts whatever touches it.
 * StonecutterSawMixin hands it the stonecutter's ticks, collisions and display ticks.
 */
public final class StoneCutting {
    public static class_3956<StoneSawRecipe> TYPE;
    public static class_1865<StoneSawRecipe> SERIALIZER;

    /** Ticks between a change next to the saw and its reaction. */
    private static final int UPDATE_DELAY = 10;
    private static final float BLADE_DAMAGE = 4.0F;

    private StoneCutting() {}

    public static void register() {
        class_2960 id = BetterThanWolvesTilling.id("stone_saw");
        TYPE = class_2378.method_10230(class_7923.field_41188, id, new class_3956<StoneSawRecipe>() {
            @Override
            public String toString() {
                return id.toString();
            }
        });
        // The recipe extends bwt's saw recipe, so its serializer needs bwt.
        if (FabricLoader.getInstance().isModLoaded("bwt")) {
            SERIALIZER = class_2378.method_10230(class_7923.field_41189, id, new StoneSawRecipe.Serializer());
        }
        BetterThanWolvesTilling.LOGGER.info("[{}] Stonecutter saw registered - powered by an axle on any side but its front, it cuts "
                + "the block in front by {} recipes.", "better-than-ocelots", id);
    }

    private static class_2350 facing(class_2680 state) {
        return state.method_11654(class_2741.field_12525);
    }

    private static boolean isPowered(class_2680 state) {
        return state.method_28498(MechPowerBlockBase.MECH_POWERED) && state.method_11654(MechPowerBlockBase.MECH_POWERED);
    }

    public static void scheduleUpdate(class_2248 block, class_1937 world, class_2680 state, class_2338 pos) {
        if (!world.method_8608()) world.method_39279(pos, block, UPDATE_DELAY);
    }

    public static void tick(class_2248 block, class_2680 state, class_3218 world, class_2338 pos) {
        if (!state.method_28498(MechPowerBlockBase.MECH_POWERED)) return;
        boolean powered = ((MechPowerBlockBase) block).isReceivingMechPower(world, state, pos);
        if (powered != state.method_11654(MechPowerBlockBase.MECH_POWERED)) {
            world.method_8652(pos, state.method_11657(MechPowerBlockBase.MECH_POWERED, powered), 3);
        }
        if (powered) cut(world, pos.method_10093(facing(state)));
    }

    /** Breaks the block in front and drops the first matching recipe's results in its place. */
    private static void cut(class_3218 world, class_2338 front) {
        class_2680 target = world.method_8320(front);
        if (target.method_26215() || TYPE == null) return;
        for (class_8786<?> entry : world.method_8433().method_30027(TYPE)) {
            if (!(entry.comp_1933() instanceof SawRecipe recipe) || !matches(recipe.getIngredient(), target)) continue;
            world.method_22352(front, false);
            for (class_1799 result : recipe.getResults()) {
                if (!result.method_7960()) class_2248.method_9577(world, front, result.method_7972());
            }
            return;
        }
    }

    private static boolean matches(BlockIngredient ingredient, class_2680 state) {
        return ingredient != null
                && (ingredient.optionalBlock().map(state::method_27852).orElse(false)
                || ingredient.optionalBlockTagKey().map(state::method_26164).orElse(false));
    }

    /** The blade of a running saw hurts living things it touches. */
    public static void hurt(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) {
        if (world.method_8608() || !isPowered(state) || !(entity instanceof class_1309) || !entity.method_5805()) return;
        class_238 blade = StonecutterShapes.blade(facing(state));
        class_238 inWorld = new class_238(blade.field_1323 + pos.method_10263(), blade.field_1322 + pos.method_10264(), blade.field_1321 + pos.method_10260(),
                blade.field_1320 + pos.method_10263(), blade.field_1325 + pos.method_10264(), blade.field_1324 + pos.method_10260());
        if (entity.method_5829().method_994(inWorld)) entity.method_5643(world.method_48963().method_48830(), BLADE_DAMAGE);
    }

    /** Sawdust smoke off a running blade. */
    public static void animate(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
        if (!isPowered(state) || random.method_43048(3) != 0) return;
        class_238 blade = StonecutterShapes.blade(facing(state));
        double x = pos.method_10263() + blade.field_1323 + (blade.field_1320 - blade.field_1323) * random.method_43057();
        double y = pos.method_10264() + blade.field_1322 + (blade.field_1325 - blade.field_1322) * random.method_43057();
        double z = pos.method_10260() + blade.field_1321 + (blade.field_1324 - blade.field_1321) * random.method_43057();
        world.method_8406(class_2398.field_11237, x, y, z, 0.0, 0.02, 0.0);
    }
}
