package ixveren.java.lectern;

import ixveren.java.ArcaneScrollItem;
import ixveren.java.ArcaneScrolls;
import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.ModAttachments;

import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2754;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3542;
import net.minecraft.class_3715;
import net.minecraft.class_5819;
import net.minecraft.class_7923;
import net.minecraft.class_9062;

/**
 * Copying arcane scrolls into empty ones at a lectern.
 *
 * <p>Place an arcane scroll and an empty scroll on a lectern and hold
 * right-click with a {@link QuillAndInk} to write out a copy.  Writing takes
 * {@value #COPY_TICKS} ticks (about 2 min 30 s of work), shown as the
 * {@code bto_vellum} blockstate walking through {@value #WRITE_STAGES}
 * stages.  If you stop early, the progress stays on the lectern.  A finished
 * copy is tied shut with a piece of string or a hemp fibre; clicking the tied
 * pair hands back both the original and the copy.</p>
 *
 * <h2>What goes on the lectern</h2>
 *
 * <ul>
 *   <li><b>{@code bto_scroll}</b> - {@code none}, {@code open} (a spread arcane
 *       scroll), or one of four tied shapes matching the enchantment's family:
 *       {@code closed_tool} / {@code closed_armor} / {@code closed_weapon} /
 *       {@code closed_bow}.</li>
 *   <li><b>{@code bto_vellum}</b> - the sheet being written:
 *       {@code none}, {@code w0}-{@code w11} (further along the longer you
 *       work; {@code w0} is a bare sheet), {@code written}, and the same
 *       {@code closed_*} shapes.</li>
 * </ul>
 *
 * <p>Vellum and scroll are independent properties because they can be taken
 * off independently.  The lectern block's own {@code has_book} property is
 * never touched.</p>
 */
public final class LecternScrolls {

    /**
     * Ticks the quill has to be held to finish one copy (20 TPS, so 3 000 is
     * exactly 150 s).
     */
    public static final int COPY_TICKS = 3000;

    /** Number of vellum stages between blank and written. */
    public static final int WRITE_STAGES = 12;

    /**
     * Never instantiated; every member is static.
     */
    private LecternScrolls() {
    }

    // ── the two properties ────────────────────────────────────────────────────────────────

    /** The arcane scroll being copied: open while on the desk, tied shut once bound. */
    public static final class_2754<ScrollSlot> SCROLL = class_2754.method_11850("bto_scroll", ScrollSlot.class);

    /** The sheet being written, and the tied shapes matching {@code SCROLL}. */
    public static final class_2754<VellumSlot> VELLUM = class_2754.method_11850("bto_vellum", VellumSlot.class);

    /**
     * Constant names are the blockstate values; renaming one changes what saved worlds and models
     * refer to.
     */
    public enum ScrollSlot implements class_3542 {
        NONE("none"),
        OPEN("open"),
        CLOSED_ARMOR("closed_armor"),
        CLOSED_WEAPON("closed_weapon"),
        CLOSED_TOOL("closed_tool"),
        CLOSED_BOW("closed_bow");

        private final String name;
        ScrollSlot(String name) { this.name = name; }
        @Override public String method_15434() { return name; }
    }

    /**
     * W0 to W11 must stay contiguous and in order, because forProgress indexes them by ordinal
     * offset from W0.
     */
    public enum VellumSlot implements class_3542 {
        NONE("none"),
        W0("w0"), W1("w1"), W2("w2"), W3("w3"), W4("w4"), W5("w5"),
        W6("w6"), W7("w7"), W8("w8"), W9("w9"), W10("w10"), W11("w11"),
        WRITTEN("written"),
        CLOSED_ARMOR("closed_armor"),
        CLOSED_WEAPON("closed_weapon"),
        CLOSED_TOOL("closed_tool"),
        CLOSED_BOW("closed_bow");

        private final String name;
        VellumSlot(String name) { this.name = name; }
        @Override public String method_15434() { return name; }

        /**
         * The four tied shapes; only these count as a bound pair.
         */
        public boolean isClosed()  { return this == CLOSED_ARMOR || this == CLOSED_WEAPON || this == CLOSED_TOOL || this == CLOSED_BOW; }
        /**
         * True for W0 to W11 only: a sheet that is blank or part written.
         */
        public boolean isWriting() { return this != NONE && this != WRITTEN && !isClosed(); }
        public boolean isWritten() { return this == WRITTEN; }

