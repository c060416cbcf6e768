// Stand-in for Fabric API's BiomeModifications.
package net.fabricmc.fabric.api.biome.v1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2893;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_5483;
import net.minecraft.class_6796;

public final class BiomeModifications {
    private static final List<BiomeModification> MODIFICATIONS = new ArrayList<>();

    private BiomeModifications() {
    }

    public static synchronized BiomeModification create(class_2960 id) {
        BiomeModification modification = new BiomeModification();
        MODIFICATIONS.add(modification);
        return modification;
    }

    public static void addFeature(Predicate<BiomeSelectionContext> selector, class_2893.class_2895 step, class_5321<class_6796> placedFeatureKey) {
        create(class_2960.method_60655("fabric", "add_feature")).add(ModificationPhase.ADDITIONS, selector,
                context -> context.getGenerationSettings().addFeature(step, placedFeatureKey));
    }

    public static void addSpawn(Predicate<BiomeSelectionContext> selector, class_1311 spawnGroup, class_1299<?> entityType, int weight, int minGroupSize, int maxGroupSize) {
        create(class_2960.method_60655("fabric", "add_spawn")).add(ModificationPhase.ADDITIONS, selector,
                context -> context.getSpawnSettings().addSpawn(spawnGroup, new class_5483.class_1964(entityType, weight, minGroupSize, maxGroupSize)));
    }

    public static synchronized List<BiomeModification> modifications() {
        return Collections.unmodifiableList(new ArrayList<>(MODIFICATIONS));
    }

    public static void apply(BiomeSelectionContext selection, BiomeModificationContext context) {
        List<BiomeModification> all = modifications();
        for (ModificationPhase phase : ModificationPhase.values()) {
            for (BiomeModification modification : all) {
                for (BiomeModification.Entry entry : modification.entries()) {
                    if (entry.phase() == phase && entry.selector().test(selection)) entry.modifier().accept(context);
                }
            }
        }
    }
}
