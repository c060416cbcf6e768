package ixveren.java.villager;

import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Random;
import java.util.WeakHashMap;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentSyncPredicate;
import net.fabricmc.fabric.api.attachment.v1.AttachmentTarget;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1914;
import net.minecraft.class_2960;
import net.minecraft.class_3852;
import net.minecraft.class_5819;
import net.minecraft.class_7923;
import net.minecraft.class_9135;
import net.minecraft.class_9306;

/**
 * Pure BTW villager-trading data/logic: leveling curve constants, BTW level +
 * progress persistent attachments, variable-cost trade offer builders, and the
 * resource ids used to cross-reference other mods' items.
 *
 * <p>Every item lookup is by registry id so an absent optional mod simply yields
 * {@code null}.
 */
public final class BtwVillagerLogic {

    private BtwVillagerLogic() {}

    // ---------------------------------------------------------- attachments --

    /** BTW villager level 1-5. Synced to clients. */
    public static final AttachmentType<Integer> BTW_LEVEL = AttachmentRegistry.create(
            class_2960.method_60655("better-than-ocelots", "btw_level"),
            builder -> builder.persistent(Codec.INT).syncWith(class_9135.field_48550, AttachmentSyncPredicate.all()));

    /** Pips toward the current level's threshold. */
    public static final AttachmentType<Integer> BTW_PROGRESS = AttachmentRegistry.create(
            class_2960.method_60655("better-than-ocelots", "btw_progress"),
            builder -> builder.persistent(Codec.INT));

    /** Whether a zombie conversion is pending for this villager. */
    public static final AttachmentType<Boolean> BTW_ZOMBIE_PENDING = AttachmentRegistry.create(
            class_2960.method_60655("better-than-ocelots", "btw_zombie_pending"),
            builder -> builder.persistent(Codec.BOOL));

    /** A profession this villager may never change away from, stored as a profession
     *  path. Empty when nothing is locked. */
    public static final AttachmentType<String> BTW_LOCKED_PROFESSION = AttachmentRegistry.create(
            class_2960.method_60655("better-than-ocelots", "btw_locked_profession"),
            builder -> builder.persistent(Codec.STRING));

    /** The villager's grid contents, serialized as a string. Empty when nothing is saved. */
    public static final AttachmentType<String> BTW_GRID_STATE = AttachmentRegistry.create(
            class_2960.method_60655("better-than-ocelots", "btw_grid_state"),
            builder -> builder.persistent(Codec.STRING));

    /** Pips needed to advance out of level (index+1). */
    public static final int[] PIPS_REQUIRED = { 5, 7, 10, 15 };

    /** Top of the curve; at this level the level-up bar never shows full. */
    public static final int MAX_BTW_LEVEL = 5;

    /** Max uses of a regular (non-guaranteed) trade. */
    public static final int USES_REGULAR = 1;
    /** A guaranteed trade never freezes: keep it always available. */
    public static final int USES_GUARANTEED = Integer.MAX_VALUE;
    /** A level-up offer is single-use. */
    public static final int USES_LEVEL_UP = 1;

    /** True once the villager's BTW level has reached the cap. An invalid stored level
     *  reads as level 1, so it is "not mastered". */
    public static boolean isMastered(net.fabricmc.fabric.api.attachment.v1.AttachmentTarget target) {
        return getBtwLevel(target) >= MAX_BTW_LEVEL;
    }

    // --------------------------------------------------------- professions --

    public static final String PROF_FARMER = "farmer";
    public static final String PROF_BUTCHER = "butcher";
    public static final String PROF_BLACKSMITH = "armorer";
    public static final String PROF_LIBRARIAN = "librarian";
    public static final String PROF_PRIEST = "cleric";
    /** BTW's five professions. */
    public static final String[] BTW_PROFESSIONS = {
            PROF_FARMER, PROF_BUTCHER, PROF_BLACKSMITH, PROF_LIBRARIAN, PROF_PRIEST };
    public static final String PROF_CARTOGRAPHER = "cartographer";
    /** The full set of valid job paths (BTW's five + cartographer). */
    public static final String[] ALLOWED_PROFESSIONS = {
            PROF_FARMER, PROF_BUTCHER, PROF_BLACKSMITH, PROF_LIBRARIAN, PROF_PRIEST, PROF_CARTOGRAPHER };
    public static final String PROF_NITWIT = "nitwit";