        /** Stage for a given number of elapsed ticks, clamped. */
        static VellumSlot forProgress(int ticks) {
            // The long product keeps a large tick count from overflowing. Example: 250 ticks give
            // 250 * 12 / 3000 = 1, so W1; 2999 ticks give 11; 3000 would give 12, which the clamp
            // turns back into 11.
            int stage = (int) ((long) ticks * WRITE_STAGES / COPY_TICKS);
            if (stage < 0) stage = 0;
            if (stage > WRITE_STAGES - 1) stage = WRITE_STAGES - 1;
            return values()[W0.ordinal() + stage];
        }
    }

    /**
     * A null or unrecognised family falls back to the tool shape. It must map the same way as
     * closedVellumFor so both halves of a tied pair match.
     */
    private static ScrollSlot closedScrollFor(String type) {
        if (type == null) return ScrollSlot.CLOSED_TOOL;
        return switch (type) {
            case "armor" -> ScrollSlot.CLOSED_ARMOR;
            case "weapon" -> ScrollSlot.CLOSED_WEAPON;
            case "bow" -> ScrollSlot.CLOSED_BOW;
            default -> ScrollSlot.CLOSED_TOOL;
        };
    }

    private static VellumSlot closedVellumFor(String type) {
        if (type == null) return VellumSlot.CLOSED_TOOL;
        return switch (type) {
            case "armor" -> VellumSlot.CLOSED_ARMOR;
            case "weapon" -> VellumSlot.CLOSED_WEAPON;
            case "bow" -> VellumSlot.CLOSED_BOW;
            default -> VellumSlot.CLOSED_TOOL;
        };
    }

    /** Anything which can tie a scroll shut: string or hemp fibre. */
    private static boolean isBinding(class_1799 stack) {
        if (stack.method_7960()) return false;
        if (stack.method_31574(class_1802.field_8276)) return true;
        // Hemp fibre comes from other mods under varying names, so match the registry path.
        class_2960 id = class_7923.field_41178.method_10221(stack.method_7909());
        if (id == null) return false;
        String path = id.method_12832();
        // Only these three spellings count; any other fibre name is not a binding.
        return path.equals("hemp_fiber") || path.equals("hemp_fibre") || path.equals("hemp_fibers");
    }

    // ── interaction ───────────────────────────────────────────────────────────────────────

    /** Each diagnostic line is logged only once per launch. */
    private static boolean loggedServerPlace = false;
    private static boolean loggedClientSees  = false;

