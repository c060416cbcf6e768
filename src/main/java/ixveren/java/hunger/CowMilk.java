package ixveren.java.hunger;

import ixveren.java.ModAttachments;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1430;

import org.btwr.animageddon.data.ModDataAttachments;
import org.btwr.animageddon.data.attachments.CowMilkAttachedData;

/**
 * Bridges Animageddon's milk-production data to the hunger level.
 *
 * <p>Animageddon stores the milk ticks and the got-milk flag in the cow's
 * {@code CowMilkAttachedData} attachment, accessed here through
 * {@link CowMilkDataAccess}. Milk accumulates only while the cow is fed
 * ({@link AnimalHunger#LEVEL_FED}) and is lost when it becomes famished.
 */
public final class CowMilk {

    /** Ticks a fully-fed cow takes to fill its udder. */
    public static final int FULL_MILK_ACCUMULATION = 24000;

    private static Boolean available;

    private CowMilk() {}

    private static boolean isAvailable() {
        if (available == null) {
            available = FabricLoader.getInstance().isModLoaded("animageddon");
        }
        return available;
    }

    private static CowMilkDataAccess dataFor(class_1430 cow) {
        // Null when Animageddon is absent or the attached data doesn't implement the accessor;
        // callers treat that as no milk.
        if (!isAvailable()) return null;
        CowMilkAttachedData data =
                cow.getAttached(ModDataAttachments.MILK_DATA);
        return data instanceof CowMilkDataAccess access ? access : null;
    }

    public static boolean hasMilk(class_1430 cow) {
        CowMilkDataAccess data = dataFor(cow);
        return data != null && data.btwo$getGotMilk();
    }

    /**
     * Per-tick hook called from {@link AnimalHunger#tick(net.minecraft.class_1429)}.
     * Milk accumulates only for an adult, fully fed cow that doesn't wear
     * the breeding harness and has no milk yet.
     *
     * @return The extra hunger drain for this tick (0 or 1), which the
     *     hunger loop adds to its {@code decrement}.
     */
    public static int tickMilkProduction(class_1430 cow) {
        CowMilkDataAccess data = dataFor(cow);
        if (data == null) return 0;

        // A cow that already has milk stops accumulating and adds no extra drain.
        if (data.btwo$getGotMilk()) return 0;
        if (cow.method_6109()) return 0;
        if (!AnimalHunger.isFullyFed(cow)) return 0;
        if (BreedingHarness.isWearing(cow)) return 0;

        int ticks = data.btwo$getTicks() + 1;
        // Fills after 24000 fed ticks, and each of those ticks drains 2 hunger instead of 1, so
        // the fed countdown lasts about 12000 ticks.
        if (ticks >= FULL_MILK_ACCUMULATION) {
            data.btwo$setTicks(0);
            data.btwo$setGotMilk(true);
            cow.setAttached(ModAttachments.COW_HAS_MILK, Boolean.TRUE);
        } else {
            data.btwo$setTicks(ticks);
        }
        // Each tick of milk accumulation drains one extra tick of hunger.
        return 1;
    }

    /** Reset milk countdown when the cow becomes famished. */
    public static void loseMilk(class_1430 cow) {
        CowMilkDataAccess data = dataFor(cow);
        // Got-milk and the tick count are cleared together, so milk production starts over from
        // zero.
        if (data != null) {
            data.btwo$setGotMilk(false);
            data.btwo$setTicks(0);
        }
        // Always clear the udder flag, even when no milk data was found.
        cow.setAttached(ModAttachments.COW_HAS_MILK, Boolean.FALSE);
    }

    /** Mirror the animageddon got-milk flag into the per-animal udder flag. */
    public static void syncUdderFlag(class_1430 cow) {
        boolean has = hasMilk(cow);
        // Written only on change. Without Animageddon, hasMilk is false, so the flag is driven to
        // false.
        if (cow.getAttachedOrElse(ModAttachments.COW_HAS_MILK, Boolean.FALSE) != has) {
            cow.setAttached(ModAttachments.COW_HAS_MILK, has);
        }
    }

    /** Whether the cow's udder flag is set. */
    public static boolean udderIsDistended(class_1430 cow) {
        // A cow with no flag stored counts as not distended.
        return cow.getAttachedOrElse(ModAttachments.COW_HAS_MILK, Boolean.FALSE);
    }
}
