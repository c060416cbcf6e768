package ixveren.java.loom;

import ixveren.java.BetterThanWolvesTilling;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_2746;
import net.minecraft.class_2754;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * A mechanically powered loom: wool weaves to the matching knit, sugar cane to wicker,
 * hemp fibre to fabric and back, and scoured cut leather to vellum.
 */
public final class LoomMachine {

    /** Namespace of the self-sustainable items woven here. */
    public static final String SS = "self_sustainable";

    /** Powered ticks needed to finish one job. */
    public static final int PROCESS_TICKS = 200;

    /** Input needed per job, by source material. */
    public static final int WOOL_BATCH = 2;
    /**
     * Batches are exact counts. Insertion fills the slot only up to one batch, and a finished job
     * consumes the whole slot.
     */
    public static final int CANE_BATCH = 4;
    public static final int LEATHER_BATCH = 1;

    private static final String[] COLOURS = {
            "white", "orange", "magenta", "light_blue", "yellow", "lime", "pink", "gray",
            "light_gray", "cyan", "purple", "blue", "brown", "green", "red", "black"};

    /** Set while the loom is weaving. */
    public static final class_2746 WORKING = class_2746.method_11825("working");

    /** Which material the slot holds, so the model can show it. */
    public static final class_2754<LoomContent> CONTENT =
            class_2754.method_11850("content", LoomContent.class);

    public static class_2591<LoomMachineBlockEntity> LOOM_MACHINE;

    /**
     * Nine hemp fibre weave into two fabric. Two fabric break back down into nine fibre, and one
     * rope into six.
     */
    public static final int FABRIC_BATCH = 9;
    public static final int FABRIC_YIELD = 2;
    public static final int ROPE_TO_FIBRE = 6;
    public static final int FABRIC_BREAKDOWN_BATCH = 2;
    public static final int FABRIC_TO_FIBRE = 9;

    private LoomMachine() {
    }

    public static void register() {
        LOOM_MACHINE = class_2378.method_10230(class_7923.field_41181,
                class_2960.method_60655("better-than-ocelots", "loom_machine"),
                class_2591.class_2592.method_20528(LoomMachineBlockEntity::new, class_2246.field_10083).method_11034(null));
        BetterThanWolvesTilling.LOGGER.info(
                "[{}] Loom converted to a mechanically powered machine: {} {}:wool -> matching knit, "
                        + "{} sugar cane -> {}:wicker, {} ticks per job, no GUI.",
                "better-than-ocelots", WOOL_BATCH, SS, CANE_BATCH, SS, PROCESS_TICKS);
    }

    public static boolean isHemp(class_1799 s) {
        return is(s, "bwt", "hemp_fiber");
    }

    public static boolean isRope(class_1799 s) {
        return is(s, "bwt", "rope");
    }

    public static boolean isFabric(class_1799 s) {
        return is(s, "bwt", "fabric");
    }

    /** Any plain or dyed self-sustainable wool. */
    public static boolean isWool(class_1799 s) {
        return woolBasePath(s) != null;
    }

    private static boolean is(class_1799 s, String ns, String path) {
        if (s.method_7960()) {
            return false;
        }
        class_2960 id = class_7923.field_41178.method_10221(s.method_7909());
        return id != null && ns.equals(id.method_12836()) && path.equals(id.method_12832());
    }

    /**
     * How many a stack can feed at once.
     */
    public static int batchSizeFor(class_1799 stack) {
        // A result of 0 means the loom refuses the stack. The block entity uses this value both to
        // accept a stack and to limit how far the slot fills.
        if (stack.method_7960()) {
            return 0;
        }
        if (stack.method_31574(class_1802.field_17531)) {
            return CANE_BATCH;
        }
        if (isScouredCutLeather(stack)) {
            return LEATHER_BATCH;
        }
        if (isHemp(stack)) {
            return FABRIC_BATCH;
        }
        if (isRope(stack)) {
            return 1;
        }
        if (isFabric(stack)) {
            return FABRIC_BREAKDOWN_BATCH;
        }
        return isWool(stack) ? WOOL_BATCH : 0;
    }

