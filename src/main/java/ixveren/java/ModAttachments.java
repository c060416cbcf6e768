/*
 * Declares the mod's data attachment types, each created through the Fabric attachment registry
 * under a mod id and shaped by its builder. initializer gives the value a holder reads before
 * anything is attached, persistent saves the value with its holder through the given codec, and
 * syncWith sends it to clients through a packet codec, either only to the holder itself when it is
 * a player (targetOnly) or to every client tracking it (all). Types without persistent live only
 * in server memory and fall back to their default after the holder is reloaded. copyOnDeath copies
 * the value to the new entity on respawn or conversion. All types are created during class
 * initialization, so nothing exists until the class is first touched.
 */
package ixveren.java;

import ixveren.java.reef.ReefTarget;

import com.mojang.serialization.Codec;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentSyncPredicate;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.class_9135;

public final class ModAttachments {
    private ModAttachments() {
    }

    /**
     * Not saved, so it returns to -1 after its holder reloads. targetOnly sends updates only to
     * the holder when it is a player, so other clients keep reading the -1 default.
     */
    public static final AttachmentType<Integer> HEADCRAB_SQUID_ID = AttachmentRegistry.create(
            BetterThanWolvesTilling.id("headcrab_squid_id"),
            builder -> builder
                    .initializer(() -> -1)
                    .syncWith(class_9135.field_48550,
                            AttachmentSyncPredicate.targetOnly())
    );

    /**
     * Defaults to an empty string, is saved with its holder, and is never synced, so only the
     * server can read it.
     */
    public static final AttachmentType<String> LECTERN_SCROLL_ENCHANT = AttachmentRegistry.create(
            BetterThanWolvesTilling.id("lectern_scroll_enchant"),
            builder -> builder
                    .initializer(() -> "")
                    .persistent(Codec.STRING)
    );

    /**
     * Saved integer starting at 0. It has no sync, so client code cannot rely on it.
     */
    public static final AttachmentType<Integer> LECTERN_COPY_PROGRESS = AttachmentRegistry.create(
            BetterThanWolvesTilling.id("lectern_copy_progress"),
            builder -> builder
                    .initializer(() -> 0)
                    .persistent(Codec.INT)
    );

    /**
     * Neither saved nor synced: it exists only in server memory and is back to 0 whenever its
     * holder is reloaded.
     */
    public static final AttachmentType<Long> LECTERN_LAST_USE = AttachmentRegistry.create(
            BetterThanWolvesTilling.id("lectern_last_use"),
            builder -> builder
                    .initializer(() -> 0L)
    );

    /**
     * Defaults to Long.MIN_VALUE rather than 0, so a stored 0 can be told apart from the unset
     * state. Like LECTERN_LAST_USE it is neither saved nor synced.
     */
    public static final AttachmentType<Long> LECTERN_QUILL_TARGET = AttachmentRegistry.create(
            BetterThanWolvesTilling.id("lectern_quill_target"),
            builder -> builder.initializer(() -> Long.MIN_VALUE)
    );

    /**
     * Same shape as LECTERN_LAST_USE: an in-memory long starting at 0 that is lost on reload.
     */
    public static final AttachmentType<Long> SPARSE_FALLBACK_UNTIL = AttachmentRegistry.create(
            BetterThanWolvesTilling.id("sparse_fallback_until"),
            builder -> builder
                    .initializer(() -> 0L)
    );

    /**
     * Same default and lack of saving as HEADCRAB_SQUID_ID, but synced to every tracking client
     * instead of only the holder.
     */
    public static final AttachmentType<Integer> SQUID_GRAB_TARGET_ID = AttachmentRegistry.create(
            BetterThanWolvesTilling.id("squid_grab_target_id"),
            builder -> builder
                    .initializer(() -> -1)
                    .syncWith(class_9135.field_48550,
                            AttachmentSyncPredicate.all())
    );

    /**
     * Saved, carried across respawn by copyOnDeath, and synced only to the player it is attached
     * to.
     */
    public static final AttachmentType<Boolean> PHANTOM_HUNT = AttachmentRegistry.create(
            BetterThanWolvesTilling.id("phantom_hunt"),
            builder -> builder
                    .initializer(() -> false)
                    .persistent(Codec.BOOL)
                    .copyOnDeath()
                    .syncWith(class_9135.field_48547,
                            AttachmentSyncPredicate.targetOnly())
    );

