package ixveren.java.client.reef;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.reef.HeartOfTheSeaBlock;
import ixveren.java.reef.Heartbeat;
import ixveren.java.reef.ReefContent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_1059;
import net.minecraft.class_1109;
import net.minecraft.class_1113;
import net.minecraft.class_1921;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2791;
import net.minecraft.class_2806;
import net.minecraft.class_2826;
import net.minecraft.class_310;
import net.minecraft.class_3419;
import net.minecraft.class_4076;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4608;
import net.minecraft.class_5636;
import net.minecraft.class_638;
import net.minecraft.class_761;
import net.minecraft.class_776;

/**
 * {@code decorative.heart_of_the_sea} client side: finds the hearts in the
 * chunks around the camera, plays a heartbeat for each audible one while the
 * camera is under water, and draws them pulsing in time with the beat.
 *
 * <p>A running beat is stopped before the next one is started, so only one
 * instance per heart plays at a time.
 */
@Environment(EnvType.CLIENT)
public final class HeartbeatClient {
    private HeartbeatClient() {}

    /** Ticks between rescans of the hearts around the camera. */
    private static final int SCAN_TICKS = 10;
    /** Chunk radius scanned around the camera (7×7 chunks). */
    private static final int SCAN_CHUNKS = 3;
    /** Beyond this distance from the player, in blocks, a heart is not heard. */
    private static final double HEAR_RANGE = 24.0;

    /** Model-space pivot for the scale. */
    private static final float CX = 0.5F;
    private static final float CY = 0.1875F; // 3 px up
    private static final float CZ = 0.5F;

    /** [ms] Start of the current beat cycle. */
    private static long cycleStart = now();
    /** Set on each tick on which {@link #cycleStart} was re-anchored. */
    private static boolean newCycle;

    private static int ticks;
    /**
     * Rebuilt by each scan, so it can lag the world by up to SCAN_TICKS. The tick and the render
     * both re-check the block state.
     */
    private static final List<class_2338> HEARTS = new ArrayList<>();
    /**
     * Holds at most one running sound per heart position. An entry is removed whenever its sound
     * is stopped.
     */
    private static final Map<class_2338, class_1113> PLAYING = new HashMap<>();

    public static void register() {
        ClientTickEvents.START_CLIENT_TICK.register(HeartbeatClient::tick);
        WorldRenderEvents.AFTER_ENTITIES.register(HeartbeatClient::render);
    }

    /** [ms] How far into the current beat cycle the clock is. */
    public static double cycleMillis() {
        long elapsed = now() - cycleStart;
        // Tick re-anchors only on tick boundaries, so a frame can see elapsed just past 1523.58.
        // The modulo wraps that back to the cycle start.
        return elapsed < 0 ? 0.0 : elapsed % 1523.58;
    }

    private static long now() {
        // Uses nanoTime converted to milliseconds: a monotonic clock, unlike the wall clock.
        return System.nanoTime() / 1_000_000L;
    }

