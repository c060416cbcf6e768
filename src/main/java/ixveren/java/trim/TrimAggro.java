package ixveren.java.trim;

import net.minecraft.class_1309;
import net.minecraft.class_1543;
import net.minecraft.class_1551;
import net.minecraft.class_1577;
import net.minecraft.class_1632;
import net.minecraft.class_1634;
import net.minecraft.class_1657;
import net.minecraft.class_5419;

/**
 * Predicates for the trim-granted mob immunities.
 */
public final class TrimAggro {

    private TrimAggro() {}

    /**
     * Whether {@code attacker} should not target {@code target}. A mob provoked by the
     * player (see {@link #provoke}) gets no immunity against that player.
     */
    public static boolean ignores(class_1309 attacker, class_1309 target) {
        // Only players get immunity. A null attacker never ignores anyone.
        if (!(target instanceof class_1657 player) || attacker == null) return false;
        // Provocation is checked first, so it overrides every immunity below.
        if (isProvokedBy(attacker, player)) return false;

        // The first mob type needs a full Snout set. The next needs just one Vex piece. The
        // following two need a full Vex set, and the last two a full Tide set.
        if (attacker instanceof class_5419 && ArmourTrims.fullSet(player, ArmourTrims.SNOUT)) return true;
        if (attacker instanceof class_1632 && ArmourTrims.piecesWorn(player, ArmourTrims.VEX) > 0) return true;
        if ((attacker instanceof class_1543 || attacker instanceof class_1634)
                && ArmourTrims.fullSet(player, ArmourTrims.VEX)) return true;
        return (attacker instanceof class_1551 || attacker instanceof class_1577)
                && ArmourTrims.fullSet(player, ArmourTrims.TIDE);
    }

    /**
     * Whether a squid should leave {@code target} alone: any worn piece of Tide-trimmed
     * armour calms it, unless that player provoked it.
     */
    public static boolean squidIgnores(class_1309 squid, class_1309 target) {
        if (!(target instanceof class_1657 player)) return false;
        if (isProvokedBy(squid, player)) return false;
        return ArmourTrims.piecesWorn(player, ArmourTrims.TIDE) > 0;
    }

    /** Marks {@code mob} as provoked by {@code player} - immunity reverts for them. */
    public static void provoke(class_1309 mob, class_1657 player) {
        // Mobs that do not implement TrimProvokable can never be provoked, so their immunity never
        // reverts.
        if (mob instanceof TrimProvokable provokable) {
            provokable.btwo$setTrimProvoker(player.method_5667());
        }
    }

    public static boolean isProvokedBy(class_1309 mob, class_1657 player) {
        // equals is called on the player's id, so a mob with no stored provoker gives false.
        return mob instanceof TrimProvokable provokable
                && player.method_5667().equals(provokable.btwo$getTrimProvoker());
    }
}
