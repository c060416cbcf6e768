package ixveren.java.lectern;

import ixveren.java.BetterThanWolvesTilling;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

/**
 * Quill and ink: the utility item used to copy an arcane scroll onto a blank
 * one at a lectern (see {@link LecternScrolls}).
 *
 * <p>Holding right-click with it over a prepared lectern is what writes a
 * copy; each use tick is handed to {@link LecternScrolls#quillUseTick}.  Each
 * finished copy uses one point of durability, so a fresh quill is good for
 * {@value #COPIES_PER_BOTTLE} scrolls.</p>
 */
public class QuillAndInk extends class_1792 {

    /**
     * Null until register() runs; is() and the creative tab both check for that.
     */
    public static class_1792 QUILL_AND_INK;

    /** A fresh quill is good for this many finished copies. */
    public static final int COPIES_PER_BOTTLE = 3;

    /** Effectively "until you let go"; 72000 is vanilla's long-use cap. */
    private static final int MAX_USE_TICKS = 72000;

    public QuillAndInk(class_1792.class_1793 properties) {
        super(properties);
    }

    @Override
    public int method_7881(class_1799 stack, class_1309 entity) {
        // On the client, while this quill is the item in use, report a use time
        // that stays ahead of the remaining ticks.
        if (entity != null && entity.method_37908().method_8608()) {
            // This applies only on the client, while this item is the one in use. Example: with
            // 100 ticks remaining it reports 200; otherwise it reports the fixed cap.
            int catchUp = entity.method_6014();
            if (catchUp > 0 && stack.method_31574(this) && entity.method_6030().method_31574(this)) {
                return catchUp * 2;
            }
        }
        return MAX_USE_TICKS;
    }

    @Override
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8952;
    }

    /** Each use tick advances the copy at the targeted lectern. */
    @Override
    public void method_7852(class_1937 level, class_1309 entity, class_1799 stack, int remainingUseTicks) {
        // All logic runs on the server; quillUseTick returns at once on the client.
        LecternScrolls.quillUseTick(level, entity);
    }

    public static void register() {
        QUILL_AND_INK = class_2378.method_10230(class_7923.field_41178,
            id("quill_and_ink"),
            new QuillAndInk(new class_1792.class_1793().method_7889(1).method_7895(COPIES_PER_BOTTLE)));
        BetterThanWolvesTilling.LOGGER.info("[{}] Registered quill and ink.", "better-than-ocelots");
    }

    /** Adds the quill to its creative tab. */
    public static void registerCreativeTab() {
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060)
            .register(entries -> {
                // Skipped if the tab is built before register() has run.
                if (QUILL_AND_INK != null) entries.method_45421(QUILL_AND_INK);
            });
    }

    /** {@code true} if {@code stack} is THE registered quill and ink. */
    public static boolean is(class_1799 stack) {
        // Always false before register().
        return QUILL_AND_INK != null && stack.method_31574(QUILL_AND_INK);
    }

    private static class_2960 id(String path) {
        return class_2960.method_60655("better-than-ocelots", path);
    }
}