    public static boolean isNitwit(String professionPath) {
        return PROF_NITWIT.equals(professionPath);
    }

    /** Closest mapping so other jobs resolve to an allowed profession. */
    public static final Map<String, String> CLOSEST_PROFESSION = Map.of(
            "toolsmith", PROF_BLACKSMITH,
            "weaponsmith", PROF_BLACKSMITH,
            "leatherworker", PROF_BLACKSMITH,
            "mason", PROF_BLACKSMITH,
            "fletcher", PROF_BUTCHER,
            "fisherman", PROF_BUTCHER,
            "shepherd", PROF_FARMER);

    /** Resolves any job path to a profession we allow. Null falls back to farmer, exact
     *  matches and nitwit are kept, other jobs map to the closest profession (farmer if
     *  unmapped). */
    public static String professionForJob(String job) {
        if (job == null) return PROF_FARMER;
        // Allowed paths are checked first, then nitwit. Nitwit is kept even though it is not in
        // ALLOWED_PROFESSIONS.
        for (String p : ALLOWED_PROFESSIONS) if (p.equals(job)) return p;
        if (PROF_NITWIT.equals(job)) return PROF_NITWIT;
        // Any job neither allowed nor mapped, including "", becomes farmer.
        return CLOSEST_PROFESSION.getOrDefault(job, PROF_FARMER);
    }

    /** True for the cartographer profession. */
    public static boolean isCartographer(String professionPath) {
        return PROF_CARTOGRAPHER.equals(professionPath);
    }

    // ------------------------------------------------ attachment accessors --

    public static int getBtwLevel(net.fabricmc.fabric.api.attachment.v1.AttachmentTarget target) {
        int l = target.getAttachedOrElse(BTW_LEVEL, 1);
        // A stored level outside 1..5 reads as 1 rather than being clamped. For example, 7 reads
        // as 1, not 5.
        return (l < 1 || l > MAX_BTW_LEVEL) ? 1 : l;
    }

    public static void setBtwLevel(net.fabricmc.fabric.api.attachment.v1.AttachmentTarget target, int level) {
        // Writes are clamped: 9 stores 5 and 0 stores 1. A value written here always reads back
        // unchanged.
        target.setAttached(BTW_LEVEL, Math.max(1, Math.min(MAX_BTW_LEVEL, level)));
    }

    public static int getBtwProgress(net.fabricmc.fabric.api.attachment.v1.AttachmentTarget target) {
        // Negative stored progress reads as 0.
        return Math.max(0, target.getAttachedOrElse(BTW_PROGRESS, 0));
    }

    public static void setBtwProgress(net.fabricmc.fabric.api.attachment.v1.AttachmentTarget target, int pips) {
        target.setAttached(BTW_PROGRESS, Math.max(0, pips));
    }

    public static boolean isZombiePending(net.fabricmc.fabric.api.attachment.v1.AttachmentTarget target) {
        return target.getAttachedOrElse(BTW_ZOMBIE_PENDING, false);
    }

    public static void setZombiePending(net.fabricmc.fabric.api.attachment.v1.AttachmentTarget target, boolean pending) {
        target.setAttached(BTW_ZOMBIE_PENDING, pending);
    }

    /** True when the villager has a profession it may never change away from. */
    public static boolean isProfessionLocked(net.fabricmc.fabric.api.attachment.v1.AttachmentTarget target) {
        // The empty string marks "unlocked", so locking to "" reads back as unlocked.
        return !target.getAttachedOrElse(BTW_LOCKED_PROFESSION, "").isEmpty();
    }

    /** The locked profession path, or null when nothing is locked. */
    public static String getLockedProfession(net.fabricmc.fabric.api.attachment.v1.AttachmentTarget target) {
        String locked = target.getAttachedOrElse(BTW_LOCKED_PROFESSION, "");
        return locked.isEmpty() ? null : locked;
    }

