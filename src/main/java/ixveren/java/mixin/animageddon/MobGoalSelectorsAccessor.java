/*
 * Exposes class_1308's field_6201 and field_6185 through generated getters, which
 * JungleSpiderEntityMixin uses to add its goals.
 */
package ixveren.java.mixin.animageddon;

import net.minecraft.class_1308;
import net.minecraft.class_1355;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1308.class)
public interface MobGoalSelectorsAccessor {
    @Accessor("field_6201")
    class_1355 btwo$goalSelector();

    @Accessor("field_6185")
    class_1355 btwo$targetSelector();
}
