package ixveren.java;

import com.mojang.serialization.MapCodec;

import java.util.Set;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.fabricmc.fabric.api.biome.v1.ModificationPhase;
import net.minecraft.class_1299;
import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3481;
import net.minecraft.class_3491;
import net.minecraft.class_3492;
import net.minecraft.class_3499;
import net.minecraft.class_3828;
import net.minecraft.class_4538;
import net.minecraft.class_5281;
import net.minecraft.class_5819;
import net.minecraft.class_7923;

/**
 * Village abandonment: villages placed near world spawn are stripped by
 * {@link Processor}, a registered structure processor, according to the zone
 * they fall in. Natural zombie villager spawns are removed from every biome.
 */
public final class VillageAbandonment {

    /**
     * Static holder only; state lives in the two thread-local fields below.
     */
    private VillageAbandonment() {}

    /** Distance from spawn below which a village is fully ruined. */
    private static final double FULL_RADIUS = 2000.0;

    /** Beyond {@link #FULL_RADIUS} but within this, a village is partly ruined. */
    private static final double SEMI_RADIUS = 3000.0;

    /** Which ruin zone a chunk falls in. */
    public enum Zone { NONE, SEMI, FULL }

    /** The zone of the village currently being placed on this thread. */
    private static final ThreadLocal<Zone> ACTIVE_ZONE = ThreadLocal.withInitial(() -> Zone.NONE);

    /** True while a village is being placed on this thread. */
    private static final ThreadLocal<Boolean> IN_VILLAGE = ThreadLocal.withInitial(() -> false);

    public static boolean inVillage() {
        return IN_VILLAGE.get();
    }

    /** Work blocks replaced with air in both the SEMI and FULL zones. */
    private static final Set<class_2248> WORK_BLOCKS = Set.of(
        class_2246.field_9980,
        class_2246.field_17563, class_2246.field_16328, class_2246.field_16334,
        class_2246.field_16333, class_2246.field_16336, class_2246.field_16331,
        class_2246.field_16337, class_2246.field_16330, class_2246.field_10083,
        class_2246.field_16329, class_2246.field_16335, class_2246.field_10333,
        class_2246.field_10593, class_2246.field_27097);

    /** Villager-family entity ids removed by {@link #shouldRemoveEntity}. */
    private static final Set<String> POPULATION_ENTITY_IDS = Set.of(
        "minecraft:villager", "minecraft:zombie_villager", "minecraft:iron_golem");

    /** The zone the current structure is being placed in (set by {@link #enterVillagePlacement}). */
    public static Zone activeZone() {
        return ACTIVE_ZONE.get();
    }

    /**
     * Marks a village placement as started and classifies the chunk by the
     * distance of its centre from the world spawn.
     */
    public static void enterVillagePlacement(class_5281 level, class_1923 chunkPos) {
        // Every call must be matched by exitVillagePlacement on the same thread, because both
        // values are thread-local and otherwise stay set for the next placement on that thread.
        IN_VILLAGE.set(true);
        class_2338 spawn = level.method_8410().method_43126();
        // The +8 moves the chunk coordinate to the centre used for the distance. For example, dx =
        // 1200 and dz = 1600 give a distance of 2000, which is SEMI because FULL needs strictly
        // less.
        double dx = (chunkPos.method_8326() + 8) - spawn.method_10263();
        double dz = (chunkPos.method_8328() + 8) - spawn.method_10260();
        // Only x and z are used, so height never affects the zone.
        double distance = Math.sqrt(dx * dx + dz * dz);
        // Below 2000 blocks is FULL, 2000 through 3000 is SEMI, farther is NONE.
        if (distance < FULL_RADIUS) ACTIVE_ZONE.set(Zone.FULL);
        else if (distance <= SEMI_RADIUS) ACTIVE_ZONE.set(Zone.SEMI);
        else ACTIVE_ZONE.set(Zone.NONE);
    }

    /** Clears the scoped zone state after a village placement. */
    public static void exitVillagePlacement() {
        ACTIVE_ZONE.set(Zone.NONE);
        IN_VILLAGE.set(false);
    }

    /**
     * True if this entity should be removed: any entity in the FULL zone,
     * otherwise villagers, zombie villagers and iron golems.
     */
    public static boolean shouldRemoveEntity(Zone zone, String entityId) {
        // FULL removes every entity regardless of id. Any other zone, including NONE, removes only
        // the full namespaced ids in POPULATION_ENTITY_IDS.
        if (zone == Zone.FULL) return true;
        return POPULATION_ENTITY_IDS.contains(entityId);
    }

    public static void register() {
        // TYPE stays null, and method_16772 returns null, until this runs.
        Processor.TYPE = class_2378.method_10230(class_7923.field_41161,
            class_2960.method_60655("better-than-ocelots", "village_abandonment"),
            () -> Processor.CODEC);
        BiomeModifications.create(class_2960.method_60655("better-than-ocelots",
                "remove_natural_zombie_villager_spawns"))
            .add(ModificationPhase.REMOVALS, BiomeSelectors.all(),
                context -> context.getSpawnSettings().removeSpawnsOfEntityType(class_1299.field_6054));
        BetterThanWolvesTilling.LOGGER.info("[{}] Village abandonment zones registered (full < {} blocks of spawn, semi < {}); natural zombie villager spawns removed from all biomes.",
            "better-than-ocelots", (int) FULL_RADIUS, (int) SEMI_RADIUS);
    }

    /** Structure processor that strips blocks of villages placed in a ruin zone. */
    public static final class Processor extends class_3491 {

        public static final Processor INSTANCE = new Processor();
        /**
         * The processor has no settings, so every decode yields the single INSTANCE.
         */
        public static final MapCodec<Processor> CODEC = MapCodec.unit(Processor.INSTANCE);
        static class_3828<Processor> TYPE;

        private Processor() {}

        @Override
        public class_3499.class_3501 method_15110(class_4538 level, class_2338 offset, class_2338 pos,
                class_3499.class_3501 blockInfo, class_3499.class_3501 relativeBlockInfo, class_3492 settings) {
            // The zone comes from the thread-local, not from pos. Outside an enter/exit pair it is
            // NONE and every block passes through unchanged.
            Zone zone = VillageAbandonment.activeZone();
            if (zone == Zone.NONE) {
                return relativeBlockInfo;
            }
            class_2680 state = relativeBlockInfo.comp_1342();
            // Work blocks are checked before the zone split, so they become air in SEMI as well as
            // FULL.
            if (VillageAbandonment.WORK_BLOCKS.contains(state.method_26204())) {
                return air(relativeBlockInfo);
            }
            if (zone == Zone.FULL) {
                if (state.method_26164(class_3481.field_15495) || state.method_27852(class_2246.field_10359)
                        || state.method_26164(class_3481.field_20341)) {
                    return air(relativeBlockInfo);
                }
            } else if (state.method_26164(class_3481.field_20341)) {
                // SEMI zone: half of these blocks are replaced, seeded by position.
                class_5819 random = settings.method_15115(relativeBlockInfo.comp_1341());
                if (random.method_43056()) {
                    return new class_3499.class_3501(relativeBlockInfo.comp_1341(),
                        class_2246.field_10479.method_9564(), null);
                }
            }
            return relativeBlockInfo;
        }

        private static class_3499.class_3501 air(class_3499.class_3501 info) {
            // Keeps the original position and passes null as the third argument.
            return new class_3499.class_3501(info.comp_1341(), class_2246.field_10124.method_9564(), null);
        }

        @Override
        protected class_3828<?> method_16772() {
            return TYPE;
        }
    }
}
