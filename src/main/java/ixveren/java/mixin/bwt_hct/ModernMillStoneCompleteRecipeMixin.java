package ixveren.java.mixin.bwt_hct;

import ixveren.java.BetterThanWolvesTilling;

import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2371;

import org.btwr.bwt_hct.entity.block.ModernMillStoneBE;
import org.btwr.bwt_hct.recipes.mill_stone.ModernMillStoneRecipe;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Replaces bwt_hct's {@code ModernMillStoneBE.completeRecipe(ModernMillStoneRecipe, Level, BlockPos)}
 * with one that works only through the block entity's container slots: if slot 0 matches the
 * recipe's first ingredient, one item is consumed and every result is ejected.
 */
@Mixin(ModernMillStoneBE.class)
public abstract class ModernMillStoneCompleteRecipeMixin {


    /**
     * Static, so it is shared by every mill stone and the message logs once per class load.
     */
    @Unique private static boolean btwo$loggedMillStoneFix = false;

    /**
     * With require = 0, if completeRecipe is not found, the original runs unchanged.
     */
    @Inject(method = "completeRecipe", at = @At("HEAD"), cancellable = true, require = 0)
    private void btwo$completeRecipeWithoutTheStorage(ModernMillStoneRecipe recipe, class_1937 level, class_2338 pos, CallbackInfoReturnable<Boolean> cir) {
        ModernMillStoneBE self = (ModernMillStoneBE) (Object) this;
        class_1799 input = self.method_5438(0);
        // An empty slot 0 reports no completion and nothing is consumed.
        if (input.method_7960()) {
            cir.setReturnValue(false);
            return;
        }

        // Match the input against the recipe's first ingredient.
        class_2371<class_1856> ingredients = recipe.method_8117();
        // Only the first ingredient is checked. A recipe with no ingredients never completes.
        if (ingredients.isEmpty() || !ingredients.get(0).method_8093(input)) {
            cir.setReturnValue(false);
            return;
        }

        // Consume just one unit of input
        self.method_5434(0, 1);
        // Flags the block entity as changed after the slot edit.
        self.method_5431();

        // Eject all results.
        for (class_1799 result : recipe.getResults()) {
            if (!result.method_7960()) {
                // Each result is copied before ejecting, so the recipe's own stacks are never
                // handed out.
                ModernMillStoneBE.ejectItem(level, result.method_7972(), pos);
            }
        }

        // Log once
        if (!btwo$loggedMillStoneFix) {
            btwo$loggedMillStoneFix = true;
            BetterThanWolvesTilling.LOGGER.info("[{}] Modern Millstone grind completed through the Container path (bwt_hct's null-resource crash bypassed).", "better-than-ocelots");
        }
        // True tells the caller a grind finished.
        cir.setReturnValue(true);
    }
}
