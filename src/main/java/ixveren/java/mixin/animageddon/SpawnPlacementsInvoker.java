/*
 * Exposes class_1317's static method_20637 as a static interface method taking a class_1299, a
 * class_9168, a class_2903 value and a class_4306 predicate.
 */
package ixveren.java.mixin.animageddon;

import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1317;
import net.minecraft.class_2902;
import net.minecraft.class_9168;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_1317.class)
public interface SpawnPlacementsInvoker {
    @Invoker("method_20637")
    static <T extends class_1308> void btwo$register(class_1299<T> entityType, class_9168 type,
                                                     class_2902.class_2903 heightmapType,
                                                     class_1317.class_4306<T> predicate) {
        // Mixin replaces this body when the invoker applies, so reaching the throw means it did
        // not.
        throw new AssertionError("Mixin did not apply - SpawnPlacementsInvoker");
    }
}
