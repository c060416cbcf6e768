/*
 * Reports whether a player submerged in the field_15517 fluid has one of two listed effects or
 * Poseidon's Spirit; a null player yields false.
 */
package ixveren.java.poseidon;

import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_3486;

public final class WaterSight {
    private WaterSight() {}

    public static boolean active(class_1657 player) {
        return player != null && player.method_5777(class_3486.field_15517)
                && (player.method_6059(class_1294.field_5923) || player.method_6059(class_1294.field_5927)
                || PoseidonsSpirit.isActive(player));
    }
}
