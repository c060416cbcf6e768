/*
 * Mixin invoker that lets callers reach the ocelot's method_16102 with a boolean through a cast to
 * this interface.
 */
package ixveren.java.mixin.possession;

import net.minecraft.class_3701;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/** Sets whether an ocelot trusts players. */
@Mixin(class_3701.class)
public interface OcelotTrustInvoker {
    @Invoker("method_16102")
    void btwo$setTrusting(boolean trusting);
}
