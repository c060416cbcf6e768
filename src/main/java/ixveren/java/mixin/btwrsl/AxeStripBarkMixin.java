/*
 * Hooks the axe's block-use handler at its entry to add a bark item on top of the normal strip. It
 * first checks that the mod is present, that this is the server side and the offhand-shield
 * condition, then confirms that the target block is a key in the axe's strippable map. It then
 * resolves the bark through a scan of every loaded recipe. The bark is spawned before the original
 * method runs and apart from its result, because the injection does not cancel or read the return
 * value.
 */
package ixveren.java.mixin.btwrsl;

import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1743;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1838;
import net.minecraft.class_1856;
import net.minecraft.class_1863;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_8786;

import org.btwr.shared_library.recipe.ExtendedShapelessRecipe;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * When btwr_sl is loaded, drops the matching bark item whenever an axe strips a log. The bark item
 * is looked up from btwr_sl's {@code *_tool_crafting} recipes that take the log as an ingredient.
 */
@Mixin(class_1743.class)
public abstract class AxeStripBarkMixin {

    /**
     * Shadowed map from a log block to its stripped form; only its keys are read here, to decide
     * whether the clicked block can be stripped.
     */
    @Shadow
    protected static Map<class_2248, class_2248> field_7898;

    /**
     * Runs server-side only, and not when a shield in the offhand blocks the strip while the player
     * is not sneaking.
     */
    @Inject(method = "method_7884", at = @At("HEAD"))
    private void btwo$dropBarkOnStrip(class_1838 context, CallbackInfoReturnable<class_1269> cir) {
        if (!FabricLoader.getInstance().isModLoaded("btwr_sl")) return;

        class_1937 level = context.method_8045();
        // This returns on the client world, so the item spawn happens only on the server.
        if (level.method_8608()) return;

        class_1657 player = context.method_8036();
        // With no player in the context, the shield test is skipped entirely.
        if (player != null) {
            class_1799 offhand = player.method_6079();
            // A shield in the offhand ends the hook unless the player is sneaking; holding
            // anything else in the offhand does not stop it.
            if (offhand.method_31574(class_1802.field_8255)) {
                if (!player.method_21823()) return;
            }
        }

        class_2338 pos = context.method_8037();
        class_2680 state = level.method_8320(pos);
        class_2248 block = state.method_26204();

        if (!field_7898.containsKey(block)) return;

        class_1792 logItem = block.method_8389();
        // A block with no item form gives air, which leaves no log stack to test against recipe
        // ingredients.
        if (logItem == class_1802.field_8162) return;

        // A fresh one-item stack of the log, used only to test ingredients.
        class_1792 barkItem = btwo$findBarkItem(level.method_8433(), new class_1799(logItem));
        if (barkItem == null) return;

        // Spawns the bark as a dropped item at the stripped block's position.
        class_2248.method_9577(level, pos, new class_1799(barkItem));
    }

    /**
     * Linear scan over every recipe on each strip. It returns the bark drop of the first matching
     * tool_crafting extended shapeless recipe whose ingredients accept the log, or null. If
     * several match, the iteration order of the recipe collection decides which one wins.
     */
    private static class_1792 btwo$findBarkItem(class_1863 recipeManager, class_1799 logStack) {
        for (class_8786<?> holder : recipeManager.method_8126()) {
            if (!(holder.comp_1933() instanceof ExtendedShapelessRecipe recipe)) continue;
            if (!holder.comp_1932().method_12832().endsWith("_tool_crafting")) continue;

            class_2371<class_1799> drops = recipe.getAdditionalDrops();
            class_1792 barkItem = null;
            for (class_1799 drop : drops) {
                class_2960 dropId = class_7923.field_41178.method_10221(drop.method_7909());
                // A drop counts as bark when its registry path contains "bark"; only the first
                // such drop in the list is used.
                if (dropId != null && dropId.method_12832().contains("bark")) {
                    barkItem = drop.method_7909();
                    break;
                }
            }
            // Recipes without a bark drop are skipped before their ingredients are tested at all.
            if (barkItem == null) continue;

            for (class_1856 ingredient : recipe.method_8117()) {
                if (ingredient.method_8093(logStack)) {
                    return barkItem;
                }
            }
        }
        return null;
    }

}
