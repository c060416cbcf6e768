/*
 * Swaps the menu the anvil block hands out, so using an anvil opens an AnvilCraftingMenu under the
 * crafting-table title instead of the vanilla anvil menu.
 */
package ixveren.java.mixin;

import ixveren.java.anvil.AnvilCraftingMenu;

import net.minecraft.class_1937;
import net.minecraft.class_2199;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3908;
import net.minecraft.class_3914;
import net.minecraft.class_747;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Redirects the vanilla anvil block to open a crafting grid
 * ({@link AnvilCraftingMenu}) instead of the anvil repair/rename screen.
 */
@Mixin(class_2199.class)
public abstract class AnvilBlockCraftingMixin {

    @Inject(method = "method_17454", at = @At("HEAD"), cancellable = true)
    private void btwo$craftingGrid(class_2680 state, class_1937 level, class_2338 pos,
                                   CallbackInfoReturnable<class_3908> cir) {
        // Setting a return value at HEAD cancels the method, so vanilla's anvil provider is never
        // built. The lambda builds the menu from the container id and inventory it is given, plus
        // an access tied to this anvil's level and position.
        cir.setReturnValue(new class_747(
                (containerId, inventory, player) -> new AnvilCraftingMenu(containerId, inventory, class_3914.method_17392(level, pos)),
                class_2561.method_43471("container.crafting")
        ));
    }
}
