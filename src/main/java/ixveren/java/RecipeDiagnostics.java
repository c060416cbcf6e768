package ixveren.java;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * Investigation harness: reports how many items each ingredient tag contains at server start, so
 * a crafting recipe that will not show can be traced to an empty tag rather than a bad recipe. An
 * empty tag is NOT a load error - the recipe still loads but can never be crafted, which is why it
 * is worth checking by size rather than hunting for exceptions.
 *
 * <p>The control tags are there to make the report interpretable. {@code minecraft:planks} and
 * {@code minecraft:wooden_slabs} are vanilla and can never legitimately be empty, so if either
 * reads 0 the diagnostic itself is broken (most likely running before the tags were bound rather
 * than after) and nothing else in the report can be trusted.</p>
 */
public final class RecipeDiagnostics {
    private RecipeDiagnostics() {}

    /**
     * Insertion order is kept, so the controls always print first.
     */
    private static final Map<String, String> WATCHED = new LinkedHashMap<>();

    static {
        // CONTROL - vanilla, cannot legitimately be empty. Proves the timing is right.
        WATCHED.put("minecraft:planks", "CONTROL - vanilla, must never be empty");
        // Control status comes only from the description starting with "CONTROL". Rewording it
        // turns a control into an ordinary watched tag.
        WATCHED.put("minecraft:wooden_slabs", "CONTROL - vanilla plank slabs");

        // This mod's own tags and the world datapack's.
        WATCHED.put("better-than-ocelots:stone_bricks",
                "11 of this mod's recipes (anchor, hand crank, turntable, hibachi, buddy block, "
                        + "detector block, block dispenser, chopping block, aqueduct, lever, dispenser)");
        // Keys must be full "namespace:path" ids; they are parsed at report time.
        WATCHED.put("better-than-ocelots:small_stones",
                "world datapack - stone tools and the chisel");
        WATCHED.put("better-than-ocelots:bookshelf_frame", "world datapack");

        // Other mods' tags.
        WATCHED.put("bwt:wooden_siding_blocks", "better_with_time - this mod's fletching table");
        WATCHED.put("tough_environment:small_stones", "tough_environment's own small stone tag");
    }

    public static void register() {
        // Runs at SERVER_STARTED, after tags are bound; earlier timing makes the controls read
        // empty.
        ServerLifecycleEvents.SERVER_STARTED.register(server -> report());
    }

    private static void report() {
        List<String> sizes = new ArrayList<>();
        List<String> empty = new ArrayList<>();
        boolean controlsOk = true;

        for (Map.Entry<String, String> entry : WATCHED.entrySet()) {
            class_6862<class_1792> tag = class_6862.method_40092(class_7924.field_41197, class_2960.method_60654(entry.getKey()));
            // -1 marks a tag that is not defined at all.
            int size = class_7923.field_41178.method_40266(tag)
                    .map(set -> set.method_40247())
                    .orElse(-1);
            sizes.add(entry.getKey() + "=" + (size < 0 ? "UNDEFINED" : size));

            boolean control = entry.getValue().startsWith("CONTROL");
            // Covers both empty (0) and undefined (-1).
            if (size <= 0) {
                // Controls never go into the empty list; they only clear controlsOk.
                if (control) {
                    controlsOk = false;
                } else {
                    empty.add(entry.getKey() + " (" + entry.getValue() + ")");
                }
            }
        }

        BetterThanWolvesTilling.LOGGER.info("[{}] Ingredient tag sizes at server start: {}", "better-than-ocelots", sizes);

        // A failed control suppresses the empty-tag warning, even if real empty tags were found.
        if (!controlsOk) {
            BetterThanWolvesTilling.LOGGER.warn("[{}] A VANILLA CONTROL TAG READ EMPTY, so this whole report is unreliable - the check is running at the wrong time, not the pack's tags failing. Ignore the rest of this and fix the diagnostic.", "better-than-ocelots");
            return;
        }
        if (empty.isEmpty()) {
            BetterThanWolvesTilling.LOGGER.info("[{}] Every watched ingredient tag is populated (controls agree), so a recipe that cannot be crafted is NOT an empty-tag problem.", "better-than-ocelots");
            return;
        }
        BetterThanWolvesTilling.LOGGER.warn("[{}] {} INGREDIENT TAG(S) EMPTY OR UNDEFINED while the vanilla controls are fine - so this is real. Every recipe built on one of these still exists and still loads, but can never be crafted and draws as an empty slot in a recipe viewer: {}",
                "better-than-ocelots", empty.size(), empty);
    }
}
