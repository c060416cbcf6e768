/*
 * Exposes the private int field_6833 of class_1454 through a generated getter and setter, which
 * are used by casting an instance to this interface.
 */
package ixveren.java.mixin.possession;

import net.minecraft.class_1454;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/** 河豚膨胀计时器的访问器 (field_6833). */
@Mixin(class_1454.class)
public interface PufferfishInflateAccessor {

    @Accessor("field_6833")
    int btwo$inflateCounter();

    @Accessor("field_6833")
    void btwo$setInflateCounter(int counter);
}