    /** Locks the villager to {@code professionPath}, stored as-is. */
    public static void lockProfession(net.fabricmc.fabric.api.attachment.v1.AttachmentTarget target,
                                      String professionPath) {
        // No check is made against ALLOWED_PROFESSIONS; whatever path is given is what
        // getLockedProfession returns.
        target.setAttached(BTW_LOCKED_PROFESSION, professionPath);
    }

    /** The villager's saved grid state string, or null when nothing was saved (an empty
     *  grid). See {@link #BTW_GRID_STATE}. */
    public static String getGridState(net.fabricmc.fabric.api.attachment.v1.AttachmentTarget target) {
        String s = target.getAttachedOrElse(BTW_GRID_STATE, "");
        // An empty string saved through setGridState reads back as null, the same as never saved.
        return s.isEmpty() ? null : s;
    }

    /** Saves the villager's grid state string. */
    public static void setGridState(net.fabricmc.fabric.api.attachment.v1.AttachmentTarget target, String encoded) {
        target.setAttached(BTW_GRID_STATE, encoded);
    }

    // --------------------------------------------------------------- curve --

    /** True when a bar at this level with this progress should show full. */
    public static boolean isBarFull(int btwLevel, int progress) {
        // At level 5 and above the bar is never full, so no level past 5 is reached through it.
        if (btwLevel >= MAX_BTW_LEVEL) return false;        // mastered: never full
        // Needs btwLevel >= 1; the getter never returns less. Levels 1 to 4 use entries 0 to 3, so
        // level 1 needs 5 pips and level 4 needs 15.
        return progress >= PIPS_REQUIRED[btwLevel - 1];
    }

    /** Profession path of {@code prof}, resolved through {@link #professionForJob}.
     *  Unknown registry entries fall back to farmer. */
    public static String getProfessionPath(class_3852 prof) {
        // A profession with no registry id gives "", which resolves to farmer.
        return professionForJob(rawProfessionPath(prof));
    }

    /** Path of the registry id of {@code prof}, or "" when it has none. */
    public static String rawProfessionPath(class_3852 prof) {
        class_2960 id = class_7923.field_41195.method_10221(prof);
        return id == null ? "" : id.method_12832();
    }

    /** Picks one of the allowed professions at random. */
    public static String randomProfession(class_5819 rng) {
        // Uniform over the six allowed paths, cartographer included. Never nitwit.
        return ALLOWED_PROFESSIONS[rng.method_43048(ALLOWED_PROFESSIONS.length)];
    }

    // ------------------------------------------------ offer-building helpers --

    /** Buy {@code qtyA} of {@code itemA} for {@code emeraldPay} emeralds. */
    public static class_1914 buyOffer(class_1792 itemA, int qtyA, int emeraldPay) {
        // Null or field_8162 means the item is absent, and no offer is built. Callers must expect
        // null from every builder here.
        if (itemA == null || itemA == class_1802.field_8162) return null;
        return new class_1914(new class_9306(itemA, qtyA), Optional.empty(),
                new class_1799(class_1802.field_8687, emeraldPay), USES_REGULAR, 0, 0f);
    }

    /** Buy {@code qtyA} of {@code itemA} + {@code qtyB} of {@code itemB} for {@code emeraldPay} emeralds. */
    public static class_1914 buyOfferTwo(class_1792 itemA, int qtyA,
                                         class_1792 itemB, int qtyB, int emeraldPay) {
        if (itemA == null || itemA == class_1802.field_8162) return null;
        if (itemB == null || itemB == class_1802.field_8162) return null;
        return new class_1914(new class_9306(itemA, qtyA), Optional.of(new class_9306(itemB, qtyB)),
                new class_1799(class_1802.field_8687, emeraldPay), USES_REGULAR, 0, 0f);
    }

    /** Sell {@code resultItem x resultQty} for {@code emeraldCost} emeralds. */
    public static class_1914 sellOffer(int emeraldCost, class_1792 resultItem, int resultQty) {
        if (resultItem == null || resultItem == class_1802.field_8162) return null;
        return new class_1914(new class_9306(class_1802.field_8687, emeraldCost), Optional.empty(),
                new class_1799(resultItem, resultQty), USES_REGULAR, 0, 0f);
    }