    /**
     * What the slot's contents weave into, or empty if there is not enough of it.
     */
    public static class_1799 resultFor(class_1799 slot) {
        if (slot.method_7960()) {
            return class_1799.field_8037;
        }
        if (slot.method_31574(class_1802.field_17531)) {
            return slot.method_7947() >= CANE_BATCH
                    ? stack(SS, "wicker", 1) : class_1799.field_8037;
        }
        if (isScouredCutLeather(slot)) {
            return slot.method_7947() >= LEATHER_BATCH
                    ? stack("better-than-ocelots", "vellum", 1) : class_1799.field_8037;
        }
        // Hemp fibre weaves to fabric; rope and fabric break back down to fibre.
        if (isHemp(slot)) {
            return slot.method_7947() >= FABRIC_BATCH ? stack("bwt", "fabric", FABRIC_YIELD) : class_1799.field_8037;
        }
        // Rope needs no count check: its batch is one, so any non-empty rope stack is a job.
        if (isRope(slot)) {
            return stack("bwt", "hemp_fiber", ROPE_TO_FIBRE);
        }
        if (isFabric(slot)) {
            return slot.method_7947() >= FABRIC_BREAKDOWN_BATCH ? stack("bwt", "hemp_fiber", FABRIC_TO_FIBRE) : class_1799.field_8037;
        }
        // For example, "red_wool" weaves to self_sustainable:red_wool_knit and plain "wool" to
        // "wool_knit". If the knit item is not registered, the result is empty.
        String wool = woolBasePath(slot);
        return wool != null && slot.method_7947() >= WOOL_BATCH
                ? stack(SS, wool + "_knit", 1) : class_1799.field_8037;
    }

    /** Looks up an item by id; empty if it is not registered. */
    private static class_1799 stack(String ns, String path, int count) {
        // An unregistered output gives an empty result, which the block entity reads as no job, so
        // the input sits unwoven rather than turning into air.
        class_1792 item = item(ns, path);
        return item == null ? class_1799.field_8037 : new class_1799(item, count);
    }

    /** What the block should show its slot holds. */
    public static LoomContent contentOf(class_1799 slot) {
        if (slot.method_7960()) {
            return LoomContent.EMPTY;
        }
        if (slot.method_31574(class_1802.field_17531)) {
            return LoomContent.CANE;
        }
        if (isScouredCutLeather(slot)) {
            return LoomContent.LEATHER;
        }
        // Fibre, rope and fabric share one look.
        if (isHemp(slot) || isRope(slot) || isFabric(slot)) {
            return LoomContent.NATURAL;
        }
        String wool = woolBasePath(slot);
        return wool != null ? LoomContent.forWoolPath(wool) : LoomContent.EMPTY;
    }

    /**
     * The wool's item path, if the stack is plain or dyed self-sustainable wool.
     */
    private static String woolBasePath(class_1799 stack) {
        // No empty check is needed here: an empty stack's item is air, whose minecraft namespace
        // fails the test below.
        class_2960 id = class_7923.field_41178.method_10221(stack.method_7909());
        if (id == null || !SS.equals(id.method_12836())) {
            return null;
        }
        String path = id.method_12832();
        if (path.equals("wool")) {
            return path;
        }
        // Only these sixteen colours count. Any other "_wool" path in the namespace is not treated
        // as wool.
        for (String colour : COLOURS) {
            if (path.equals(colour + "_wool")) {
                return path;
            }
        }
        return null;
    }

    /**
     * Scoured cut leather from any namespace, under either spelling of its path.
     */
    public static boolean isScouredCutLeather(class_1799 stack) {
        if (stack.method_7960()) {
            return false;
        }
        class_2960 id = class_7923.field_41178.method_10221(stack.method_7909());
        if (id == null) {
            return false;
        }
        String path = id.method_12832();
        // The namespace is not checked, so either spelling from any mod matches.
        return path.equals("leather_scoured_cut") || path.equals("scoured_leather_cut");
    }

    private static class_1792 item(String ns, String path) {
        // Unknown ids come back as air.
        class_1792 item = class_7923.field_41178.method_10223(class_2960.method_60655(ns, path));
        // Treating air as absent stops stack() from building an air stack.
        return item == class_1802.field_8162 ? null : item;
    }
}
