/*
 * Rewrites the loot table key passed to a lookup inside the cat's gift goal, putting this mod's
 * own key in its place when the goal's cat is possessed.
 */
package ixveren.java.mixin.possession;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.possession.Possession;

import net.minecraft.class_1451;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

/**
 * A possessed cat's morning gift is rolled from its own loot table.
 */
@Mixin(targets = "net/minecraft/class_1451$class_3699")
public abstract class CatGiftPossessedMixin {

    /**
     * Built once at class load from the registry key field_50079 and the mod's id helper, so each
     * possessed gift roll reuses the same key instance.
     */
    @Unique
    private static final class_5321<class_52> BTWO$POSSESSED_GIFT =
            class_5321.method_29179(class_7924.field_50079,
                    BetterThanWolvesTilling.id("gameplay/possessed_cat_morning_gift"));

    @Shadow @Final private class_1451 field_16297;

    @ModifyArg(method = "method_16097",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/class_9383$class_9385;method_58295(Lnet/minecraft/class_5321;)Lnet/minecraft/class_52;"))
    private class_5321<class_52> btwo$cursedGift(class_5321<class_52> table) {
        return Possession.isPossessed(this.field_16297) ? BTWO$POSSESSED_GIFT : table;
    }
}
