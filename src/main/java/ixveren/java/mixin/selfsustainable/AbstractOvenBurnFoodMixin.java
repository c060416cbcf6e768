/*
 * Turns fully cooked meat left in a mod oven block entity into burned meat, using the read of the
 * oven's cook stack as a server-side tick. Each return from getCookStack advances a per-oven
 * counter at most once per game tick. The counter only grows while the stack is present, finished
 * cooking, meat and not already burned meat; any other state resets it to zero. At 2400 counted
 * ticks the stack is replaced by burned meat of the same count.
 */
package ixveren.java.mixin.selfsustainable;

import ixveren.java.villager.BtwVillagerLogic;

import net.fabricmc.fabric.api.tag.convention.v2.ConventionalItemTags;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2586;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(targets = "org.btwr.self_sustainable.block.entity.AbstractOvenBE", remap = false)
public abstract class AbstractOvenBurnFoodMixin {
    @Shadow
    protected class_1799 cookStack;

    @Shadow
    int cookTime;

    @Shadow
    int cookTimeTotal;

    @Shadow
    public abstract void setStack(class_1799 cookStack);

    // Ticks a fully cooked meat stack may stay in the oven before it burns.
    @Unique
    private static final int BTWO$TIME_TO_BURN_FOOD = 2400;

    /**
     * Counted ticks the current cooked meat has waited; reset to zero on burning or whenever the
     * prerequisites fail.
     */
    @Unique
    private int btwo$burnCounter;

    /**
     * Starts at -1 so the first read is never taken as a repeat of a tick already counted.
     */
    @Unique
    private long btwo$lastBurnTick = -1L;

    @Inject(method = "getCookStack", at = @At("RETURN"))
    private void btwo$burnOvercookedFood(CallbackInfoReturnable<class_1799> cir) {
        // The double cast lets the mixin reach the target block entity's world, since the mixin
        // class itself does not extend it.
        class_1937 world = ((class_2586) (Object) this).method_10997();
        if (world == null || world.method_8608()) {
            return;
        }
        // Count each game tick at most once.
        long gameTime = world.method_8510();
        // Several reads of the cook stack within one tick would otherwise each advance the counter
        // and burn food early.
        if (gameTime == btwo$lastBurnTick) {
            return;
        }
        btwo$lastBurnTick = gameTime;

        class_1799 stack = this.cookStack;
        // Prereqs: stack exists and is fully cooked (server-side, world non-null).
        if (stack == null || stack.method_7960() || this.cookTime < this.cookTimeTotal) {
            btwo$burnCounter = 0;
            return;
        }
        // Don't re-burn.
        class_1792 burnedItem = BtwVillagerLogic.modItem("animageddon", "burned_meat");
        // A null burned item disables burning, and an already burned stack is skipped so it is not
        // converted again.
        if (burnedItem == null || stack.method_31574(burnedItem) || !btwo$isMeat(stack)) {
            btwo$burnCounter = 0;
            return;
        }

        btwo$burnCounter++;
        if (btwo$burnCounter < BTWO$TIME_TO_BURN_FOOD) {
            return;
        }
        btwo$burnCounter = 0;
        // Keeps the stack size, so 16 cooked beef become 16 burned meat.
        this.setStack(new class_1799(burnedItem, stack.method_7947()));
    }

    // Only meat turns into burned meat.
    @Unique
    private static boolean btwo$isMeat(class_1799 stack) {
        return stack.method_31573(ConventionalItemTags.COOKED_MEAT_FOODS)
                || stack.method_31573(ConventionalItemTags.RAW_MEAT_FOODS)
                || stack.method_31574(class_1802.field_8176)   // cooked beef
                || stack.method_31574(class_1802.field_8261)   // cooked porkchop
                || stack.method_31574(class_1802.field_8347)   // cooked mutton
                || stack.method_31574(class_1802.field_8544)   // cooked chicken
                || stack.method_31574(class_1802.field_8752);  // cooked rabbit
    }
}