    /**
     * The lectern's right-click.  Returns {@code null} (pass through) when the
     * block's own book interaction should get the click instead.
     */
    public static class_9062 onUse(class_1799 stack, class_2680 state, class_1937 level,
                            class_2338 pos, class_1657 player, class_1268 hand) {
        if (!state.method_28498(SCROLL) || !state.method_28498(VELLUM)) {
            // This flag is shared with logPlacedOnce, so whichever fires first silences the other
            // for the rest of the launch.
            if (!loggedServerPlace) {
                loggedServerPlace = true;
                BetterThanWolvesTilling.LOGGER.warn(
                    "[{}] A lectern at {} has no bto_scroll/bto_vellum property - the state injection did NOT apply. State: {}",
                    "better-than-ocelots", pos, state);
            }
            return null; // the properties are missing; leave the lectern alone
        }
        // The book interaction wins: never block reading.
        if (state.method_11654(class_3715.field_17366)) return null;

        ScrollSlot scrollSlot = state.method_11654(SCROLL);
        VellumSlot vellumSlot = state.method_11654(VELLUM);
        boolean client = level.method_8608();

        // Logged once on the client, to tell a missing model from a missing blockstate.
        if (client && !loggedClientSees && (scrollSlot != ScrollSlot.NONE || vellumSlot != VellumSlot.NONE)) {
            loggedClientSees = true;
            BetterThanWolvesTilling.LOGGER.info(
                "[{}] CLIENT sees a loaded lectern at {}: {} (logged once - if this line appears and no scroll is drawn, the blockstate is correct and the MODEL is what is not loading).",
                "better-than-ocelots", pos, state);
        }

        // ── place a scroll ──
        if (scrollSlot == ScrollSlot.NONE && stack.method_7909() instanceof ArcaneScrollItem scroll
            && (!(vellumSlot.isWritten() || vellumSlot.isClosed()) || enchantAt(level, pos).equals(scroll.enchantId()))) {
            if (!client) {
                // The enchantment lives in the block entity, not the blockstate, so every later
                // hand-back reads it from there.
                setEnchant(level, pos, scroll.enchantId());
                setProgress(level, pos, 0);
                put(level, pos, state.method_11657(SCROLL, ScrollSlot.OPEN));
                play(level, pos, class_3417.field_17481, 0.8f, 1.0f);
                consume(player, stack);
                logPlacedOnce(level, pos);
            }
            // Both sides return a result, but the state changes, sounds and item use above happen
            // on the server only.
            return class_9062.method_55644(client);
        }
        // ── place a blank vellum ──
        if (vellumSlot == VellumSlot.NONE && EmptyScroll.is(stack)) {
            if (!client) {
                setProgress(level, pos, 0);
                // A new sheet always starts blank with zero progress.
                put(level, pos, state.method_11657(VELLUM, VellumSlot.W0));
                play(level, pos, class_3417.field_17481, 0.8f, 0.8f);
                consume(player, stack);
                logPlacedOnce(level, pos);
            }
            return class_9062.method_55644(client);
        }
        // Nothing on the desk: let the lectern handle the click.
        if (scrollSlot == ScrollSlot.NONE && vellumSlot == VellumSlot.NONE) return null;

        // ── bound pair: any click unties it, handing back the copy and the original ──
        if (vellumSlot.isClosed()) {
            if (!client) {
                // Read before clear() wipes the stored enchantment; both returned scrolls are
                // built from it.
                String enchant = enchantAt(level, pos);
                give(level, pos, player, scrollStack(enchant));
                // The original comes back only if it is still on the desk; it can be taken before
                // binding.
                if (scrollSlot != ScrollSlot.NONE) give(level, pos, player, scrollStack(enchant));
                clear(level, pos);
                put(level, pos, state.method_11657(SCROLL, ScrollSlot.NONE).method_11657(VELLUM, VellumSlot.NONE));
                play(level, pos, class_3417.field_17481, 0.9f, 1.3f);
            }
            return class_9062.method_55644(client);
        }
        // ── finished copy: string or fibre binds it, anything else takes the original back ──
        if (vellumSlot.isWritten()) {
            if (isBinding(stack)) {
                if (!client) {
                    // The tied shape follows the stored enchantment's family, not the binding
                    // item.
                    String type = ArcaneScrolls.typeOf(enchantAt(level, pos));
                    consume(player, stack);
                    put(level, pos, state
                        .method_11657(SCROLL, scrollSlot == ScrollSlot.NONE ? ScrollSlot.NONE : closedScrollFor(type))
                        .method_11657(VELLUM, closedVellumFor(type)));
                    play(level, pos, class_3417.field_17481, 0.9f, 0.7f);
                    level.method_8396(null, pos, class_3417.field_17710, class_3419.field_15245, 0.5f, 1.4f);
                }
                return class_9062.method_55644(client);
            }
            if (scrollSlot != ScrollSlot.NONE) {
                if (!client) {
                    give(level, pos, player, scrollStack(enchantAt(level, pos)));
                    put(level, pos, state.method_11657(SCROLL, ScrollSlot.NONE));
                    play(level, pos, class_3417.field_17481, 0.8f, 1.2f);
                }
                return class_9062.method_55644(client);
            }
            return class_9062.field_47729; // nothing more to take
        }
        // ── a copy in progress ──
        if (scrollSlot == ScrollSlot.OPEN && vellumSlot.isWriting()) {
            if (QuillAndInk.is(stack)) {
                // Only the server records the packed target; quillUseTick reads it there each
                // tick.
                if (!client) player.setAttached(ModAttachments.LECTERN_QUILL_TARGET, pos.method_10063());
                player.method_6019(hand); // starts the quill's long use on either side
                return class_9062.field_47729;
            }
            // Any other item hands everything back. The part-written sheet returns as a blank
            // empty scroll and its progress is lost.
            if (!client) collect(level, pos, state, player); // part with the page early
            return class_9062.method_55644(client);
        }
        // Only one item is on the desk here (an open scroll or an unfinished sheet), and it is
        // handed back.
        if (!client) collect(level, pos, state, player);      // anything else: take it all back
        return class_9062.method_55644(client);
    }

