package ixveren.java.client.trim;

import ixveren.java.trim.ArmourTrims;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_2390;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_638;
import net.minecraft.class_6862;
import net.minecraft.class_746;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.joml.Vector3f;

/**
 * Shaper trim: a player wearing Shaper-trimmed pieces and holding a chisel sees dust glints
 * at nearby ores of the kind that chisel selects.
 *
 * <ul>
 *   <li>Each ore needs a minimum number of pieces worn.</li>
 *   <li>The scan reaches two blocks per piece worn.</li>
 *   <li>At most {@link #MAX_GLINTS} glints are drawn, nearest first.</li>
 * </ul>
 *
 * <p>Client-only and cosmetic. The scan runs every {@link #INTERVAL} ticks; ores are matched by
 * block tag or block id, the result cached per block, and the cache cleared when the level
 * changes.
 */
@Environment(EnvType.CLIENT)
public final class TrimStonereader {

    private TrimStonereader() {
    }

    // Chisel item tags; a chisel from any of them can select a target.
    private static final class_6862<class_1792> CHISELS_PRIMITIVE =
        itemTag("primitive_chisels");
    private static final class_6862<class_1792> CHISELS_MODERN =
        itemTag("modern_chisels");
    private static final class_6862<class_1792> CHISELS_ADVANCED =
        itemTag("advanced_chisels");

    /** Ticks between scans. */
    private static final int INTERVAL = 10;

    /** The most glints drawn in one pulse — the nearest ones. */
    private static final int MAX_GLINTS = 8;

    /** The ore kinds the reader can target; each chisel selects one. */
    @Environment(EnvType.CLIENT)
    enum OreTarget {
        /**
         * Order matters, because oreOf takes the first target whose tag or marker matches. Each
         * tag is c:ores/<tagPath>. Pieces needed run from 1 to 4.
         */
        COAL(1, "coal", "coal_ore", new Vector3f(0.22F, 0.22F, 0.24F)),
        COPPER(1, "copper", "copper_ore", new Vector3f(0.93F, 0.52F, 0.32F)),
        IRON(2, "iron", "iron_ore", new Vector3f(0.86F, 0.7F, 0.56F)),
        DIAMOND(3, "diamond", "diamond_ore", new Vector3f(0.42F, 0.96F, 0.95F)),
        ANCIENT_DEBRIS(4, "netherite_scrap", "ancient_debris", new Vector3f(0.52F, 0.34F, 0.3F));

        /** Shaper pieces required to read this ore. */
        final int piecesNeeded;
        final class_6862<class_2248> tag;
        /**
         * This is a substring of the block id path. "iron_ore" also matches "deepslate_iron_ore".
         */
        final String pathMarker;
        /**
         * Dust colour as RGB, each channel from 0 to 1.
         */
        final Vector3f colour;

        OreTarget(int piecesNeeded, String tagPath, String pathMarker, Vector3f colour) {
            this.piecesNeeded = piecesNeeded;
            this.tag = class_6862.method_40092(class_7924.field_41254,
                class_2960.method_60655("c", "ores/" + tagPath));
            this.pathMarker = pathMarker;
            this.colour = colour;
        }
    }

    /** Block -> ore type the reader recognised (null once known to be none), per level. */
    private static final Map<class_2248, OreTarget> ORE_OF_BLOCK = new IdentityHashMap<>();
    /**
     * A cached copy, since values() builds a new array on every call.
     */
    private static final OreTarget[] TARGETS = OreTarget.values();

    /** The level the cache belongs to; a new level clears it. */
    private static class_638 lastLevel;

    /** Tick counter behind the scan interval. */
    private static int ticks;

    public static void register() {
        ClientTickEvents.END_CLIENT_TICK.register(TrimStonereader::tick);
    }

    private static void tick(class_310 mc) {
        class_746 player = mc.field_1724;
        class_638 level = mc.field_1687;
        // Nothing runs in these cases, and the tick counter does not advance.
        if (player == null || level == null || mc.method_1493()) {
            return;
        }

        // Any different level object, even for the same dimension, clears the cache.
        if (level != lastLevel) {
            ORE_OF_BLOCK.clear();
            lastLevel = level;
        }

        // A scan runs on every tenth tick counted here, which is twice a second at 20 ticks per
        // second.
        if (++ticks % INTERVAL != 0) {
            return;
        }

        int pieces = ArmourTrims.piecesWorn(player, ArmourTrims.SHAPER);
        if (pieces <= 0) {
            return;
        }
        // The chisel in either hand selects the ore.
        OreTarget target = targetOf(player);
        // With too few pieces for the selected ore, no scan happens at all.
        if (target == null || pieces < target.piecesNeeded) {
            return;
        }

        // Two blocks of reach per piece worn.
        int reach = pieces * 2;

        // Reach is two blocks per piece. For example, 3 pieces give reach 6, which means checking
        // a 13×13×13 cube of 2197 positions.
        List<class_2338> ores = findOres(level, player.method_24515(), reach, target);
        drawGlints(level, player, target, ores);
    }

    /** The ore the player's chisel selects — main hand first, then offhand. */
    static OreTarget targetOf(class_746 player) {
        // The offhand is consulted only when the main hand holds no recognised chisel.
        OreTarget main = targetOfChisel(player.method_6047());
        return main != null ? main : targetOfChisel(player.method_6079());
    }

