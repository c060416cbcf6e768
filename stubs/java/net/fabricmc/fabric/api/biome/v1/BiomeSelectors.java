// Stand-in for Fabric API's BiomeSelectors.
package net.fabricmc.fabric.api.biome.v1;

import java.util.List;
import java.util.function.Predicate;
import net.minecraft.class_1299;
import net.minecraft.class_1959;
import net.minecraft.class_2960;
import net.minecraft.class_6862;

public final class BiomeSelectors {
    private BiomeSelectors() {
    }

    public static Predicate<BiomeSelectionContext> all() {
        return context -> true;
    }

    public static Predicate<BiomeSelectionContext> foundInOverworld() {
        class_2960 overworld = class_2960.method_60656("overworld");
        return context -> context.canGenerateIn(overworld);
    }

    public static Predicate<BiomeSelectionContext> tag(class_6862<class_1959> tag) {
        return context -> context.hasTag(tag);
    }

    public static Predicate<BiomeSelectionContext> spawnsOneOf(class_1299<?>... entityTypes) {
        List<class_1299<?>> types = List.of(entityTypes);
        return context -> types.stream().anyMatch(context::spawns);
    }
}