    /**
     * Sneak-click: takes back the scroll and any unfinished sheet.  Returns
     * whether it handled the click.
     */
    public static boolean sneakRemove(class_1937 level, class_2338 pos, class_2680 state, class_1657 player) {
        // The client never claims the sneak-click; the server decides.
        if (level.method_8608()) return false;
        if (!state.method_28498(SCROLL) || !state.method_28498(VELLUM)) return false;
        if (state.method_11654(class_3715.field_17366)) return false;

        ScrollSlot scrollSlot = state.method_11654(SCROLL);
        VellumSlot vellumSlot = state.method_11654(VELLUM);
        boolean tookScroll = scrollSlot != ScrollSlot.NONE;
        boolean tookSheet  = vellumSlot.isWriting(); // a finished or bound copy stays on the desk
        if (!tookScroll && !tookSheet) return false;

        class_2680 next = state;
        if (tookScroll) {
            give(level, pos, player, scrollStack(enchantAt(level, pos)));
            next = next.method_11657(SCROLL, ScrollSlot.NONE);
        }
        if (tookSheet) {
            give(level, pos, player, EmptyScroll.EMPTY_SCROLL == null ? class_1799.field_8037 : new class_1799(EmptyScroll.EMPTY_SCROLL));
            next = next.method_11657(VELLUM, VellumSlot.NONE);
        }
        setProgress(level, pos, 0);
        // The stored enchantment is wiped only when the desk ends up empty. A finished or tied
        // copy left behind still needs it to become the right scroll.
        if (next.method_11654(SCROLL) == ScrollSlot.NONE && next.method_11654(VELLUM) == VellumSlot.NONE) clear(level, pos);
        put(level, pos, next);
        play(level, pos, class_3417.field_17481, 0.8f, 1.2f);
        return true;
    }

    // ── the quill's long use ──────────────────────────────────────────────────────────────

    /** Called every tick while the quill is used over a lectern. */
    public static void quillUseTick(class_1937 level, class_1309 entity) {
        if (level.method_8608() || !(entity instanceof class_1657 player)) return;

        // No recorded target means the quill was raised away from a lectern, so the use ends at
        // once.
        long packed = player.getAttachedOrElse(ModAttachments.LECTERN_QUILL_TARGET, NO_TARGET);
        if (packed == NO_TARGET) { entity.method_6021(); return; }
        class_2338 pos = class_2338.method_10092(packed);
        // Squared distance from the block's centre: 36 is six blocks.
        if (player.method_5649(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5) > 36.0) {
            stopWork(player); return; // wandered off mid-stroke
        }
        class_2680 state = level.method_8320(pos);
        // The target must still be a lectern with an open scroll and a sheet still being written;
        // anything else ends the work.
        if (!state.method_27852(class_2246.field_16330) || !state.method_28498(SCROLL) || !state.method_28498(VELLUM)
            || state.method_11654(SCROLL) != ScrollSlot.OPEN || !state.method_11654(VELLUM).isWriting()) {
            stopWork(player); return; // the scroll changed under the quill
        }
        copyTick(level, pos, state, player);
    }

    private static void stopWork(class_1657 player) {
        // Clearing the target makes any later use of the quill stop on its first tick.
        player.setAttached(ModAttachments.LECTERN_QUILL_TARGET, NO_TARGET);
        player.method_6021();
    }

    /** Stored as the quill target when the player is not writing at any lectern. */
    public static final long NO_TARGET = Long.MIN_VALUE;