    private static OreTarget targetOfChisel(class_1799 stack) {
        // A stack needs both a chisel tag and one of the ids below. Either alone gives null.
        if (stack.method_7960() || !(stack.method_31573(CHISELS_PRIMITIVE)
                || stack.method_31573(CHISELS_MODERN) || stack.method_31573(CHISELS_ADVANCED))) {
            return null;
        }
        // The chisel's item id selects the ore.
        return switch (class_7923.field_41178.method_10221(stack.method_7909()).toString()) {
            case "tough_environment:chisel_wood" -> OreTarget.COAL;
            case "tough_environment:chisel_stone" -> OreTarget.COPPER;
            case "tough_environment:chisel_iron" -> OreTarget.IRON;
            case "tough_environment:chisel_diamond" -> OreTarget.DIAMOND;
            case "better-than-ocelots:chisel_netherite" -> OreTarget.ANCIENT_DEBRIS;
            default -> null;
        };
    }

    /**
     * The ore a state counts as, if any: by the ore's block tag or by a marker in the block's
     * id path. Cached per block.
     */
    static OreTarget oreOf(class_2680 state) {
        class_2248 block = state.method_26204();
        OreTarget cached = ORE_OF_BLOCK.get(block);
        // A stored null means "not an ore", and containsKey tells that apart from a block not yet
        // seen.
        if (cached != null || ORE_OF_BLOCK.containsKey(block)) {
            return cached;
        }

        OreTarget found = null;
        // Only the path is read, so blocks from any namespace can match a marker.
        String path = class_7923.field_41175.method_10221(block).method_12832();
        for (OreTarget target : TARGETS) {
            // The first match wins. A block matching two targets counts as the earlier one.
            if (state.method_26164(target.tag) || path.contains(target.pathMarker)) {
                found = target;
                break;
            }
        }
        // Results are cached per block, not per state. The first state seen decides the result for
        // every state of that block.
        ORE_OF_BLOCK.put(block, found);
        return found;
    }

    private static List<class_2338> findOres(class_638 level, class_2338 centre, int reach,
                                             TrimStonereader.OreTarget target) {
        List<class_2338> found = new ArrayList<>();
        // Comparing squared distances avoids a square root. Positions exactly at reach are
        // included.
        int reachSqr = reach * reach;
        // One mutable cursor is reused for every position.
        class_2338.class_2339 cursor = new class_2338.class_2339();

        for (int dy = -reach; dy <= reach; dy++) {
            for (int dx = -reach; dx <= reach; dx++) {
                for (int dz = -reach; dz <= reach; dz++) {
                    // This skips the cube's corners that lie outside the sphere.
                    if (dx * dx + dy * dy + dz * dz > reachSqr) {
                        continue;
                    }
                    cursor.method_10103(centre.method_10263() + dx, centre.method_10264() + dy,
                        centre.method_10260() + dz);
                    class_2680 state = level.method_8320(cursor);
                    // Air is skipped before the cache lookup, so air never enters the cache.
                    if (!state.method_26215() && oreOf(state) == target) {
                        // A fixed copy is stored because the cursor moves on the next step.
                        found.add(cursor.method_10062());
                    }
                }
            }
        }
        return found;
    }

    /**
     * Spawns a dust glint for each of the nearest ores, where the line of sight from the eye
     * to the ore first hits a block.
     */
    private static void drawGlints(class_638 level, class_746 player, TrimStonereader.OreTarget target, List<class_2338> ores) {
        if (ores.isEmpty()) {
            return;
        }

        class_243 eye = player.method_33571();
        // Nearest first, and only up to the cap.
        ores.sort(Comparator.comparingDouble(pos -> pos.method_19770(eye)));
        int drawn = 0;

        for (class_2338 ore : ores) {
            // The post-increment stops the loop on the ninth pass, so exactly MAX_GLINTS glints
            // are drawn.
            if (drawn++ >= MAX_GLINTS) {
                break;
            }
            // Place the glint on the surface the player sees, nudged towards the eye.
            class_243 oreCentre = class_243.method_24953(ore);
            // A block in front of the ore can stop the ray, and then the glint sits on that block.
            // If nothing is hit, the ore's centre is used.
            class_3965 hit = level.method_17742(new class_3959(eye, oreCentre,
                class_3959.class_3960.field_17558, class_3959.class_242.field_1348, player));
            class_243 at = hit.method_17783() == class_239.class_240.field_1333
                ? oreCentre : hit.method_17784();
            // The glint is moved 0.06 blocks toward the eye so it is not hidden inside the
            // surface.
            class_243 towardEye = eye.method_1020(at).method_1029().method_1021(0.06);

            // Dust with scale 1 and no motion.
            level.method_8406(new class_2390(target.colour, 1.0F),
                at.field_1352 + towardEye.field_1352, at.field_1351 + towardEye.field_1351,
                at.field_1350 + towardEye.field_1350, 0.0, 0.0, 0.0);
        }
    }

    /**
     * All chisel tags live in the c namespace.
     */
    private static class_6862<class_1792> itemTag(String path) {
        return class_6862.method_40092(class_7924.field_41197,
            class_2960.method_60655("c", path));
    }
}
