/*
 * Logs, at info level through BetterThanWolvesTilling.LOGGER, the lootTable value and the
 * hitByPlayer flag at the start of method_16077 for jungle spiders. It never cancels or changes
 * the call.
 */
package ixveren.java.mixin.animageddon;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.junglespider.AnimageddonIntegration;

import net.minecraft.class_1282;
import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1309.class)
public abstract class LootDropDiagnosticMixin {
    /**
     * Diagnostic: log the loot table whenever a Jungle Spider
     * runs the death loot query path.
     */
    @Inject(method = "method_16077", at = @At("HEAD"))
    private void btwo$logJungleSpiderLootQuery(class_1282 damageSource, boolean hitByPlayer, CallbackInfo ci) {
        class_1309 self = (class_1309) (Object) this;
        // No isAvailable check comes first, so isJungleSpider runs for every class_1309 that
        // enters method_16077.
        if (!AnimageddonIntegration.isJungleSpider(self)) {
            return;
        }
        // The first placeholder gets the fixed tag string, and lootTable is whatever method_29177
        // returns on method_5989's result.
        BetterThanWolvesTilling.LOGGER.info("[{}] Jungle Spider death loot query: lootTable={}, hitByPlayer={}",
            "better-than-ocelots",
            self.method_5989().method_29177(),
            hitByPlayer);
    }
}
