/*
 * Mixin invoker that lets other code call the bee's method_21805 through a cast to this interface.
 */
package ixveren.java.mixin.possession;

import net.minecraft.class_4466;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/** Sets whether a bee has nectar. */
@Mixin(class_4466.class)
public interface BeeNectarInvoker {
    @Invoker("method_21805")
    void btwo$setHasNectar(boolean hasNectar);
}
