/*
 * Widens a single block break made with the class_1802.field_49814 item into an area, and gives
 * that item its default components. smash is called for the break at centre: after checks on the
 * held stack, the player and the centre block, it ray-casts for the hit face and asks areaOfEffect
 * for a box oriented by that face. It then breaks each other position in the box that canSmash
 * accepts, through the same game-mode object, until durability runs short. The static smashing
 * flag is the only shared state, and it makes calls to smash return at once while that loop runs.
 * Durability is budgeted so the centre break still fits, and the stack's damage is then set once
 * to cover the extra blocks.
 */
package ixveren.java.mace;

import ixveren.java.BetterThanWolvesTilling;

import net.fabricmc.fabric.api.item.v1.DefaultItemComponentEvents;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1834;
import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_239;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3225;
import net.minecraft.class_3341;
import net.minecraft.class_3481;
import net.minecraft.class_3965;
import net.minecraft.class_6862;
import net.minecraft.class_7924;
import net.minecraft.class_9334;

public final class MaceHammer {

    /**
     * Integer half of RADIUS is the reach either side of the centre, so the square is
     * 2*(RADIUS/2)+1 wide: 3 gives 3, while 4 would give 5.
     */
    private static final int RADIUS = 3;

    /**
     * Thickness along the face axis; areaOfEffect adds DEPTH - 1 layers beyond the centre, so 1
     * keeps the box a single layer.
     */
    private static final int DEPTH = 1;

    /**
     * Installed as a default component in register; smash reads the limit back from the stack with
     * method_7936 rather than using this constant.
     */
    private static final int DURABILITY = 1000;

    /**
     * Only used by the ray cast in smash that recovers which face was hit.
     */
    private static final double PICK_RANGE = 20.0D;

    /**
     * Tag keyed by the id hammer_smashable; canSmash rejects any state without it before looking
     * at anything else.
     */
    public static final class_6862<class_2248> SMASHABLE = class_6862.method_40092(class_7924.field_41254, BetterThanWolvesTilling.id("hammer_smashable"));

    // Set while the extra blocks are being broken so those breaks don't trigger another smash
    private static boolean smashing = false;

    private MaceHammer() {
    }

    public static boolean isHammer(class_1799 stack) {
        return stack.method_31574(class_1802.field_49814);
    }

    /**
     * Builds an inclusive box whose square spans the two axes other than the face's axis, with
     * depth running along that axis. With RADIUS 3 and DEPTH 1, reach is 1 and depth 0, so centre
     * (10,64,10) and a face on axis field_11052 give x 9..11, y 64..64, z 9..11.
     */
    public static class_3341 areaOfEffect(class_2338 centre, class_2350 face) {
        int reach = RADIUS / 2;
        int depth = DEPTH - 1;
        int cx = centre.method_10263();
        int cy = centre.method_10264();
        int cz = centre.method_10260();
        class_2350.class_2351 axis = face.method_10166();
        // On axis field_11052, depth extends the y range downward for field_11036 and upward for
        // field_11033.
        if (axis == class_2350.class_2351.field_11052) {
            return new class_3341(cx - reach, cy - (face == class_2350.field_11036 ? depth : 0), cz - reach,
                    cx + reach, cy + (face == class_2350.field_11033 ? depth : 0), cz + reach);
        }
        // On the two other axes the y range is shifted up by depth, so it stays centred on cy only
        // while depth is 0; z extends negatively for field_11035 and positively for field_11043.
        if (axis == class_2350.class_2351.field_11051) {
            return new class_3341(cx - reach, cy - reach + depth, cz - (face == class_2350.field_11035 ? depth : 0),
                    cx + reach, cy + reach + depth, cz + (face == class_2350.field_11043 ? depth : 0));
        }
        // Remaining axis: x extends negatively for field_11034 and positively for field_11039.
        return new class_3341(cx - (face == class_2350.field_11034 ? depth : 0), cy - reach + depth, cz - reach,
                cx + (face == class_2350.field_11039 ? depth : 0), cy + reach + depth, cz + reach);
    }

    /**
     * All checks must pass, so a tagged block is still refused when method_26227 is not empty,
     * method_26214 is negative or method_8321 finds anything at pos.
     */
    public static boolean canSmash(class_1922 level, class_2338 pos, class_2680 state) {
        if (!state.method_26164(SMASHABLE)) {
            return false;
        }
        if (state.method_26215()) {
            return false;
        }
        if (!state.method_26227().method_15769()) {
            return false;
        }
        if (state.method_26214(level, pos) < 0.0F) {
            return false;
        }
        return level.method_8321(pos) == null;
    }

