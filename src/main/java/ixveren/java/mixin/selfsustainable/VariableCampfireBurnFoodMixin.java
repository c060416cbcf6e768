/*
 * Hooks the campfire's validateFireLevel so that meat left on the spit after cooking finishes is
 * eventually turned into burned meat. Each server-side call on a finished meat item adds one to
 * cookBurningCounter; after 2400 calls in a row the stack becomes animageddon burned_meat of the
 * same count. The counter lives in the campfire itself and drops back to zero whenever the spit is
 * empty, cooking is unfinished, the item is not meat or is already burned, or burned_meat cannot
 * be found, so only an uninterrupted run burns food.
 */
package ixveren.java.mixin.selfsustainable;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.villager.BtwVillagerLogic;

import net.fabricmc.fabric.api.tag.convention.v2.ConventionalItemTags;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Variable Campfire (VariableCampfireBE) - burns meat that is left on the spit
 * after it has finished cooking.
 */
@Mixin(targets = "org/btwr/self_sustainable/block/entity/VariableCampfireBE", remap = false)
public abstract class VariableCampfireBurnFoodMixin {

    /**
     * Only slot 0 of this list is ever inspected or replaced.
     */
    @Shadow private net.minecraft.class_2371<class_1799> itemsBeingCooked;
    @Shadow private int cookBurningCounter;

    @Shadow public abstract int getCookTime();
    @Shadow public abstract int getTotalCookTime();

    /**
     * Measured in validateFireLevel calls; if that runs once per game tick, this is 120 seconds at
     * 20 ticks per second.
     */
    @Unique private static final int BTWO$TIME_TO_BURN_FOOD = 2400;

    /**
     * TAIL means the campfire's own fire-level logic has already run on this call.
     */
    @Inject(method = "validateFireLevel", at = @At("TAIL"))
    private void btwo$burnOvercookedFood(class_1937 level, class_2680 state,
                                         class_2338 pos, CallbackInfoReturnable<Integer> cir) {
        // Returns early when level is null or method_8608 is true, leaving the counter unchanged.
        if (level == null || level.method_8608()) return;

        // Only track the item once it is done. before that the normal cook occurs,
        // and we only burn something that was actually cooked and then left in.
        class_1799 onSpit = itemsBeingCooked.isEmpty() ? class_1799.field_8037 : itemsBeingCooked.get(0);
        if (onSpit.method_7960() || getCookTime() < getTotalCookTime()) {
            cookBurningCounter = 0;
            return;
        }

        // Meat burns into the pack's burned meat; anything else just sits safely.
        net.minecraft.class_1792 burned = BtwVillagerLogic.modItem("animageddon", "burned_meat");
        // A null item from modItem, burned meat already on the spit, or a non-meat item all reset
        // the counter so nothing burns.
        if (burned == null || onSpit.method_31574(burned) || !btwo$isMeat(onSpit)) {
            cookBurningCounter = 0;
            return;
        }

        // Pre-increment: with the counter at 2399, this call makes it 2400, which is not below the
        // limit, so the item burns now.
        if (++cookBurningCounter < BTWO$TIME_TO_BURN_FOOD) return;

        cookBurningCounter = 0;
        // Keeps the stack size, so three cooked items become three burned meat; the counter is
        // cleared first so the next item starts a new run.
        itemsBeingCooked.set(0, new class_1799(burned, onSpit.method_7947()));
        // Re-announces the unchanged block state with flags 3 so listeners pick up the swapped
        // spit item.
        level.method_8413(pos, state, state, 3);
        BetterThanWolvesTilling.LOGGER.debug(
                "[{}] Food burned on a campfire at {}.", "better-than-ocelots", pos);
    }

    @Unique
    private static boolean btwo$isMeat(class_1799 stack) {
        // Counts as meat if the stack is in either conventional meat tag (cooked or raw) or is one
        // of five individually listed items.
        return stack.method_31573(ConventionalItemTags.COOKED_MEAT_FOODS)
                || stack.method_31573(ConventionalItemTags.RAW_MEAT_FOODS)
                || stack.method_31574(net.minecraft.class_1802.field_8176)
                || stack.method_31574(net.minecraft.class_1802.field_8261)
                || stack.method_31574(net.minecraft.class_1802.field_8347)
                || stack.method_31574(net.minecraft.class_1802.field_8544)
                || stack.method_31574(net.minecraft.class_1802.field_8752);
    }
}