    /** A GUARANTEED sale: unlimited uses. */
    public static class_1914 guaranteedSell(int emeraldCost, class_1792 resultItem, int resultQty) {
        if (resultItem == null || resultItem == class_1802.field_8162) return null;
        return new class_1914(new class_9306(class_1802.field_8687, emeraldCost), Optional.empty(),
                new class_1799(resultItem, resultQty), USES_GUARANTEED, 0, 0f);
    }

    /** A GUARANTEED purchase: unlimited uses so it never expires. */
    public static class_1914 guaranteedBuy(class_1792 itemA, int qtyA, int emeraldPay) {
        if (itemA == null || itemA == class_1802.field_8162) return null;
        return new class_1914(new class_9306(itemA, qtyA), Optional.empty(),
                new class_1799(class_1802.field_8687, emeraldPay), USES_GUARANTEED, 0, 0f);
    }

    /** Trade {@code itemA} + {@code itemB} for {@code result}; unlimited uses when {@code guaranteed}. */
    public static class_1914 conversionOffer(class_1792 itemA, int qtyA, class_1792 itemB, int qtyB,
                                             class_1792 result, int resultQty, boolean guaranteed) {
        if (itemA == null || itemA == class_1802.field_8162) return null;
        if (itemB == null || itemB == class_1802.field_8162) return null;
        if (result == null || result == class_1802.field_8162) return null;
        // Guaranteed offers get Integer.MAX_VALUE uses, so in practice they never run out.
        int maxUses = guaranteed ? USES_GUARANTEED : USES_REGULAR;
        return new class_1914(new class_9306(itemA, qtyA), Optional.of(new class_9306(itemB, qtyB)),
                new class_1799(result, resultQty), maxUses, 0, 0f);
    }

    /** Single-use level-up offer paying {@code emeraldReward} emeralds for the required item. */
    public static class_1914 levelUpOffer(class_1792 requiredItem, int requiredQty, int emeraldReward) {
        if (requiredItem == null || requiredItem == class_1802.field_8162) return null;
        return new class_1914(new class_9306(requiredItem, requiredQty), Optional.empty(),
                new class_1799(class_1802.field_8687, emeraldReward), USES_LEVEL_UP, 0, 0f);
    }

    /** Single-use level-up offer yielding an item; {@code inputB} is optional. */
    public static class_1914 levelUpOfferItem(class_1792 inputA, int qtyA, class_1792 inputB, int qtyB,
                                              class_1792 result, int resultQty) {
        if (inputA == null || inputA == class_1802.field_8162) return null;
        if (result == null || result == class_1802.field_8162) return null;
        // A missing second input gives a single-cost offer, not null, unlike conversionOffer.
        Optional<class_9306> costB = inputB != null && inputB != class_1802.field_8162
                ? Optional.of(new class_9306(inputB, qtyB)) : Optional.empty();
        return new class_1914(new class_9306(inputA, qtyA), costB,
                new class_1799(result, resultQty), USES_LEVEL_UP, 0, 0f);
    }

    // ---------------------------------------------------- ranges & variants --

    /** Count ranges for first cost, second cost and result. */
    public record TradeRange(int aMin, int aMax, int bMin, int bMax, int rMin, int rMax) {}

    /**
     * Keyed weakly by offer object, so the metadata lasts only as long as the offer is reachable
     * elsewhere. It is never copied onto offers built from it. The synchronized wrappers allow
     * access from more than one thread.
     */
    private static final Map<class_1914, TradeRange> RANGES = Collections.synchronizedMap(new WeakHashMap<>());
    private static final Map<class_1914, List<class_1914>> VARIANTS = Collections.synchronizedMap(new WeakHashMap<>());
    private static final Map<class_1914, Float> WEIGHTS = Collections.synchronizedMap(new WeakHashMap<>());

    /** Attaches a count range to {@code offer}. */
    public static class_1914 ranged(class_1914 offer, TradeRange range) {
        // A null offer is passed through unrecorded, so range calls can wrap builders that return
        // null.
        if (offer != null) RANGES.put(offer, range);
        return offer;
    }

