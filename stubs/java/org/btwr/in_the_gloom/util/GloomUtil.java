// Stand-in for in_the_gloom's util.GloomUtil.
package org.btwr.in_the_gloom.util;

import net.minecraft.class_1657;
import net.minecraft.class_2338;
import org.btwr.in_the_gloom.data.ModDataAttachments;
import org.btwr.in_the_gloom.data.PlayerGloomData;

public class GloomUtil {
    // Any player in play in a dark place (no light at the eyes) can get gloom; spectators and creative players can't.
    public static boolean canGetGloom(class_1657 player) {
        return !player.method_7325() && !player.method_7337() && player.method_37908().method_22339(class_2338.method_49638(player.method_33571())) == 0;
    }

    // in_the_gloom's mixin on the player's tick: while the player can get gloom, its gloom rises a stage every 100 ticks, to
    // 3, and never falls; otherwise it lifts.
    public static void updateGloom(class_1657 player) {
        PlayerGloomData gloom = player.getAttachedOrCreate(ModDataAttachments.PLAYER_GLOOM);
        int time = canGetGloom(player) ? gloom.gloomTime + 1 : 0;
        int stage = time == 0 ? 0 : Math.max(gloom.stage, Math.min(time / 100, 3));
        if (time != gloom.gloomTime || stage != gloom.stage) player.setAttached(ModDataAttachments.PLAYER_GLOOM, new PlayerGloomData(stage, gloom.stage, time, gloom.currentGloomFOVMultiplier));
    }
}