    public static void smash(class_3225 gameMode, class_3218 level, class_3222 player, class_2338 centre) {
        if (smashing) {
            return;
        }

        class_1799 tool = player.method_6047();
        if (!isHammer(tool)) {
            return;
        }
        // When method_5715 is true the break stays single-block, which the log in register
        // presents as sneaking.
        if (player.method_5715()) {
            return;
        }

        // The centre block is never broken here; these checks only decide whether its neighbours
        // may go with it.
        class_2680 centreState = level.method_8320(centre);
        if (!canSmash(level, centre, centreState)) {
            return;
        }

        if (!tool.method_7909().method_7885(centreState, level, centre, player)) {
            return;
        }

        if (player.method_21701(level, centre, gameMode.method_14257())) {
            return;
        }

        // No face is passed in, so a fresh ray cast up to PICK_RANGE finds it; any result that is
        // not a class_3965 cancels the area break.
        class_239 hit = player.method_5745(PICK_RANGE, 0.0F, false);
        if (!(hit instanceof class_3965 blockHit)) {
            return;
        }
        class_2350 face = blockHit.method_17780();

        // Durability counts only when method_7337 is false and method_7963 is true; otherwise the
        // budget checks below never stop anything and no damage is written afterwards.
        boolean consumesDurability = !player.method_7337() && tool.method_7963();
        int damageBefore = tool.method_7919();
        int maxDamage = tool.method_7936();
        // Leave room for the centre break: at damage 999 of 1000, 999 + 1 reaches the limit and
        // nothing extra is broken.
        if (consumesDurability && damageBefore + 1 >= maxDamage) {
            return;
        }

        class_3341 box = areaOfEffect(centre, face);
        int broken = 0;
        smashing = true;
        try {
            // Positions come in the order method_10094 yields them, so when durability runs short
            // the ones skipped are those that come last.
            for (class_2338 scan : class_2338.method_10094(box.method_35415(), box.method_35416(), box.method_35417(), box.method_35418(), box.method_35419(), box.method_35420())) {
                class_2338 pos = scan.method_10062();
                if (pos.equals(centre)) {
                    continue;
                }
                // Stop early so the tool keeps enough durability left for the centre block
                if (consumesDurability && damageBefore + broken + 2 >= maxDamage) {
                    // At damage 997 of 1000 the first extra block passes (997+0+2 = 999) and the
                    // second stops (997+1+2 = 1000), leaving 998 and room for the centre.
                    break;
                }
                if (!canSmash(level, pos, level.method_8320(pos))) {
                    continue;
                }
                // broken counts every position handed to method_14266, whether or not that break
                // took effect.
                gameMode.method_14266(pos);
                broken++;
            }
        } finally {
            // Resetting in finally means a failure mid-loop cannot leave smashing set, which would
            // disable every later area break.
            smashing = false;
        }

        // Damage is set absolutely, not added per block, so the stack ends at damageBefore +
        // broken whatever the individual breaks did, capped at maxDamage - 1 so this step never
        // reaches the limit.
        if (broken > 0 && consumesDurability) {
            class_1799 after = player.method_6047();
            // Skipped if the main hand no longer holds the same instance or it is empty, so the
            // value is never written onto a different stack.
            if (after == tool && !after.method_7960()) {
                after.method_7974(Math.min(damageBefore + broken, maxDamage - 1));
            }
        }
    }

    /**
     * Gives class_1802.field_49814 two default components: field_50077 built from
     * class_1834.field_8930 with the class_3481.field_33715 tag, and field_50072 set to
     * DURABILITY.
     */
    public static void register() {
        DefaultItemComponentEvents.MODIFY.register(context -> {
            context.modify(class_1802.field_49814, builder -> {
                builder.method_57840(class_9334.field_50077, class_1834.field_8930.method_58418(class_3481.field_33715));
                builder.method_57840(class_9334.field_50072, DURABILITY);
            });
        });

        BetterThanWolvesTilling.LOGGER.info(
                "[{}] The Mace is a diamond hammer: diamond-pickaxe mining, {} durability, in #c:advanced_pickaxes so"
                        + " tough_environment treats it as one, and a {}x{}x{} slab centred on the crosshair for blocks"
                        + " in #{}:hammer_smashable (sneak to mine one block).",
                "better-than-ocelots", DURABILITY, RADIUS, RADIUS, DEPTH, "better-than-ocelots");
    }

}