    /** Returns the first non-null option, remembering the rest as its alternatives. */
    public static class_1914 variants(class_1914... options) {
        List<class_1914> list = new ArrayList<>();
        // Null options are dropped first, so a missing optional-mod item falls through to the next
        // option.
        for (class_1914 option : options) if (option != null) list.add(option);
        // If every option is null, the result is null, matching the single-offer builders.
        if (list.isEmpty()) return null;
        class_1914 head = list.get(0);
        // Alternatives are recorded only when more than one option survived. They are stored as an
        // unmodifiable copy.
        if (list.size() > 1) VARIANTS.put(head, List.copyOf(list.subList(1, list.size())));
        return head;
    }

    public static class_1914 weight(class_1914 offer, float weight) {
        if (offer != null) WEIGHTS.put(offer, weight);
        return offer;
    }

    /** The weight set for {@code offer}, 1 by default. */
    public static float weightOf(class_1914 offer) {
        Float w = offer == null ? null : WEIGHTS.get(offer);
        // A missing or null offer weighs 1. Stored weights are not validated.
        return w == null ? 1.0f : w;
    }

    /** Buy {@code minA}-{@code maxA} of {@code itemA} for {@code emeraldPay} emeralds. */
    public static class_1914 buyOffer(class_1792 itemA, int minA, int maxA, int emeraldPay) {
        // The offer itself is built with minA, so anything shown before rolling uses the minimum
        // count. The result range is pinned to emeraldPay.
        return ranged(buyOffer(itemA, minA, emeraldPay), new TradeRange(minA, maxA, 0, 0, emeraldPay, emeraldPay));
    }

    /** Buy {@code qtyA} of {@code itemA} for {@code minEmeralds}-{@code maxEmeralds} emeralds. */
    public static class_1914 buyOfferPays(class_1792 itemA, int qtyA, int minEmeralds, int maxEmeralds) {
        // Built with minEmeralds as the paid count. The first cost is pinned to qtyA.
        return ranged(buyOffer(itemA, qtyA, minEmeralds), new TradeRange(qtyA, qtyA, 0, 0, minEmeralds, maxEmeralds));
    }

    /** Sell {@code minQty}-{@code maxQty} of {@code resultItem} for {@code emeraldCost} emeralds. */
    public static class_1914 sellOfferCount(int emeraldCost, class_1792 resultItem, int minQty, int maxQty) {
        // Built with minQty as the result count. The emerald cost is pinned.
        return ranged(sellOffer(emeraldCost, resultItem, minQty),
                new TradeRange(emeraldCost, emeraldCost, 0, 0, minQty, maxQty));
    }

    /** Sell {@code resultItem x resultQty} for {@code minEmeralds}-{@code maxEmeralds} emeralds. */
    public static class_1914 sellOffer(int minEmeralds, int maxEmeralds, class_1792 resultItem, int resultQty) {
        // Told apart from sellOffer(int, item, int) only by argument order: two ints come before
        // the item here.
        return ranged(sellOffer(minEmeralds, resultItem, resultQty),
                new TradeRange(minEmeralds, maxEmeralds, 0, 0, resultQty, resultQty));
    }

    /** Human-readable list of the ranged counts of {@code offer}, or "" if it has none. */
    public static String rangeNote(class_1914 offer) {
        TradeRange r = offer == null ? null : RANGES.get(offer);
        if (r == null) return "";
        List<String> parts = new ArrayList<>();
        // Only counts with max > min are listed. Fixed counts are left out, so an offer with only
        // fixed counts yields "".
        if (r.aMax() > r.aMin()) {
            parts.add(r.aMin() + "-" + r.aMax() + " " + offer.method_57556().comp_2427().method_7964().getString());
        }
        // The second-cost range is listed only when the offer actually has a second cost.
        if (r.bMax() > r.bMin() && offer.method_57557().isPresent()) {
            parts.add(r.bMin() + "-" + r.bMax() + " "
                    + offer.method_57557().get().comp_2427().method_7964().getString());
        }
        if (r.rMax() > r.rMin()) {
            parts.add(r.rMin() + "-" + r.rMax() + " " + offer.method_8250().method_7964().getString());
        }
        // Two ranged parts give, for example, "3-5 <name>, 1-2 <name>".
        return String.join(", ", parts);
    }