    private static void tick(class_310 mc) {
        long now = now();
        // At 50 ms per tick the boundary falls between ticks 30 and 31, so a cycle actually lasts
        // about 1550 ms. The cycle re-anchors even when no level is loaded.
        newCycle = now - cycleStart >= 1523.58 || now < cycleStart;
        if (newCycle) {
            cycleStart = now;
        }

        final class_638 level = mc.field_1687;
        if (level == null || mc.field_1724 == null) {
            // On leaving the level nothing keeps playing, and nothing is drawn.
            HEARTS.clear();
            stopAll(mc);
            return;
        }

        // HEARTS stays empty for up to 10 ticks after joining, until the first scan.
        if (++ticks % SCAN_TICKS == 0) {
            scan(level, mc.field_1773.method_19418().method_19328());
        }

        // The beat plays only while the camera is under water.
        class_5636 fog = mc.field_1773.method_19418().method_19334();
        boolean underwater = fog == class_5636.field_27886;
        // The report runs every tick, dry or not, and before stale beats are dropped.
        report(mc, fog, underwater);
        // Removing through the iterator stops each sound as it goes. On a dry tick this clears
        // every beat, and otherwise it clears only beats whose heart a rescan no longer lists.
        PLAYING.entrySet().removeIf(e -> {
            boolean drop = !underwater || !HEARTS.contains(e.getKey());
            if (drop) {
                mc.method_1483().method_4870(e.getValue());
            }
            return drop;
        });
        if (!underwater) {
            return;
        }

        for (class_2338 pos : HEARTS) {
            final class_2680 state = level.method_8320(pos);
            // Re-checked every tick: a heart that was removed, is no longer
            // waterlogged or is out of range stops beating.
            final boolean audible = state.method_27852(ReefContent.HEART_OF_THE_SEA)
                    && state.method_11654(HeartOfTheSeaBlock.WATERLOGGED)
                    && mc.field_1724.method_5707(class_243.method_24953(pos)) <= HEAR_RANGE * HEAR_RANGE;
            final class_1113 playing = PLAYING.get(pos);

            if (!audible) {
                if (playing != null) {
                    mc.method_1483().method_4870(playing);
                    PLAYING.remove(pos);
                }
                continue;
            }
            // Off the boundary tick a running beat continues. A heart that just became audible
            // waits up to one cycle for its first beat.
            if (!newCycle) {
                continue;
            }

            // One beat per cycle boundary: stop the previous one, start a new one.
            if (playing != null) {
                mc.method_1483().method_4870(playing);
            }
            final class_1113 beat = new class_1109(ReefContent.HEARTBEAT, class_3419.field_15245,
                    1.0F, 1.0F, class_1113.method_43221(), pos.method_10263() + 0.5, pos.method_10264() + 0.25,
                    pos.method_10260() + 0.5);
            mc.method_1483().method_4873(beat);
            PLAYING.put(pos, beat);
            plays++;
            // The static flag is never reset, so this logs once per session.
            if (!loggedSound) {
                loggedSound = true;
                BetterThanWolvesTilling.LOGGER.info("[{}] Heart of the Sea at {}: heartbeat playing.",
                        "better-than-ocelots", pos);
            }
        }
    }

    /** Re-index the hearts in the chunks around the camera. */
    private static void scan(class_638 level, class_2338 centre) {
        HEARTS.clear();
        // An arithmetic shift floors, so block x = -1 maps to chunk -1, not 0.
        final int ccx = centre.method_10263() >> 4;
        final int ccz = centre.method_10260() >> 4;
        // A radius of 3 gives 7 × 7 = 49 chunks.
        for (int cx = ccx - SCAN_CHUNKS; cx <= ccx + SCAN_CHUNKS; cx++) {
            for (int cz = ccz - SCAN_CHUNKS; cz <= ccz + SCAN_CHUNKS; cz++) {
                final class_2791 chunk = level.method_8402(cx, cz, class_2806.field_12803, false);
                // Unavailable chunks come back null and are skipped.
                if (chunk == null) {
                    continue;
                }
                final class_2826[] sections = chunk.method_12006();
                for (int i = 0; i < sections.length; i++) {
                    final class_2826 section = sections[i];
                    // Skip empty sections and those that cannot contain a heart.
                    if (section == null || section.method_38292()
                            || !section.method_19523(s -> s.method_27852(ReefContent.HEART_OF_THE_SEA))) {
                        continue;
                    }
                    // Array index i is not itself a Y coordinate; it is converted through the
                    // chunk.
                    final int baseY = class_4076.method_18688(chunk.method_31604(i));
                    for (int x = 0; x < 16; x++) {
                        for (int y = 0; y < 16; y++) {
                            for (int z = 0; z < 16; z++) {
                                if (section.method_12254(x, y, z).method_27852(ReefContent.HEART_OF_THE_SEA)) {
                                    // Example: chunk -1 with x = 15 gives world x = -16 + 15 = -1.
                                    HEARTS.add(new class_2338((cx << 4) + x, baseY + y, (cz << 4) + z));
                                }
                            }
                        }
                    }
                }
            }
        }
        if (!loggedFound && !HEARTS.isEmpty()) {
            loggedFound = true;
            BetterThanWolvesTilling.LOGGER.info("[{}] Heart of the Sea: drawing {} heart(s) near the camera, first at {}.",
                    "better-than-ocelots", HEARTS.size(), HEARTS.get(0));
        }
    }

