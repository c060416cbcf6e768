// Stand-in for Fabric API's BiomeModificationContext.
package net.fabricmc.fabric.api.biome.v1;

import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2893;
import net.minecraft.class_5321;
import net.minecraft.class_5483;
import net.minecraft.class_6796;

public interface BiomeModificationContext {
    SpawnSettingsContext getSpawnSettings();

    GenerationSettingsContext getGenerationSettings();

    interface SpawnSettingsContext {
        void addSpawn(class_1311 spawnGroup, class_5483.class_1964 spawnEntry);

        boolean removeSpawnsOfEntityType(class_1299<?> entityType);
    }

    interface GenerationSettingsContext {
        void addFeature(class_2893.class_2895 step, class_5321<class_6796> placedFeatureKey);
    }
}
