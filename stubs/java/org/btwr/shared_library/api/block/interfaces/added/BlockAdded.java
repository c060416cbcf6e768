// Stand-in for btwr shared library's api.block.interfaces.added.BlockAdded.
package org.btwr.shared_library.api.block.interfaces.added;

import net.minecraft.*;

public interface BlockAdded {
    default float btwr$getPlantGrowthOnMultiplier(class_1937 world, class_2338 pos, class_2248 plant) {
        return 1.0F;
    }

    default boolean btwr$getIsFertilizedForPlantGrowth(class_1937 world, class_2338 pos) {
        return false;
    }

    default void btwr$notifyOfFullStagePlantGrowthOn(class_1937 world, class_2338 pos, class_2248 plant) {
    }

    default boolean btwr$hasMortar(class_1936 world, class_2338 pos) {
        return false;
    }

    default boolean btwr$getCanBlockLightItemOnFire(class_1936 world, class_2338 pos) {
        return false;
    }

    default boolean btwr$getCanBeSetOnFireDirectly(class_1936 world, class_2338 pos) {
        return false;
    }

    default boolean btwr$setOnFireDirectly(class_1937 world, class_2338 pos) {
        return false;
    }

    default int btwr$getChanceOfFireSpreadingDirectlyTo(class_1936 world, class_2338 pos) {
        return 0;
    }

    default boolean btwr$onMortarApplied(class_1937 world, class_2338 pos) {
        return false;
    }
}