    /** Draws each heart scaled by the current beat pulse. */
    private static void render(WorldRenderContext context) {
        final class_638 level = context.world();
        if (HEARTS.isEmpty() || level == null || context.consumers() == null) {
            return;
        }
        final class_243 camera = context.camera().method_19326();
        // A pulse of 0 gives scale 1.0, and a pulse of 1 gives 1.35.
        final float scale = (float) (1.0 + 0.35 * Heartbeat.pulse(cycleMillis()));

        final class_776 blocks = class_310.method_1551().method_1541();
        final class_4588 consumer = context.consumers()
                .getBuffer(class_1921.method_23576(class_1059.field_5275));
        final class_4587 pose = context.matrixStack();

        for (class_2338 pos : HEARTS) {
            final class_2680 state = level.method_8320(pos);
            // The list may be up to 10 ticks old, so positions that are no longer a heart are
            // skipped.
            if (!state.method_27852(ReefContent.HEART_OF_THE_SEA)) {
                continue;
            }
            // Skip hearts outside the view frustum.
            if (context.frustum() != null && !context.frustum().method_23093(new class_238(pos))) {
                continue;
            }
            // Must stay paired with the pop below so no heart's transform leaks into the next or
            // into the shared stack.
            pose.method_22903();
            // Move to the pivot in camera space, scale about it, then back to the block's corner.
            pose.method_22904(pos.method_10263() - camera.field_1352 + CX,
                    pos.method_10264() - camera.field_1351 + CY,
                    pos.method_10260() - camera.field_1350 + CZ);
            // Scaling about the pivot, not the block corner, keeps the heart growing in place
            // around that point.
            pose.method_22905(scale, scale, scale);
            pose.method_46416(-CX, -CY, -CZ);
            // Lit with the light at the block's position.
            blocks.method_3350().method_3367(pose.method_23760(), consumer, state, blocks.method_3349(state),
                    1.0F, 1.0F, 1.0F, class_761.method_23794(level, pos),
                    class_4608.field_21444);
            pose.method_22909();
            frames++;
            minScale = Math.min(minScale, scale);
            maxScale = Math.max(maxScale, scale);
        }
    }

    /**
     * Window counters for the report. They are reset after each report that is logged.
     */
    private static long lastReport;
    private static int seenUnderwater;
    private static int seenDry;
    private static int cycles;
    private static int plays;
    private static int frames;
    /**
     * MAX_VALUE lets the first frame's scale win the min. The report prints 0 when no frames were
     * drawn.
     */
    private static float minScale = Float.MAX_VALUE;
    private static float maxScale;

    /** Number of diagnostic reports logged so far. */
    private static int reports;

    /** Logs at most six diagnostic reports, at least five seconds apart, while a heart is in hearing range. */
    private static void report(class_310 mc, class_5636 fog, boolean underwater) {
        // reports is never reset, so at most six reports are logged per session.
        if (reports >= 6 || HEARTS.isEmpty()) {
            return;
        }
        // Count only while a heart is within hearing range.
        boolean near = false;
        for (class_2338 pos : HEARTS) {
            near |= mc.field_1724.method_5707(class_243.method_24953(pos)) <= HEAR_RANGE * HEAR_RANGE;
        }
        if (!near) {
            return;
        }
        if (underwater) {
            seenUnderwater++;
        } else {
            seenDry++;
        }
        if (newCycle) {
            cycles++;
        }
        long now = now();
        // Zero marks "not started", so the first report comes at least five seconds after a heart
        // is first in range.
        if (lastReport == 0) {
            lastReport = now;
        }
        if (now - lastReport < 5000) {
            return;
        }
        lastReport = now;
        reports++;
        final class_2338 first = HEARTS.get(0);
        // The level is non-null here because tick returns before calling report when it is null.
        final class_2680 state = mc.field_1687.method_8320(first);
        BetterThanWolvesTilling.LOGGER.info("[{}] Heart of the Sea report {}: camera fog={} "
                        + "(ticks underwater {} / dry {}), beat cycles {}, sounds played {}, frames drawn {}, scale {}-{}, "
                        + "heart {} = {}, distance {}",
                "better-than-ocelots", reports, fog, seenUnderwater, seenDry, cycles, plays, frames,
                frames == 0 ? 0.0F : minScale, maxScale, first, state, Math.sqrt(mc.field_1724.method_5707(class_243.method_24953(first))));
        // Only the window counters reset. reports keeps counting toward the cap of six.
        frames = 0;
        plays = 0;
        cycles = 0;
        seenDry = 0;
        seenUnderwater = 0;
        minScale = Float.MAX_VALUE;
        maxScale = 0;
    }

    private static boolean loggedFound;
    private static boolean loggedSound;

    /**
     * Used when the level or the player is gone: stops every running beat and empties the map.
     */
    private static void stopAll(class_310 mc) {
        for (class_1113 s : PLAYING.values()) {
            mc.method_1483().method_4870(s);
        }
        PLAYING.clear();
    }
}
