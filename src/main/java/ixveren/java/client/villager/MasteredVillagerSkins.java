/*
 * Picks a mastered texture for a villager from its profession path and its level as read through
 * BtwVillagerLogic. It has no state of its own, so callers such as the eyes layer call skinFor on
 * every render and get results that follow the villager's current values. isMasteredPriest is that
 * check reduced to the priest case.
 */
package ixveren.java.client.villager;

import ixveren.java.villager.BtwVillagerLogic;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1309;
import net.minecraft.class_1646;
import net.minecraft.class_2960;

import org.jetbrains.annotations.Nullable;

/**
 * Resolves which mastered skin (if any) applies to a villager based on their profession and
 * BTW level.
 */
@Environment(value=EnvType.CLIENT)
public final class MasteredVillagerSkins {
    private static final String DIR = "textures/entity/villager/";
    private static final class_2960 LIBRARIAN = MasteredVillagerSkins.id("textures/entity/villager/librarian_mastered.png");
    private static final class_2960 PRIEST = MasteredVillagerSkins.id("textures/entity/villager/priest_mastered.png");
    private static final class_2960 BUTCHER = MasteredVillagerSkins.id("textures/entity/villager/butcher_mastered.png");
    public static final class_2960 PRIEST_EYES = MasteredVillagerSkins.id("textures/entity/villager/priest_mastered_eyes.png");

    private MasteredVillagerSkins() {
    }

    /**
     * Returns null for non-villagers, babies and professions without a mastered skin. Librarians
     * need level 5 or higher, while clerics (PRIEST skin) and butchers need 4 or higher.
     */
    @Nullable
    public static class_2960 skinFor(class_1309 entity) {
        if (!(entity instanceof class_1646)) return null;
        class_1646 villager = (class_1646)entity;
        if (villager.method_6109()) return null;
        int level = BtwVillagerLogic.getBtwLevel(villager);
        return switch (BtwVillagerLogic.getProfessionPath(villager.method_7231().method_16924())) {
            case "librarian" -> level >= 5 ? LIBRARIAN : null;
            case "cleric" -> level >= 4 ? PRIEST : null;
            case "butcher" -> level >= 4 ? BUTCHER : null;
            default -> null;
        };
    }

    /**
     * {@code true} when {@code entity} currently resolves to the mastered priest skin.
     */
    public static boolean isMasteredPriest(class_1309 entity) {
        // Reference comparison works because skinFor hands back this same static constant rather
        // than a new id.
        return MasteredVillagerSkins.skinFor(entity) == PRIEST;
    }

    private static class_2960 id(String path) {
        // All ids use the better-than-ocelots namespace, so the textures come from this mod's
        // assets.
        return class_2960.method_60655("better-than-ocelots", path);
    }
}