    public static boolean isRanged(class_1914 offer) {
        // An offer counts as ranged if it has alternatives, even when it has no count range.
        return offer != null && (RANGES.containsKey(offer) || VARIANTS.containsKey(offer));
    }

    /** {@code offer} followed by its alternatives. */
    public static List<class_1914> variantsOf(class_1914 offer) {
        List<class_1914> rest = offer == null ? null : VARIANTS.get(offer);
        if (rest == null) return List.of(offer);
        List<class_1914> all = new ArrayList<>(rest.size() + 1);
        all.add(offer);
        all.addAll(rest);
        return all;
    }

    public static int variantIndex(class_1914 offer, int roll) {
        // floorMod keeps the index in range for negative rolls. With 3 variants, roll -1 gives 2
        // and roll 4 gives 1.
        return Math.floorMod(roll, variantsOf(offer).size());
    }

    /** Picks a variant by {@code roll} and draws its counts within its range; the same roll
     *  always gives the same trade. */
    public static class_1914 roll(class_1914 offer, int roll) {
        // An offer with neither a range nor alternatives comes back as the same object.
        if (!isRanged(offer)) return offer;
        class_1914 picked = variantsOf(offer).get(variantIndex(offer, roll));
        // Ranges are stored per offer object, so an alternative gets no count range from its head.
        // An alternative with no range of its own is returned exactly as built.
        TradeRange r = RANGES.get(picked);
        if (r == null) return picked;
        // The generator is seeded only from the roll, so the same roll always draws the same
        // counts. The int roll is widened to long before the multiply, so the product cannot
        // overflow int.
        Random rng = new Random(roll * -7046029254386353131L);
        class_9306 costA = picked.method_57556();
        // Draws happen in a fixed order: first cost, then second cost, then result. Reordering
        // them, or adding a draw, changes which counts every existing roll produces.
        int aCount = pick(rng, r.aMin(), r.aMax());
        Optional<class_9306> costB = picked.method_57557();
        // With no second cost, no draw is made. The result count then takes the value the second
        // cost would have used.
        int bCount = costB.isEmpty() ? 0 : pick(rng, r.bMin(), r.bMax());
        class_1799 result = picked.method_8250().method_7972();
        result.method_7939(pick(rng, r.rMin(), r.rMax()));
        // The rebuilt offer keeps the picked offer's items, components and remaining trade fields.
        // Only the counts are new. It is not entered in any of the maps, so rolling it again
        // returns it unchanged.
        return new class_1914(new class_9306(costA.comp_2424(), aCount, costA.comp_2426()),
                costB.map(cost -> new class_9306(cost.comp_2424(), bCount, cost.comp_2426())), result,
                picked.method_8248(), picked.method_19279(), picked.method_19278());
    }

    /**
     * Inclusive on both ends: min 2, max 4 gives nextInt(3), so 2 to 4. When max <= min it returns
     * min without drawing, which also leaves the following draws unchanged.
     */
    private static int pick(Random rng, int min, int max) {
        return max <= min ? min : min + rng.nextInt(max - min + 1);
    }

    /**
     * Persisted but, unlike BTW_LEVEL, not synced to clients.
     */
    public static final AttachmentType<String> LAST_RANDOM_MAP = AttachmentRegistry.create(
            class_2960.method_60655("better-than-ocelots", "cartographer_last_random_map"),
            builder -> builder.persistent(Codec.STRING));

    // ------------------------------------------------------ optional-mod ids --

    /** Looks up a registered item by mod + path and returns it, or null if absent (optional mod not loaded). */
    public static class_1792 modItem(String namespace, String path) {
        class_1792 i = class_7923.field_41178.method_10223(class_2960.method_60655(namespace, path));
        // An unknown id yields field_8162, which is turned into null so callers only need a null
        // check.
        return i == class_1802.field_8162 ? null : i;
    }

    public static class_1792 bwt(String path)    { return modItem("bwt", path); }
    public static class_1792 btwr(String path)   { return modItem("btwr", path); }
    public static class_1792 btwrDs(String path) { return modItem("btwr_ds", path); }
    public static class_1792 bwtHct(String path) { return modItem("bwt_hct", path); }
    public static class_1792 ourMod(String path) { return modItem("better-than-ocelots", path); }
}