    /**
     * Saved but never synced, so only the server sees it.
     */
    public static final AttachmentType<Boolean> DRAGON_XP_ORB = AttachmentRegistry.create(
            BetterThanWolvesTilling.id("dragon_xp_orb"),
            builder -> builder
                    .initializer(() -> false)
                    .persistent(Codec.BOOL)
    );

    /**
     * Synced to all tracking clients but not saved, so it reads false again after the holder
     * reloads.
     */
    public static final AttachmentType<Boolean> ARMADILLO_ROLLED = AttachmentRegistry.create(
            BetterThanWolvesTilling.id("armadillo_rolled"),
            builder -> builder
                    .initializer(() -> false)
                    .syncWith(class_9135.field_48547,
                            AttachmentSyncPredicate.all())
    );

    public static final AttachmentType<Boolean> RED_XP_ORB = AttachmentRegistry.create(
            BetterThanWolvesTilling.id("red_xp_orb"),
            builder -> builder
                    .initializer(() -> false)
                    .persistent(Codec.BOOL)
                    .syncWith(class_9135.field_48547,
                            AttachmentSyncPredicate.all())
    );

    /**
     * Saved through BeaconBindingPoint.CODEC and kept across respawn. Holders that never set it
     * read BeaconBindingPoint.NONE instead of null.
     */
    public static final AttachmentType<BeaconBindingPoint> BEACON_BINDING_POINT = AttachmentRegistry.create(
            BetterThanWolvesTilling.id("beacon_binding_point"),
            builder -> builder
                    .initializer(() -> BeaconBindingPoint.NONE)
                    .persistent(BeaconBindingPoint.CODEC)
                    .copyOnDeath()
    );

    public static final AttachmentType<Boolean> BEAST = AttachmentRegistry.create(
            BetterThanWolvesTilling.id("beast"),
            builder -> builder
                    .initializer(() -> false)
                    .persistent(Codec.BOOL)
                    .syncWith(class_9135.field_48547,
                            AttachmentSyncPredicate.all())
    );

    public static final AttachmentType<Boolean> POSSESSED = AttachmentRegistry.create(
            BetterThanWolvesTilling.id("possessed"),
            builder -> builder
                    .initializer(() -> false)
                    .persistent(Codec.BOOL)
                    .syncWith(class_9135.field_48547,
                            AttachmentSyncPredicate.all())
    );

    /**
     * The three POSSESSION_* counters are saved but not synced, so clients cannot read them even
     * though POSSESSED itself is synced.
     */
    public static final AttachmentType<Integer> POSSESSION_TIMER = AttachmentRegistry.create(
            BetterThanWolvesTilling.id("possession_timer"),
            builder -> builder
                    .initializer(() -> 0)
                    .persistent(Codec.INT)
    );

    public static final AttachmentType<Integer> POSSESSION_LAUNCH = AttachmentRegistry.create(
            BetterThanWolvesTilling.id("possession_launch"),
            builder -> builder
                    .initializer(() -> 0)
                    .persistent(Codec.INT)
    );

    public static final AttachmentType<Integer> POSSESSION_SURFACING = AttachmentRegistry.create(
            BetterThanWolvesTilling.id("possession_surfacing"),
            builder -> builder
                    .initializer(() -> 0)
                    .persistent(Codec.INT)
    );

    public static final AttachmentType<Integer> HOPPER_URN_SOULS = AttachmentRegistry.create(
            BetterThanWolvesTilling.id("hopper_urn_souls"),
            builder -> builder
                    .initializer(() -> 0)
                    .persistent(Codec.INT)
    );

    /**
     * The only integer type here that is both saved and synced to all clients.
     */
    public static final AttachmentType<Integer> HUNGER_LEVEL = AttachmentRegistry.create(
            BetterThanWolvesTilling.id("hunger_level"),
            builder -> builder
                    .initializer(() -> 0)
                    .persistent(Codec.INT)
                    .syncWith(class_9135.field_48550,
                            AttachmentSyncPredicate.all())
    );

    /**
     * Starts at 24000 for a holder that has no value, not at 0 like most counters here. It is
     * saved but not synced. HEALING_COUNTDOWN below uses the same default.
     */
    public static final AttachmentType<Integer> HUNGER_COUNTDOWN = AttachmentRegistry.create(
            BetterThanWolvesTilling.id("hunger_countdown"),
            builder -> builder
                    .initializer(() -> 24000)
                    .persistent(Codec.INT)
    );

