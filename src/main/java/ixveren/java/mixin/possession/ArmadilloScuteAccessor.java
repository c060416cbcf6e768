/*
 * Mixin-generated setter that writes the armadillo's field_47787 once the armadillo is cast to
 * this interface.
 */
package ixveren.java.mixin.possession;

import net.minecraft.class_9069;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/** Sets an armadillo's scute timer. */
@Mixin(class_9069.class)
public interface ArmadilloScuteAccessor {
    @Accessor("field_47787")
    void btwo$setScuteTime(int time);
}
