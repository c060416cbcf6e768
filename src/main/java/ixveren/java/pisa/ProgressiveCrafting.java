package ixveren.java.pisa;

import ixveren.java.BetterThanWolvesTilling;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_6862;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * Recognises "progressive crafting" items: anything carrying the mod's
 * {@code progressive_crafting} item tag plus anything that extends BTWR's
 * {@code ProgressiveCraftingItem} class.
 */
public final class ProgressiveCrafting {

    private ProgressiveCrafting() {
    }

    /** The mod's progressive crafting item tag. */
    public static final class_6862<class_1792> PROGRESSIVE_CRAFTING = class_6862.method_40092(
            class_7924.field_41197, BetterThanWolvesTilling.id("progressive_crafting"));

    /**
     * BTWR's progressive crafting base class, matched by name so that items
     * extending it are recognised without a hard dependency on BTWR.
     */
    private static final String BTWR_BASE = "org.btwr.shared_library.api.item.ProgressiveCraftingItem";

    /** Per-item cache of the "walk the superclass chain" result. */
    private static final Map<class_1792, Boolean> BTWR_CACHE = new ConcurrentHashMap<>();

    /**
     * Audit every registered item against the same two detection rules
     * {@link #isProgressive} uses, and log the matches separately, so the tag
     * and the base-class check can be verified independently.
     */
    public static void logMatches() {
        List<String> byTag = new ArrayList<>();
        List<String> byClass = new ArrayList<>();
        for (class_1792 item : class_7923.field_41178) {
            String id = class_7923.field_41178.method_10221(item).toString();
            // The tag check runs on a fresh stack because the tag lookup is a stack method.
            if (new class_1799(item).method_31573(PROGRESSIVE_CRAFTING)) {
                byTag.add(id);
            }
            // Both checks run for every item, so an item matching both rules appears in both
            // lists.
            if (isBtwrProgressive(item)) {
                byClass.add(id);
            }
        }
        BetterThanWolvesTilling.LOGGER.info(
                "[{}] Progressive crafting items: {} by tag {}, {} by base class {} (the lists overlap; if the base-class list is empty the class walk is not working and the tag is carrying the feature on its own).",
                "better-than-ocelots", byTag.size(), byTag, byClass.size(), byClass);
        // Warn only when both rules found nothing; one empty list alone is reported in the info
        // line above.
        if (byTag.isEmpty() && byClass.isEmpty()) {
            BetterThanWolvesTilling.LOGGER.warn(
                    "[{}] NO progressive crafting items were found - the speedup can never trigger.",
                    "better-than-ocelots");
        }
    }

    /** True if {@code stack} holds a progressive crafting item. */
    public static boolean isProgressive(class_1799 stack) {
        // Null and empty stacks never count as progressive.
        if (stack == null || stack.method_7960()) {
            return false;
        }
        // The tag is checked first, so the cache is only consulted when the tag misses.
        return stack.method_31573(PROGRESSIVE_CRAFTING) || isBtwrProgressive(stack.method_7909());
    }

    /** True if the item's class (or any superclass) is BTWR's ProgressiveCraftingItem. */
    private static boolean isBtwrProgressive(class_1792 item) {
        // An item's class never changes, so the first result holds for the item's lifetime; the
        // concurrent map keeps parallel callers safe.
        return BTWR_CACHE.computeIfAbsent(item, ProgressiveCrafting::extendsBtwr);
    }

    private static boolean extendsBtwr(class_1792 item) {
        // Only the superclass chain is walked, up to Object and then null. A class only
        // implementing an interface of that name never matches.
        for (Class<?> c = item.getClass(); c != null; c = c.getSuperclass()) {
            // Matching by name needs no class literal, so this works whether or not that class is
            // present.
            if (BTWR_BASE.equals(c.getName())) {
                return true;
            }
        }
        return false;
    }
}
