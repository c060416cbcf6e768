/*
 * Mixin accessor that writes a bat's field_6729 position directly once the bat is cast to this
 * interface.
 */
package ixveren.java.mixin.possession;

import net.minecraft.class_1420;
import net.minecraft.class_2338;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/** Writes a bat's target position. */
@Mixin(class_1420.class)
public interface BatTargetAccessor {
    @Accessor("field_6729")
    void btwo$setTargetPosition(class_2338 pos);
}
