package ixveren.java.mixin;

import it.unimi.dsi.fastutil.ints.IntList;

import net.minecraft.class_1799;
import net.minecraft.class_1856;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Gives write access to an {@link class_1856}'s cached matching stacks and stacking ids, so
 * they can be reset after the ingredient is changed.
 */
@Mixin(class_1856.class)
public interface IngredientCacheAccessor {

	/**
	 * Both setters accept null so the cached values can be cleared; reset the stacks and the
	 * stacking ids together.
	 */
	@Accessor("field_9018")
	void setItemStacks(@Nullable class_1799[] itemStacks);

	@Accessor("field_9016")
	void setStackingIds(@Nullable IntList stackingIds);
}