    public static final AttachmentType<Integer> SNIFFER_WEEDS_EATEN = AttachmentRegistry.create(
            BetterThanWolvesTilling.id("sniffer_weeds_eaten"),
            builder -> builder
                    .initializer(() -> 0)
                    .persistent(Codec.INT)
    );

    public static final AttachmentType<Integer> HEALING_COUNTDOWN = AttachmentRegistry.create(
            BetterThanWolvesTilling.id("healing_countdown"),
            builder -> builder
                    .initializer(() -> 24000)
                    .persistent(Codec.INT)
    );

    /**
     * Not saved, so it resets to 0 when the holder reloads.
     */
    public static final AttachmentType<Integer> EAT_LOOSE_COOLDOWN = AttachmentRegistry.create(
            BetterThanWolvesTilling.id("eat_loose_cooldown"),
            builder -> builder.initializer(() -> 0)
    );

    public static final AttachmentType<Boolean> COW_HAS_MILK = AttachmentRegistry.create(
            BetterThanWolvesTilling.id("cow_has_milk"),
            builder -> builder
                    .initializer(() -> false)
                    .persistent(Codec.BOOL)
                    .syncWith(class_9135.field_48547,
                            AttachmentSyncPredicate.all())
    );

    public static final AttachmentType<Integer> SHEEP_WOOL_COUNT = AttachmentRegistry.create(
            BetterThanWolvesTilling.id("sheep_wool_count"),
            builder -> builder
                    .initializer(() -> 0)
                    .persistent(Codec.INT)
    );

    public static final AttachmentType<Integer> SHEEP_NATURAL_COLOR = AttachmentRegistry.create(
            BetterThanWolvesTilling.id("sheep_natural_color"),
            builder -> builder
                    .initializer(() -> 0)
                    .persistent(Codec.INT)
    );

    public static final AttachmentType<Boolean> BREEDING_HARNESS = AttachmentRegistry.create(
            BetterThanWolvesTilling.id("breeding_harness"),
            builder -> builder
                    .initializer(() -> Boolean.FALSE)
                    .persistent(Codec.BOOL)
                    .syncWith(class_9135.field_48547,
                            AttachmentSyncPredicate.all())
    );

    public static final AttachmentType<Boolean> WOLF_MANHUNTER = AttachmentRegistry.create(
            BetterThanWolvesTilling.id("wolf_manhunter"),
            builder -> builder
                    .initializer(() -> Boolean.FALSE)
                    .persistent(Codec.BOOL)
                    .syncWith(class_9135.field_48547,
                            AttachmentSyncPredicate.all())
    );

    /**
     * The default from List::of is an immutable empty list. An update must attach a new list
     * rather than add to the one it read. Saved as a list of longs and not synced.
     */
    public static final AttachmentType<java.util.List<Long>> RAW_MUSHROOMS_EATEN = AttachmentRegistry.create(
            BetterThanWolvesTilling.id("raw_mushrooms_eaten"),
            builder -> builder
                    .initializer(java.util.List::of)
                    .persistent(Codec.LONG.listOf())
    );

    public static final AttachmentType<Integer> CARTOGRAPHER_TABLE_VERSION = AttachmentRegistry.create(
            BetterThanWolvesTilling.id("cartographer_table_version"),
            builder -> builder
                    .initializer(() -> 0)
                    .persistent(Codec.INT)
    );

    /**
     * No initializer, so reading it without a default gives null until a value is attached. Saved
     * through ReefTarget.CODEC and not synced.
     */
    public static final AttachmentType<ReefTarget> REEF_GUIDE = AttachmentRegistry.create(
            BetterThanWolvesTilling.id("reef_guide"),
            builder -> builder.persistent(ReefTarget.CODEC)
    );

    /**
     * Calling this forces class initialization, which runs every static initializer above and so
     * creates all attachment types. The message names only three of them.
     */
    public static void register() {
        BetterThanWolvesTilling.LOGGER.info("[better-than-ocelots] registered HEADCRAB_SQUID_ID, DRAGON_XP_ORB, and BEACON_BINDING_POINT attachments.");
    }
}