    /**
     * One held tick of writing. Progress lives on the block entity, so it resumes where it
     * stopped, even for another player.
     */
    private static void copyTick(class_1937 level, class_2338 pos, class_2680 state, class_1657 player) {
        class_2586 lectern = level.method_8321(pos);
        // Without a block entity nothing is counted.
        if (lectern == null) return;
        int progress = lectern.getAttachedOrElse(ModAttachments.LECTERN_COPY_PROGRESS, 0) + 1;

        class_5819 rng = level.method_8409();
        // Periods of 8, 29 and 43 ticks share no factor, so the sounds rarely coincide. The
        // scratch plays at volume 0.25 or 0.5, with pitch 1.75 varied by up to ±0.25.
        if (progress % 8 == 0) play(level, pos, class_3417.field_17481, 0.25f + 0.25f * rng.method_43048(2), 1.75f + (rng.method_43057() - rng.method_43057()) * 0.25f);
        if (progress % 29 == 0) play(level, pos, class_3417.field_50093, 0.45f, 0.8f + rng.method_43057() * 0.4f);
        if (progress % 43 == 0) play(level, pos, class_3417.field_17710, 0.4f, 0.9f + rng.method_43057() * 0.3f);
        if (level instanceof class_3218 server && progress % 10 == 0) {
            server.method_14199(class_2398.field_11215, pos.method_10263() + 0.5, pos.method_10264() + 1.15, pos.method_10260() + 0.5, 2, 0.3, 0.1, 0.3, 0.02);
        }

        if (progress >= COPY_TICKS) {
            // Copy finished: the sheet is written and the quill loses a charge.
            String enchant = enchantAt(level, pos);
            // Progress is zeroed so the written sheet starts no stale count.
            setProgress(level, pos, 0);
            put(level, pos, state.method_11657(VELLUM, VellumSlot.WRITTEN));
            level.method_8396(null, pos, class_3417.field_14793.comp_349(), class_3419.field_15245, 1.0f, 1.6f);
            if (level instanceof class_3218 server) {
                server.method_14199(class_2398.field_11207, pos.method_10263() + 0.5, pos.method_10264() + 1.2, pos.method_10260() + 0.5, 20, 0.25, 0.25, 0.25, 0.03);
            }
            // This runs before stopWork, while the hand of the ongoing use is still the one
            // spendQuill reads.
            spendQuill(player);
            stopWork(player);
            BetterThanWolvesTilling.LOGGER.info("[{}] Lectern at {} finished copying a {} scroll.", "better-than-ocelots", pos, enchant);
            return;
        }

        setProgress(level, pos, progress);
        // The stage is recomputed every tick, but the state is only rewritten when it changes,
        // about every 250 ticks.
        VellumSlot want = VellumSlot.forProgress(progress);
        if (state.method_11654(VELLUM) != want) put(level, pos, state.method_11657(VELLUM, want));
    }

    /** Uses one charge of the quill in the active hand; a dry quill becomes an empty one. */
    private static void spendQuill(class_1657 player) {
        class_1268 hand = player.method_6058();
        class_1799 quill = player.method_5998(hand);
        // If the hand no longer holds the quill, the copy still finishes but no charge is spent.
        if (!QuillAndInk.is(quill)) return;
        int dried = quill.method_7919() + 1;
        // Damage counts used charges. With a maximum of 3, charges go 0, 1, 2; the third copy
        // reaches 3 and swaps in an empty quill.
        if (dried >= quill.method_7936()) {
            player.method_6122(hand, EmptyQuillAndInk.stack());
            player.method_37908().method_8396(null, player.method_24515(), class_3417.field_14826, class_3419.field_15248, 0.7f, 1.3f);
        } else {
            quill.method_7974(dried);
        }
    }

    // ── taking it all back ────────────────────────────────────────────────────────────────

    /** Gives the player everything on the desk and clears it. */
    private static void collect(class_1937 level, class_2338 pos, class_2680 state, class_1657 player) {
        String enchant = enchantAt(level, pos);
        ScrollSlot scrollSlot = state.method_11654(SCROLL);
        VellumSlot vellumSlot = state.method_11654(VELLUM);
        if (scrollSlot != ScrollSlot.NONE) give(level, pos, player, scrollStack(enchant));
        if (vellumSlot.isWriting()) give(level, pos, player, EmptyScroll.EMPTY_SCROLL == null ? class_1799.field_8037 : new class_1799(EmptyScroll.EMPTY_SCROLL));
        clear(level, pos);
        put(level, pos, state.method_11657(SCROLL, ScrollSlot.NONE).method_11657(VELLUM, VellumSlot.NONE));
        play(level, pos, class_3417.field_17481, 0.8f, 1.2f);
    }

    /** Drops what was on the desk when the lectern is removed on the server. */
    public static void dropContents(class_1937 level, class_2338 pos, class_2680 oldState) {
        // This needs the block entity still at pos. Without it, no enchantment is found and no
        // scroll drops.
        if (level.method_8608() || !oldState.method_28498(SCROLL) || !oldState.method_28498(VELLUM)) return;
        String enchant = enchantAt(level, pos);
        if (oldState.method_11654(SCROLL) != ScrollSlot.NONE) popResource(level, pos, scrollStack(enchant));
        VellumSlot vellumSlot = oldState.method_11654(VELLUM);
        // A written or tied sheet drops as a full scroll of the stored enchantment; an unfinished
        // one drops blank.
        if (vellumSlot.isClosed() || vellumSlot.isWritten()) {
            popResource(level, pos, scrollStack(enchant));
        } else if (vellumSlot.isWriting()) {
            popResource(level, pos, EmptyScroll.EMPTY_SCROLL == null ? class_1799.field_8037 : new class_1799(EmptyScroll.EMPTY_SCROLL));
        }
    }

