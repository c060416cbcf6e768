/*
 * Replaces the icon of REI's default crafting category with one shared renderer from
 * BtoAnvilCrafting.
 */
package ixveren.java.client.mixin.rei;

import ixveren.java.client.compat.rei.BtoAnvilCrafting;

import me.shedaniel.rei.api.client.gui.Renderer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Makes REI's {@code DefaultCraftingCategory} use
 * {@link ixveren.java.client.compat.rei.BtoAnvilCrafting#ICON} as its icon
 * instead of its own.
 */
@Environment(EnvType.CLIENT)
@Mixin(targets = "me/shedaniel/rei/plugin/client/categories/crafting/DefaultCraftingCategory", remap = false)
public abstract class CraftingCategoryIconMixin {

    @Inject(method = "getIcon", at = @At("HEAD"), cancellable = true)
    private void btwo$alternatingIcon(CallbackInfoReturnable<Renderer> cir) {
        // Setting a return value in a cancellable HEAD inject cancels the call, so REI's own icon
        // code never runs and every call returns the same ICON instance.
        cir.setReturnValue(BtoAnvilCrafting.ICON);
    }
}
