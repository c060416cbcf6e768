package ixveren.java.junglespider;

import ixveren.java.BeaconEffects;
import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.mixin.animageddon.SpawnPlacementsInvoker;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1311;
import net.minecraft.class_1792;
import net.minecraft.class_1826;
import net.minecraft.class_2378;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_6908;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_9169;

import org.btwr.animageddon.entity.JungleSpiderEntity;
import org.btwr.animageddon.entity.ModEntities;

/**
 * Wires the Jungle Spider into the world when Animageddon is installed:
 * <ol>
 *   <li>The {@link #VENOM_SACK} item.</li>
 *   <li>A natural spawn placement rule for the spider.</li>
 *   <li>A biome-modification entry adding it to every {@code #minecraft:is_jungle} biome.</li>
 *   <li>The custom spawn egg.</li>
 * </ol>
 */
public final class JungleSpiderRegistry {

    /**
     * Null until registerItems() and registerSpawnEgg() run. The creative-tab callbacks read these
     * fields later.
     */
    public static class_1792 VENOM_SACK;
    public static class_1792 JUNGLE_SPIDER_SPAWN_EGG;

    private JungleSpiderRegistry() {}

    /** Registers the Venom Sack item. */
    public static void registerItems() {
        VENOM_SACK = class_2378.method_10230(class_7923.field_41178,
                id("venom_sack"), new class_1792(new class_1792.class_1793()));
        BetterThanWolvesTilling.LOGGER.info("[{}] Registered Venom Sack (Jungle Spider drop).",
                "better-than-ocelots");
    }

    /** Creative tab entries (main tab for the sack, spawn-eggs tab for the egg). */
    public static void registerCreativeTab() {
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062)
                .register(entries -> entries.method_45421(VENOM_SACK));
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40205)
                .register(entries -> {
                    // The egg is registered separately and may be absent, so the tab skips it when
                    // null.
                    if (JUNGLE_SPIDER_SPAWN_EGG != null) {
                        entries.method_45421(JUNGLE_SPIDER_SPAWN_EGG);
                    }
                });
    }

    /** Registers the Jungle Spider's natural spawn placement. */
    public static void registerSpawnPlacement() {
        // Spawn only where animageddon's own rule allows and no active Block of Spider Eyes beacon suppresses it.
        SpawnPlacementsInvoker.btwo$register(ModEntities.JUNGLE_SPIDER,
                class_9169.field_48742, class_2902.class_2903.field_13197,
                (type, level, spawnType, pos, random) -> JungleSpiderEntity.canSpawn(
                        type, level, spawnType, pos, random)
                        && !BeaconEffects.isSpiderEyeSuppressed(level.method_8410(), pos.method_10062()));
        BetterThanWolvesTilling.LOGGER.info("[{}] Wired up {} natural spawn placement (previously registered by animageddon but never wired; now also gated by nearby active Block of Spider Eyes beacons - see BeaconEffects.isSpiderEyeSuppressed).",
                "better-than-ocelots", "Jungle Spider");
    }

    /** Add Jungle Spider to the natural spawn list of every jungle biome. */
    public static void registerBiomeSpawns() {
        // Weight 100 with groups of 1 to 4, in class_1311.field_6302, added to every biome
        // carrying the class_6908.field_36516 tag.
        BiomeModifications.addSpawn(BiomeSelectors.tag(class_6908.field_36516),
                class_1311.field_6302, ModEntities.JUNGLE_SPIDER, 100, 1, 4);
        BetterThanWolvesTilling.LOGGER.info("[{}] Added Jungle Spider to the natural spawn list of #minecraft:is_jungle biomes (weight 100, group 1-4).",
                "better-than-ocelots");
    }

    /** Custom spawn egg ("better-than-ocelots:jungle_spider_spawn_egg"). */
    public static void registerSpawnEgg() {
        JUNGLE_SPIDER_SPAWN_EGG = class_2378.method_10230(class_7923.field_41178,
                id("jungle_spider_spawn_egg"),
                new class_1826(ModEntities.JUNGLE_SPIDER, 0x144500, 0xA80E0E,
                        new class_1792.class_1793()));
        BetterThanWolvesTilling.LOGGER.info("[{}] Registered {} spawn egg.",
                "better-than-ocelots", "Jungle Spider");
    }

    /**
     * Every id here goes under the "better-than-ocelots" namespace.
     */
    private static class_2960 id(String path) {
        return class_2960.method_60655("better-than-ocelots", path);
    }
}