    // ── helpers ───────────────────────────────────────────────────────────────────────────

    /** Sets the state with block updates sent to neighbours and clients (flags 3). */
    private static void put(class_1937 level, class_2338 pos, class_2680 state) {
        level.method_8652(pos, state, 3);
    }

    private static void logPlacedOnce(class_1937 level, class_2338 pos) {
        if (loggedServerPlace) return; // only ever one
        loggedServerPlace = true;
        class_2680 after = level.method_8320(pos);
        BetterThanWolvesTilling.LOGGER.info(
            "[{}] Lectern at {} now reads {} (logged once per launch). " +
            "If the scroll is not DRAWN but this line shows bto_scroll/bto_vellum set, the blockstate works and the resource pack that owns lectern.json is the problem.",
            "better-than-ocelots", pos, after);
    }

    private static class_1799 scrollStack(String enchant) {
        // An empty or unknown enchantment yields an empty stack, which give and popResource skip.
        if (enchant == null || enchant.isEmpty()) return class_1799.field_8037;
        class_1792 item = ArcaneScrolls.scrollFor(enchant);
        return item == null ? class_1799.field_8037 : new class_1799(item);
    }

    private static String enchantAt(class_1937 level, class_2338 pos) {
        class_2586 lectern = level.method_8321(pos);
        // Returns "" when there is no block entity or nothing is recorded.
        return lectern == null ? "" : lectern.getAttachedOrElse(ModAttachments.LECTERN_SCROLL_ENCHANT, "");
    }

    private static void setEnchant(class_1937 level, class_2338 pos, String enchant) {
        class_2586 lectern = level.method_8321(pos);
        if (lectern == null) return;
        lectern.setAttached(ModAttachments.LECTERN_SCROLL_ENCHANT, enchant == null ? "" : enchant);
        // Marked changed so the attachment is saved.
        lectern.method_5431();
    }

    private static void setProgress(class_1937 level, class_2338 pos, int ticks) {
        class_2586 lectern = level.method_8321(pos);
        if (lectern == null) return;
        lectern.setAttached(ModAttachments.LECTERN_COPY_PROGRESS, ticks);
        lectern.method_5431();
    }

    private static void clear(class_1937 level, class_2338 pos) {
        class_2586 lectern = level.method_8321(pos);
        if (lectern == null) return;
        lectern.setAttached(ModAttachments.LECTERN_SCROLL_ENCHANT, "");
        lectern.setAttached(ModAttachments.LECTERN_COPY_PROGRESS, 0);
        lectern.method_5431();
    }

    private static void consume(class_1657 player, class_1799 stack) {
        // Players with instabuild abilities keep the item.
        if (!player.method_31549().field_7477) stack.method_7934(1);
    }

    private static void give(class_1937 level, class_2338 pos, class_1657 player, class_1799 stack) {
        if (stack.method_7960()) return;
        // If the inventory can't take it, it drops above the lectern instead.
        if (!player.method_31548().method_7394(stack)) popResource(level, pos, stack);
    }

    private static void popResource(class_1937 level, class_2338 pos, class_1799 stack) {
        if (!stack.method_7960()) class_2248.method_9577(level, pos.method_10084(), stack);
    }

    private static void play(class_1937 level, class_2338 pos, class_3414 sound, float volume, float pitch) {
        level.method_8396(null, pos, sound, class_3419.field_15245, volume, pitch);
    }

    /** Logs a summary of the feature at startup. */
    public static void announce() {
        // Integer division: 3000 / 20 = 150 s and 3000 / 12 = 250 ticks per stage.
        BetterThanWolvesTilling.LOGGER.info(
            "[{}] Lectern scroll copying enabled: arcane scroll + empty scroll on the desk, hold right-click with a quill and ink for {} ticks (~{}s at 20 TPS), {} writing stages " +
            "(one black pixel each, ~{} ticks apart), then string or hemp fibre to untie both.",
            "better-than-ocelots", COPY_TICKS, COPY_TICKS / 20, WRITE_STAGES, COPY_TICKS / WRITE_STAGES);
    }
}
