/*
 * After each server-side validateFireLevel call that returns a positive fire level, a campfire may
 * pass its fire to one randomly chosen neighbouring cell. It needs a random float below 0.0045,
 * then picks offsets of -1, 0 or 1 on each axis; the target must be loaded, be the same block,
 * have fuel_state normal and an integer fire_level of 0, and hold a VariableCampfireBE. The target
 * is then raised to fire level 1, receives onFirstLit, and a sound plays there. Properties are
 * looked up by name, so blocks lacking either one are never lit.
 */
package ixveren.java.mixin.selfsustainable;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2758;
import net.minecraft.class_2769;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.btwr.self_sustainable.block.entity.VariableCampfireBE;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Variable Campfire (VariableCampfireBE) - lets a lit fire occasionally spread to an
 * unlit neighbouring campfire anywhere in the surrounding 3x3x3 cells.
 */
@Mixin(targets = "org/btwr/self_sustainable/block/entity/VariableCampfireBE", remap = false)
public abstract class VariableCampfireSpreadMixin {

    /**
     * Compared with one random float per call; only values below it continue.
     */
    @Unique private static final float BTWO$SPREAD_CHANCE = 0.0045F;
    /**
     * Fire level handed to the neighbour's changeFireLevel when it catches.
     */
    @Unique private static final int BTWO$INITIAL_FIRE_LEVEL = 1;

    @Inject(method = "validateFireLevel", at = @At("TAIL"))
    private void btwo$spreadToDiagonals(class_1937 level, class_2680 state, class_2338 pos,
                                        CallbackInfoReturnable<Integer> cir) {
        if (level == null || level.method_8608() || state == null) return;
        // The return value is the fire level the original method just computed; null or zero or
        // below means this fire is out and cannot spread.
        if (cir.getReturnValue() == null || cir.getReturnValue() <= 0) return;
        // The cheap chance roll comes before any offset or world lookup, so most calls stop here.
        if (level.method_8409().method_43057() >= BTWO$SPREAD_CHANCE) return;

        // Each offset is a random int minus 1; for values 0 to 2 that gives -1, 0 or 1, which is
        // 27 combinations including this campfire's own cell.
        int dx = level.method_8409().method_43048(3) - 1;
        int dy = level.method_8409().method_43048(3) - 1;
        int dz = level.method_8409().method_43048(3) - 1;
        // Rolling the centre cell wastes this attempt rather than rerolling, so a passed chance
        // roll only reaches a neighbour in 26 of 27 cases.
        if (dx == 0 && dy == 0 && dz == 0) return;

        class_2338 target = pos.method_10069(dx, dy, dz);
        // Stops if method_8477 rejects the target, before its state or block entity is read.
        if (!level.method_8477(target)) return;

        class_2680 neighbour = level.method_8320(target);
        // Only spreads to the very same block as this campfire.
        if (!neighbour.method_27852(state.method_26204())) return;
        if (!btwo$isLightableFromSpread(neighbour)) return;

        if (!(level.method_8321(target) instanceof VariableCampfireBE campfire)) return;

        // Fire level is raised before onFirstLit runs, and the sound follows only after both.
        campfire.changeFireLevel(level, BTWO$INITIAL_FIRE_LEVEL);
        campfire.onFirstLit();
        btwo$playLitFX(level, target);
    }

    /** Only ignite a campfire if its fuel state is {@code normal} and it is unlit. */
    @Unique
    private boolean btwo$isLightableFromSpread(class_2680 neighbour) {
        // Both properties are looked up by name on the block's state definition;
        // fire_level is an integer property, so it gets the typed check below.
        net.minecraft.class_2769<?> fuelState =
                neighbour.method_26204().method_9595().method_11663("fuel_state");
        // The value is compared by its serialized name, so the check works whatever value type the
        // fuel_state property uses.
        if (fuelState == null
                || !"normal".equals(btwo$serialize(neighbour, fuelState))) {
            return false;
        }
        net.minecraft.class_2769<?> fireLevel =
                neighbour.method_26204().method_9595().method_11663("fire_level");
        // A fire_level that is not an integer property gives false, as does any level other than
        // 0.
        return fireLevel instanceof net.minecraft.class_2758 fire
                && neighbour.method_11654(fire) == 0;
    }

    @SuppressWarnings("unchecked")
    @Unique
    private <T extends Comparable<T>> String btwo$serialize(class_2680 state, net.minecraft.class_2769<?> property) {
        // The unchecked cast is sound here because the value passed back to method_11901 was read
        // from that same property.
        net.minecraft.class_2769<T> typed = (net.minecraft.class_2769<T>) property;
        return typed.method_11901(state.method_11654(typed));
    }

    @Unique
    private static void btwo$playLitFX(class_1937 level, class_2338 pos) {
        // Volume is 0.2 plus up to 0.1 and pitch 1.25 plus up to 0.25 of a random float; with 0.5
        // for both that is 0.25 and 1.375.
        level.method_8396(null, pos,
                class_3417.field_15231,
                class_3419.field_15245,
                0.2F + level.method_8409().method_43057() * 0.1F,
                1.25F + level.method_8409().method_43057() * 0.25F);
    }
}
