package ixveren.java.villager;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1646;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_4215;
import net.minecraft.class_5819;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

/**
 * Villager-to-villager breeding.
 *
 * <p>A player holding a breeding item draws nearby villagers towards him. Villagers in love look for
 * another villager in love nearby, walk to it, and once close enough produce a baby.
 */
public final class VillagerBreeding {

    private VillagerBreeding() {}

    /** The items that tempt villagers. */
    public static final class_6862<class_1792> BREEDING_ITEMS =
            class_6862.method_40092(class_7924.field_41197, class_2960.method_60655("better-than-ocelots", "villager_breeding_items"));

    /** Ticks a villager stays "in love" (~30s). */
    public static final int LOVE_TICKS = 600;

    /** Ticks before a parent can breed again (~5 min). */
    public static final int PARENT_COOLDOWN = 6000;

    /** Babies start this many ticks (~20 min) from adulthood. */
    public static final int BABY_AGE = -24000;

    /** A love-stricken villager only searches for a partner this close. */
    public static final double PARTNER_RANGE = 8.0;
    /**
     * Squared distance (3 blocks) at which two villagers in love produce a baby. Farther apart,
     * they walk towards each other first.
     */
    public static final double BREED_DISTANCE_SQR = 9.0;
    /** Range within which a player holding a breeding item tempts a villager. */
    public static final double TEMPT_RANGE = 10.0;

    /**
     * Villagers are cast to this in tick. The value is the remaining love ticks, and 0 means not
     * in love.
     */
    public interface Love {
        int btw$getLove();
        void btw$setLove(int value);
    }

    public static boolean isBreedingItem(class_1799 stack) {
        return !stack.method_7960() && stack.method_31573(BREEDING_ITEMS);
    }

    /** Profession classes; a profession in none of them counts as a peasant. */
    public static final List<String> PEASANTS = List.of("farmer");
    public static final List<String> TRADESMEN = List.of("armorer", "butcher");
    public static final List<String> ACADEMICS = List.of("librarian", "cleric", "cartographer");
    public static final List<List<String>> CLASSES = List.of(PEASANTS, TRADESMEN, ACADEMICS);

    public static List<String> classOf(String profession) {
        for (List<String> c : CLASSES) if (c.contains(profession)) return c;
        // Professions outside every class count as peasants.
        return PEASANTS;
    }

    /**
     * A child's profession: usually the parent's, but one time in four another profession of the
     * parent's class.
     */
    public static String inherit(String parentProfession, class_5819 random) {
        List<String> cls = classOf(parentProfession);
        // A parent outside every class gives the class's first entry, so its child is a farmer.
        String same = cls.contains(parentProfession) ? parentProfession : cls.get(0);
        // A single-profession class never changes.
        if (cls.size() == 1 || random.method_43048(4) != 0) return same;
        // The parent's own profession is removed, so a change always picks a different one. A
        // librarian's child becomes a cleric or a cartographer.
        List<String> others = new java.util.ArrayList<>(cls);
        others.remove(same);
        return others.get(random.method_43048(others.size()));
    }

    /** Per-villager love tick. */
    public static void tick(class_1646 self, class_3218 level) {
        Love love = (Love) self;
        int ticks = love.btw$getLove();

        if (ticks > 0) {
            // Babies and villagers still on breeding cooldown lose their love at once.
            if (self.method_6109() || self.method_5618() != 0) {
                love.btw$setLove(0);
                return;
            }
            love.btw$setLove(ticks - 1);
            if (self.field_6012 % 10 == 0) level.method_8421(self, (byte) 12); // heart particle

            // Look for a partner every fifth tick.
            if (self.field_6012 % 5 != 0) return;

            class_1646 partner = null;
            double best = Double.MAX_VALUE;
            // Only villagers also in love qualify, so both sides must be in love to pair.
            for (class_1646 v : level.method_8390(class_1646.class,
                    self.method_5829().method_1014(PARTNER_RANGE),
                    o -> o != self && o.method_5805() && !o.method_6109() && o.method_5618() == 0
                            && ((Love) o).btw$getLove() > 0)) {
                double d = v.method_5858(self);
                if (d < best) { best = d; partner = v; }
            }
            if (partner == null) return;

            // best is a squared distance, matching the squared constant.
            if (best <= BREED_DISTANCE_SQR) {
                // breed clears both villagers' love, so the partner cannot breed again this tick.
                breed(self, partner, level);
            } else {
                // Walk to the partner until close enough.
                class_4215.method_24557(self, partner, 0.6F, 1);
            }
            return;
        }

        // Tempting only runs for villagers not in love, every tenth tick.
        if (self.field_6012 % 10 != 0 || self.method_6113() || self.method_18009()) return;
        class_1657 player = level.method_8604(self.method_23317(), self.method_23318(), self.method_23321(), TEMPT_RANGE,
                p -> !p.method_7325() && (VillagerBreeding.isBreedingItem(((class_1657) p).method_6047())
                        || VillagerBreeding.isBreedingItem(((class_1657) p).method_6079())));
        if (player != null) class_4215.method_24557(self, player, 0.5F, 2);
    }

    /**
     * Spawns the baby at the first parent. Both parents lose their love; on a successful birth both
     * are put on {@link #PARENT_COOLDOWN} and the baby starts at {@link #BABY_AGE}.
     */
    private static void breed(class_1646 a, class_1646 b, class_3218 level) {
        // The child is made before love is cleared. A failed attempt still uses up both villagers'
        // love.
        class_1646 baby = a.method_7225(level, b);
        // Love is consumed even when no baby is made.
        ((Love) a).btw$setLove(0);
        ((Love) b).btw$setLove(0);
        if (baby == null) return;

        a.method_5614(PARENT_COOLDOWN);
        b.method_5614(PARENT_COOLDOWN);

        baby.method_5614(BABY_AGE); // negative age = baby
        // The baby appears at the first parent's position.
        baby.method_5808(a.method_23317(), a.method_23318(), a.method_23321(), 0, 0);
        level.method_30771(baby);
        level.method_8421(baby, (byte) 12);
    }
}
