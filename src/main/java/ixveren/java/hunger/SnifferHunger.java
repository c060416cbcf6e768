package ixveren.java.hunger;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.ModAttachments;
import ixveren.java.Weeds;

import net.minecraft.class_1297;
import net.minecraft.class_1429;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2344;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_8153;

/**
 * Sniffers graze the weeds off weedy farmland. Each bite clears the weeds while the
 * farmland stays, and every {@value #WEEDS_PER_DUNG} bites the sniffer drops
 * {@value #DUNG_PER_PAYOUT} dung, if that item is registered.
 */
public final class SnifferHunger {

    public static final int WEEDS_PER_DUNG = 6;
    public static final int DUNG_PER_PAYOUT = 2;

    private SnifferHunger() {
    }

    /**
     * The dung item is looked up by this id at drop time, so without a registration no dung
     * appears.
     */
    private static final class_2960 DUNG_ID = class_2960.method_60655("bwt", "dung");

    public static boolean isSniffer(class_1297 entity) {
        return entity instanceof class_8153;
    }

    /**
     * Farmland with a weeds level above 0.
     */
    public static boolean isWeedyFarmland(class_2680 state) {
        return state.method_26204() instanceof class_2344
                && state.method_28498(Weeds.WEEDS)
                && state.method_11654(Weeds.WEEDS) > 0;
    }

    /**
     * Whether this animal is a sniffer and the block is weedy farmland.
     */
    public static boolean canGrazeWeeds(class_1429 animal, class_2680 state) {
        return isSniffer(animal) && isWeedyFarmland(state);
    }

    /**
     * Eats one bite: strips the weeds (the farmland stays), counts the bite, and drops
     * dung every {@value #WEEDS_PER_DUNG} bites.
     */
    public static void eatWeeds(class_1429 animal, class_1937 world, class_2338 pos, class_2680 state) {
        // Only the weeds property is set to 0. The block and its other properties are kept.
        world.method_8652(pos, state.method_11657(Weeds.WEEDS, 0), 3);
        int eaten = animal.getAttachedOrElse(ModAttachments.SNIFFER_WEEDS_EATEN, 0) + 1;
        // Bites 1-5 are stored as 1-5. The sixth resets the count to 0 and drops 2 dung.
        if (eaten < WEEDS_PER_DUNG) {
            animal.setAttached(ModAttachments.SNIFFER_WEEDS_EATEN, eaten);
        } else {
            animal.setAttached(ModAttachments.SNIFFER_WEEDS_EATEN, 0);
            dropDung(animal, world);
        }
    }

    private static void dropDung(class_1429 animal, class_1937 world) {
        class_1792 item = class_7923.field_41178.method_10223(DUNG_ID);
        // A null result or field_8162 skips the drop. The bite count was already reset, so those
        // bites are not carried over.
        if (item == null || item == class_1802.field_8162) {
            return;
        }
        class_1542 drop = new class_1542(world, animal.method_23317(), animal.method_23318() + 0.25D,
                animal.method_23321(), new class_1799(item, DUNG_PER_PAYOUT));
        drop.method_6988();
        world.method_8649(drop);
        // This is logged at info level on every payout.
        BetterThanWolvesTilling.LOGGER.info(
                "[{}] A sniffer cleared its {}th patch of weeds and dropped {} dung.",
                "better-than-ocelots", Integer.valueOf(WEEDS_PER_DUNG), Integer.valueOf(DUNG_PER_PAYOUT));
    }
}
