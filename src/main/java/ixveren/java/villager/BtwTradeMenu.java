/*
 * Runs a 16-column villager trade screen built from the villager's BTW level and progress, which
 * are read from its attachments. The constructor registers synced int data slots (seven per column
 * plus level, progress, pips required and preferred column), then two input slots, a result slot,
 * 36 player inventory slots and 16 off-screen display slots. When a villager is given,
 * loadOrBuildGrid fills the columns: librarian guaranteed offers, profession guaranteed offers,
 * one drawn offer per level up to the current one, and a level-up offer once the bar is full. The
 * input container reruns recomputeMatch, which places the matching offer's result in the result
 * slot, and taking that result runs completeMatchedTrade. Each per-level draw and its shuffle-bag
 * history are encoded as a string on the villager when the grid is built and again when the screen
 * closes.
 */
package ixveren.java.villager;

import ixveren.java.BetterThanWolvesTilling;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.fabricmc.fabric.api.attachment.v1.AttachmentTarget;
import net.minecraft.class_124;
import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1646;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_174;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1914;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3915;
import net.minecraft.class_5455;
import net.minecraft.class_5819;
import net.minecraft.class_7923;
import net.minecraft.class_9306;
import net.minecraft.class_9334;

public class BtwTradeMenu extends class_1703 {

    /**
     * Number of columns; it sizes the offer, state, pool-index and display arrays and the hint
     * data slots.
     */
    public static final int GRID_SIZE = 16;
    /**
     * Hint layout per column, at offsets 0 to 6: cost A item id, cost A count, cost B item id (0
     * when absent), cost B count, result item id, result count, display state.
     */
    public static final int INTS_PER_HINT = 7;

    public static final int STATE_EMPTY = 0;
    public static final int STATE_REGULAR = 1;
    public static final int STATE_LEVEL_UP = 2;
    /**
     * Never stored as a base state; writeHint shows it in place of a regular, level-up or
     * carried-over state once that offer's uses reach its maximum.
     */
    public static final int STATE_EXHAUSTED = 3;
    public static final int STATE_GUARANTEED = 4;
    public static final int STATE_CARRIED_OVER = 5;

    /**
     * One past the last player inventory slot: 3 trade slots plus 36 inventory slots gives 39, so
     * indices 39 to 54 are display slots.
     */
    private static final int PLAYER_INV_END = 39;

    private final class_1646 villager;

    /**
     * A null entry is an empty column; setGridSlot keeps the base state EMPTY whenever the offer
     * is null.
     */
    private final class_1914[] gridOffer = new class_1914[GRID_SIZE];
    private final int[] gridBaseState = new int[GRID_SIZE];
    /**
     * For per-level columns, the index of the chosen offer within ownTradesForLevel(k);
     * saveGridState writes it as that level's current draw.
     */
    private final int[] gridPoolIndex = new int[GRID_SIZE];
    /**
     * Indexed by BTW level, with the loops starting at 1, so index 0 is unused; holds the roll
     * that picks the variant and price of that level's offer.
     */
    private final int[] rollByLevel = new int[6];

    // Weighted bag: indices drawn this cycle (keyed by BTW level), so no offer is repeated
    // until every own-trade offer at that level has been drawn.
    private final List<List<Integer>> cycleUsedByLevel = new ArrayList<>();
    // Levels whose column was completed this session.
    private final boolean[] completedThisSessionByLevel = new boolean[6];
    // The BTW level this grid was built at; levels above it are saved without a current draw.
    private int builtAtLevel = 0;

    /**
     * 16 columns times 7 ints gives 112 data slots, registered first so that their sync order
     * matches on both sides.
     */
    private final class_3915[] gridHint = new class_3915[GRID_SIZE * INTS_PER_HINT];
    private final class_3915 btwLevel = class_3915.method_17403();
    private final class_3915 btwProgress = class_3915.method_17403();
    private final class_3915 pipsRequired = class_3915.method_17403();
    /**
     * Column chosen through method_7604, or -1; recomputeMatch tries it before any other column,
     * and it is reset after each completed trade.
     */
    private final class_3915 preferredSlot = class_3915.method_17403();

    /**
     * The method_5431 override calls super first and then recomputeMatch, so the result slot
     * follows the current inputs.
     */
    private final class_1263 activeInputs = new class_1277(2) {
        @Override
        public void method_5431() {
            super.method_5431();
            recomputeMatch();
        }
    };
    private final class_1263 activeResult = new class_1277(1);

    /**
     * Holds a copy of each column's full result stack for the hidden DisplaySlots; getHint prefers
     * it to the id and count hint, which lose everything but item and count.
     */
    private final class_1263 gridResultDisplay = new class_1277(GRID_SIZE);
    /**
     * Column whose offer the current inputs satisfy, or -1; completeMatchedTrade uses it and does
     * nothing while it is -1.
     */
    private int matchedGridIndex = -1;
    private int preferredSlotIndex = -1;

    /**
     * Player owning the given inventory; used only to send the cartographer message during the
     * grid build.
     */
    private final class_1657 btwo$customer;

    /**
     * Constructor used without a villager: no grid is built, method_7604 rejects every click and
     * method_7597 always returns true.
     */
    public BtwTradeMenu(int containerId, class_1661 playerInventory) {
        this(containerId, playerInventory, null);
    }

    /**
     * Registration order sets the indices that the other methods rely on: menu slots 0 and 1 are
     * inputs, 2 is the result, 3 to 38 are the player inventory and 39 to 54 are the display
     * slots.
     */
    public BtwTradeMenu(int containerId, class_1661 playerInventory, class_1646 villager) {
        super(VillagerTradeRegistry.BTW_TRADE_MENU, containerId);
        this.villager = villager;
        this.btwo$customer = playerInventory.field_7546;

        for (int i = 0; i < 6; i++) {
            cycleUsedByLevel.add(new ArrayList<>());
        }

        for (int i = 0; i < gridHint.length; i++) {
            gridHint[i] = class_3915.method_17403();
            this.method_17362(gridHint[i]);
        }

        this.method_17362(btwLevel);
        this.method_17362(btwProgress);
        this.method_17362(pipsRequired);

        // Set to -1 before registration so that the synced value starts as "no preferred column"
        // rather than 0, which would mean column 0.
        preferredSlot.method_17404(-1);
        this.method_17362(preferredSlot);

        this.method_7621(new class_1735(activeInputs, 0, 136, 37));
        this.method_7621(new class_1735(activeInputs, 1, 162, 37));
        this.method_7621(new ActiveResultSlot(activeResult, 0, 220, 37));

        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                // Inventory indices 9 to 35 (the three main rows) become menu slots 3 to 29; the
                // hotbar below follows as slots 30 to 38.
                this.method_7621(new class_1735(playerInventory, col + row * 9 + 9, 108 + col * 18, 84 + row * 18));
            }
        }
        for (int col = 0; col < 9; ++col) {
            this.method_7621(new class_1735(playerInventory, col, 108 + col * 18, 142));
        }

        for (int i = 0; i < GRID_SIZE; i++) {
            this.method_7621(new DisplaySlot(gridResultDisplay, i));
        }

        // The grid build reads the villager's attachments, so without a villager all columns stay
        // empty.
        if (villager != null) {
            loadOrBuildGrid();
        }
    }

    // ── Active result slot ──────────────────────────────────────────────────────

    private class ActiveResultSlot extends class_1735 {
        ActiveResultSlot(class_1263 container, int containerSlot, int x, int y) {
            super(container, containerSlot, x, y);
        }

        /**
         * Returns false for every stack, so no item can be inserted into the result slot.
         */
        @Override
        public boolean method_7680(class_1799 itemStack) {
            return false;
        }

        /**
         * Runs the trade after the base handling; the shift-click path in method_7601 calls this
         * method as well, so both ways of taking the result complete the trade.
         */
        @Override
        public void method_7667(class_1657 player, class_1799 itemStack) {
            super.method_7667(player, itemStack);
            completeMatchedTrade(player);
        }
    }

    // ── Helpers ─────────────────────────────────────────────────────────────────

    private AttachmentTarget attach() {
        return villager;
    }

    private String profPath() {
        return BtwVillagerLogic.getProfessionPath(villager.method_7231().method_16924());
    }

    private class_5819 rng() {
        return villager.method_37908().method_8409();
    }

    private long enchantSeed() {
        return PriestEnchantTrades.seedFor(villager.method_5667());
    }

    private class_5455 registries() {
        return villager.method_37908().method_30349();
    }

    /**
     * Cartographer pools also receive a callback that builds maps through
     * CartographerTrades.mapFor for this villager; every other profession uses the plain pool.
     */
    private List<class_1914> pool(int level) {
        if (BtwVillagerLogic.isCartographer(profPath()) && villager != null) {
            return BtwVillagerTrades.buildProfessionPool(profPath(), level, rng(), registries(), enchantSeed(),
                    name -> CartographerTrades.mapFor(villager, name));
        }
        return BtwVillagerTrades.buildProfessionPool(profPath(), level, rng(), registries(), enchantSeed());
    }

    // Replays the profession roll to isolate the regular trades that this level added
    // on top of the previous level.
    private List<class_1914> ownTradesForLevel(int level) {
        // Removal is one for one: if pool(3) holds [A, B, C, C] and pool(2) holds [A, C], then [B,
        // C] remains, and only regular offers are kept after that.
        List<class_1914> atLevel = pool(level);

        List<class_1914> ownItems;
        if (level <= 1) {
            ownItems = new ArrayList<>(atLevel);
        } else {
            List<class_1914> atPrevLevel = pool(level - 1);
            ownItems = new ArrayList<>(atLevel);
            for (class_1914 prev : atPrevLevel) {
                Iterator<class_1914> it = ownItems.iterator();
                while (it.hasNext()) {
                    if (sameOffer(it.next(), prev)) {
                        it.remove();
                        break;
                    }
                }
            }
        }
        List<class_1914> regularOnly = new ArrayList<>();
        for (class_1914 o : ownItems) {
            // An offer whose maximum uses equal Integer.MAX_VALUE counts as guaranteed; those
            // offers get their own columns and are left out of the per-level draw.
            if (o.method_8248() != Integer.MAX_VALUE) {
                regularOnly.add(o);
            }
        }
        return regularOnly;
    }

    /**
     * Compares the two cost items by reference and by count, the presence of a second cost, and
     * the result stacks through class_1799.method_7973; this is the equality that
     * ownTradesForLevel uses for its subtraction.
     */
    private static boolean sameOffer(class_1914 a, class_1914 b) {
        class_9306 ca = a.method_57556();
        class_9306 cb = b.method_57556();
        if (ca.comp_2424().comp_349() != cb.comp_2424().comp_349() || ca.comp_2425() != cb.comp_2425()) return false;
        Optional<class_9306> ba = a.method_57557();
        Optional<class_9306> bb = b.method_57557();
        if (ba.isPresent() != bb.isPresent()) return false;
        if (ba.isPresent() && (ba.get().comp_2424().comp_349() != bb.get().comp_2424().comp_349()
                || ba.get().comp_2425() != bb.get().comp_2425())) return false;
        return class_1799.method_7973(a.method_8250(), b.method_8250());
    }

    // ── Grid build ──────────────────────────────────────────────────────────────

    private void loadOrBuildGrid() {
        // Only sends a message to the customer when a cartographer has no map offers; the grid is
        // still built afterwards.
        if (BtwVillagerLogic.isCartographer(profPath()) && villager != null && btwo$customer != null
                && CartographerTrades.offersFor(villager).isEmpty()) {
            btwo$customer.method_7353(class_2561.method_43469(
                    "message.better-than-ocelots.cartographer_no_maps", new Object[]{100}).method_27692(class_124.field_1080), false);
        }

        int lvl = BtwVillagerLogic.getBtwLevel(attach());
        int prog = BtwVillagerLogic.getBtwProgress(attach());
        builtAtLevel = lvl;

        btwLevel.method_17404(lvl);
        btwProgress.method_17404(prog);
        // At BTW level lvl the required pips come from PIPS_REQUIRED[lvl - 1], so this needs lvl
        // of at least 1; at the maximum level it is 0.
        pipsRequired.method_17404(lvl < BtwVillagerLogic.MAX_BTW_LEVEL ? BtwVillagerLogic.PIPS_REQUIRED[lvl - 1] : 0);

        boolean isLibrarian = "librarian".equals(profPath());
        int slotIdx = 0;

        // Guaranteed columns (librarian-only, not carried over).
        if (isLibrarian) {
            List<class_1914> generic = BtwVillagerTrades.buildLibrarianGuaranteed(rng());
            setGridSlot(0, generic.size() > 0 ? fixedRoll(generic.get(0), 0) : null, STATE_GUARANTEED);
            setGridSlot(1, generic.size() > 1 ? fixedRoll(generic.get(1), 0) : null, STATE_GUARANTEED);
            slotIdx = 2;
        }

        // Profession guaranteed trades.
        List<class_1914> fullPool = pool(lvl);
        for (class_1914 offer : fullPool) {
            // Guaranteed offers beyond the 16th column are dropped; fixedRoll with salt 0 keeps
            // their price the same on every build for this villager.
            if (offer.method_8248() == Integer.MAX_VALUE && slotIdx < GRID_SIZE) {
                setGridSlot(slotIdx, fixedRoll(offer, 0), STATE_GUARANTEED);
                slotIdx++;
            }
        }

        boolean barFull = lvl < BtwVillagerLogic.MAX_BTW_LEVEL && BtwVillagerLogic.isBarFull(lvl, prog);

        // Per-level columns. gridPoolIndex keeps a valid saved index, otherwise gets a weighted shuffle-bag draw.
        String saved = BtwVillagerLogic.getGridState(attach());
        // Saved data counts only when it was written at this same level, so after a level-up every
        // level column is drawn afresh and the cycle history is reset.
        Decoded decoded = decodeGridState(saved, lvl);
        class_5819 rng = rng();
        for (int k = 1; k <= lvl && slotIdx < GRID_SIZE; k++, slotIdx++) {
            List<class_1914> ownPool = ownTradesForLevel(k);
            List<Integer> usedThisCycle = decoded.valid
                    ? decoded.completedByLevel.get(k) : new ArrayList<>();
            // The bag for each level is seeded from the saved history even when the pool is empty,
            // so that saveGridState can write it back unchanged.
            cycleUsedByLevel.set(k, new ArrayList<>(usedThisCycle));

            if (ownPool.isEmpty()) {
                setGridSlot(slotIdx, null, STATE_EMPTY);
                gridPoolIndex[slotIdx] = 0;
                continue;
            }

            int savedCurrent = decoded.valid ? decoded.currentByLevel.get(k) : -1;
            Integer savedRoll = decoded.valid ? decoded.rollByLevel.get(k) : null;

            int idx;
            // A saved index is reused only while it still fits the rebuilt pool; a missing saved
            // roll is redrawn. If the pool has shrunk below the saved index, a new draw from the
            // bag is made.
            if (savedCurrent >= 0 && savedCurrent < ownPool.size()) {
                idx = savedCurrent;
                rollByLevel[k] = savedRoll != null ? savedRoll : newRoll(ownPool.get(idx), rng);
            } else {
                idx = drawFromShuffleBag(k, ownPool, rng);
                rollByLevel[k] = newRoll(ownPool.get(idx), rng);
            }
            gridPoolIndex[slotIdx] = idx;

            // The current level's column is regular and pushes progress; lower levels are
            // carried-over: they still exhaust but push no progress.
            int state = (k == lvl) ? STATE_REGULAR : STATE_CARRIED_OVER;
            setGridSlot(slotIdx, BtwVillagerLogic.roll(ownPool.get(idx), rollByLevel[k]), state);
        }

        // Level-up offer goes in the next column once the bar is full.
        if (barFull && slotIdx < GRID_SIZE) {
            class_1914 up = BtwVillagerTrades.buildLevelUpOffer(profPath(), lvl);
            setGridSlot(slotIdx, up == null ? null : fixedRoll(up, lvl), STATE_LEVEL_UP);
            slotIdx++;
        }

        for (; slotIdx < GRID_SIZE; slotIdx++) {
            setGridSlot(slotIdx, null, STATE_EMPTY);
        }

        // The first level column comes right after the librarian and profession guaranteed
        // columns; firstLevelSlotFor repeats this same sum when it runs later.
        saveGridState(lvl, ((isLibrarian) ? 2 : 0) + countGuaranteedSlots(fullPool));
    }

    private int countGuaranteedSlots(List<class_1914> fullPool) {
        int count = 0;
        for (class_1914 offer : fullPool) {
            if (offer.method_8248() == Integer.MAX_VALUE) count++;
        }
        return count;
    }

    // Weighted draw from the shuffle bag, skipping indices already used this cycle.
    private int drawFromShuffleBag(int level, List<class_1914> pool, class_5819 rng) {
        // Indices are added to the bag only in saveGridState, when a column is completed, so once
        // every index has been used the bag empties and a new cycle begins.
        int poolSize = pool.size();
        List<Integer> used = cycleUsedByLevel.get(level);
        if (used.size() >= poolSize) {
            used.clear();
        }
        List<Integer> available = new ArrayList<>();
        float total = 0;
        for (int i = 0; i < poolSize; i++) {
            if (!used.contains(i)) {
                available.add(i);
                total += BtwVillagerLogic.weightOf(pool.get(i));
            }
        }
        // Example: weights [1, 3, 1] with index 1 used leaves [0, 2] with a total of 2; a pick of
        // 0.7 minus weight 1 is at or below 0, so index 0 is returned. The last available index
        // covers rounding when the subtractions never reach zero.
        float pick = rng.method_43057() * total;
        for (int i : available) {
            pick -= BtwVillagerLogic.weightOf(pool.get(i));
            if (pick <= 0) return i;
        }
        return available.get(available.size() - 1);
    }

    /**
     * Deterministic per villager: the UUID halves are folded into an int and XORed with hashes of
     * the result item id and the cost A item id and with a salted term, so the same villager and
     * offer always give the same roll. Offers that are not ranged are returned unchanged.
     */
    private class_1914 fixedRoll(class_1914 offer, int salt) {
        if (!BtwVillagerLogic.isRanged(offer) || villager == null) return offer;
        long bits = villager.method_5667().getLeastSignificantBits() ^ villager.method_5667().getMostSignificantBits();
        int what = class_7923.field_41178.method_10221(offer.method_8250().method_7909()).hashCode() * 31
                + class_7923.field_41178.method_10221(offer.method_57556().comp_2424().comp_349()).hashCode();
        int roll = (int) (bits ^ (bits >>> 32)) ^ what ^ (salt * -1640531527);
        return BtwVillagerLogic.roll(offer, roll);
    }

    // Re-draws the roll (up to 16 times) until the picked variant isn't the map the villager last traded.
    private int newRoll(class_1914 offer, class_5819 rng) {
        int roll = rng.method_43054();
        String last = villager == null ? null : villager.getAttached(BtwVillagerLogic.LAST_RANDOM_MAP);
        // The redraws apply only when a last traded map is recorded and the offer has at least two
        // variants.
        if (last == null || BtwVillagerLogic.variantsOf(offer).size() < 2) return roll;
        // If all 16 redraws still land on the last map, the final roll is kept anyway.
        for (int tries = 0; tries < 16; tries++) {
            class_1914 picked = BtwVillagerLogic.variantsOf(offer).get(BtwVillagerLogic.variantIndex(offer, roll));
            if (!last.equals(CartographerTrades.explorerMapName(picked.method_8250()))) return roll;
            roll = rng.method_43054();
        }
        return roll;
    }

    /**
     * valid is false when the saved data is missing, unreadable or was written at another level,
     * and then the caller ignores the maps; rollByLevel has no default, so a missing roll reads as
     * null.
     */
    private static final class Decoded {
        boolean valid;
        final Map<Integer, List<Integer>> completedByLevel = new HashMap<>();
        final Map<Integer, Integer> currentByLevel = new HashMap<>();
        final Map<Integer, Integer> rollByLevel = new HashMap<>();
    }

    private Decoded decodeGridState(String encoded, int expectLevel) {
        Decoded d = new Decoded();
        for (int k = 1; k <= BtwVillagerLogic.MAX_BTW_LEVEL; k++) {
            d.completedByLevel.put(k, new ArrayList<>());
            d.currentByLevel.put(k, -1);
        }
        if (encoded == null) return d;
        // Format: the level, then one "completed|current|roll" section per level. For example
        // "2;0,3|1|-55;|2|7" gives level 1 completed [0, 3], current 1, roll -55, and level 2
        // nothing completed, current 2, roll 7.
        String[] parts = encoded.split(";");
        if (parts.length < 1) return d;
        int savedLevel;
        try {
            savedLevel = Integer.parseInt(parts[0]);
        } catch (NumberFormatException e) {
            return d;
        }
        if (savedLevel != expectLevel) return d;
        for (int k = 1; k <= expectLevel && k < parts.length; k++) {
            String[] kv = parts[k].split("\\|");
            // A malformed section keeps that level's defaults (empty history and -1) while the
            // rest still decodes; unparsable numbers in the completed list are dropped one by one.
            if (kv.length != 2 && kv.length != 3) continue;
            List<Integer> completed = new ArrayList<>();
            if (!kv[0].isEmpty()) {
                for (String s : kv[0].split(",")) {
                    try { completed.add(Integer.parseInt(s)); } catch (NumberFormatException ignored) { }
                }
            }
            d.completedByLevel.put(k, completed);
            try {
                d.currentByLevel.put(k, Integer.parseInt(kv[1]));
            } catch (NumberFormatException e) {
                d.currentByLevel.put(k, -1);
            }
            if (kv.length == 3) {
                try {
                    d.rollByLevel.put(k, Integer.parseInt(kv[2]));
                } catch (NumberFormatException ignored) { }
            }
        }
        d.valid = true;
        return d;
    }

    private void saveGridState(int lvl, int firstLevelSlot) {
        StringBuilder sb = new StringBuilder();
        sb.append(lvl);
        for (int k = 1; k <= lvl; k++) {
            int slotIdx = firstLevelSlot + (k - 1);
            List<Integer> completed;
            int current;
            // Levels gained since the grid was built (through a level-up in this session) are
            // saved with no current draw, so the next build draws them.
            if (k > builtAtLevel) {
                completed = new ArrayList<>();
                current = -1;
            } else if (slotIdx < GRID_SIZE && completedThisSessionByLevel[k]) {
                completed = new ArrayList<>(cycleUsedByLevel.get(k));
                if (!completed.contains(gridPoolIndex[slotIdx])) completed.add(gridPoolIndex[slotIdx]);
                current = -1;
            } else if (slotIdx < GRID_SIZE) {
                completed = new ArrayList<>(cycleUsedByLevel.get(k));
                current = gridPoolIndex[slotIdx];
            } else {
                completed = new ArrayList<>();
                current = -1;
            }
            StringBuilder csv = new StringBuilder();
            for (int i = 0; i < completed.size(); i++) {
                if (i > 0) csv.append(',');
                csv.append(completed.get(i));
            }
            // The roll is written even when current is -1; the decoder then ignores it, because a
            // current of -1 always leads to a new draw and a new roll.
            sb.append(';').append(csv).append('|').append(current).append('|').append(rollByLevel[k]);
        }
        BtwVillagerLogic.setGridState(attach(), sb.toString());
    }

    private void setGridSlot(int i, class_1914 offer, int baseState) {
        gridOffer[i] = offer;
        gridBaseState[i] = (offer == null) ? STATE_EMPTY : baseState;
        writeHint(i);
    }

    /**
     * Item ids are written with class_7923.field_41178.method_10206, and getHint turns them back
     * into items with method_10200; an empty column zeroes all seven ints and clears its display
     * stack.
     */
    private void writeHint(int i) {
        int base = i * INTS_PER_HINT;
        class_1914 offer = gridOffer[i];
        if (offer == null) {
            for (int k = 0; k < INTS_PER_HINT; k++) gridHint[base + k].method_17404(0);
            gridResultDisplay.method_5447(i, class_1799.field_8037);
            return;
        }
        class_9306 a = offer.method_57556();
        Optional<class_9306> b = offer.method_57557();
        class_1799 result = offer.method_8250();

        gridHint[base].method_17404(class_7923.field_41178.method_10206(a.comp_2424().comp_349()));
        gridHint[base + 1].method_17404(a.comp_2425());
        if (b.isPresent()) {
            gridHint[base + 2].method_17404(class_7923.field_41178.method_10206(b.get().comp_2424().comp_349()));
            gridHint[base + 3].method_17404(b.get().comp_2425());
        } else {
            gridHint[base + 2].method_17404(0);
            gridHint[base + 3].method_17404(0);
        }
        gridHint[base + 4].method_17404(class_7923.field_41178.method_10206(result.method_7909()));
        gridHint[base + 5].method_17404(result.method_7947());
        gridResultDisplay.method_5447(i, result.method_7972());

        // Regular, level-up and carried-over columns show as exhausted once used up.
        boolean canExhaust = gridBaseState[i] == STATE_REGULAR
                || gridBaseState[i] == STATE_LEVEL_UP
                || gridBaseState[i] == STATE_CARRIED_OVER;
        // Guaranteed and empty columns never show as exhausted; the other states do once the used
        // count reaches the maximum uses.
        boolean isExhausted = canExhaust && offer.method_8249() >= offer.method_8248();
        gridHint[base + 6].method_17404(isExhausted ? STATE_EXHAUSTED : gridBaseState[i]);
    }

    // ── DataSlot readers ────────────────────────────────────────────────────────

    public int getBtwLevel()      { return btwLevel.method_17407(); }
    public int getBtwProgress()   { return btwProgress.method_17407(); }
    public int getPipsRequired()  { return pipsRequired.method_17407(); }
    public int getPreferredSlot() { return preferredSlot.method_17407(); }

    // ── Menu overrides ──────────────────────────────────────────────────────────

    @Override
    public boolean method_7604(class_1657 player, int id) {
        // The client-side menu has no villager and rejects all clicks; the id is the column index
        // and must be in 0 to 15.
        if (villager == null) return false;
        if (id < 0 || id >= GRID_SIZE) return false;
        preferredSlotIndex = id;
        preferredSlot.method_17404(id);
        autoFill(player, gridOffer[id]);
        recomputeMatch();
        return true;
    }

    private void autoFill(class_1657 player, class_1914 offer) {
        // Returns early for a missing or used-up offer and when
        // player.method_37908().method_8608() is true, so the inventory is moved only when that
        // check is false.
        if (offer == null || !isUsable(offer) || player.method_37908().method_8608()) return;
        class_1799 inA = activeInputs.method_5438(0);
        class_1799 inB = activeInputs.method_5438(1);
        // Inputs that already satisfy the offer are left in place, so clicking a matching column
        // twice does not move any items.
        if (matches(offer, inA, inB)) return;

        class_1661 inv = player.method_31548();
        // Both inputs are returned to the inventory before the cost is checked, so a column the
        // player cannot afford still leaves the inputs empty.
        for (int s = 0; s < 2; s++) {
            class_1799 in = activeInputs.method_5441(s);
            if (!in.method_7960()) inv.method_7398(in);
        }

        class_9306 a = offer.method_57556();
        Optional<class_9306> b = offer.method_57557();
        if (countMatching(inv, a) < a.comp_2425()) return;
        if (b.isPresent() && countMatching(inv, b.get()) < b.get().comp_2425()) return;

        activeInputs.method_5447(0, takeMatching(inv, a, a.comp_2425()));
        b.ifPresent(cb -> activeInputs.method_5447(1, takeMatching(inv, cb, cb.comp_2425())));
    }

    private int countMatching(class_1661 inv, class_9306 cost) {
        int n = 0;
        for (int i = 0; i < inv.method_5439(); i++) {
            class_1799 st = inv.method_5438(i);
            if (!st.method_7960() && costMatches(cost, st)) n += st.method_7947();
        }
        return n;
    }

    /**
     * Takes from the stacks in inventory order and merges only stacks that class_1799.method_31577
     * accepts against the first stack taken. Example: 5 emeralds needed from stacks of 3 and 4
     * takes 3, then 2, leaving 2 behind.
     */
    private class_1799 takeMatching(class_1661 inv, class_9306 cost, int count) {
        class_1799 out = class_1799.field_8037;
        for (int i = 0; i < inv.method_5439() && count > 0; i++) {
            class_1799 st = inv.method_5438(i);
            if (st.method_7960() || !costMatches(cost, st)) continue;
            if (!out.method_7960() && !class_1799.method_31577(out, st)) continue;
            int take = Math.min(count, st.method_7947());
            if (out.method_7960()) out = st.method_46651(take);
            else out.method_7933(take);
            st.method_7934(take);
            count -= take;
        }
        return out;
    }

    // Inert, display-only slots: the result items shown in the 16-column grid.
    private static class DisplaySlot extends class_1735 {
        DisplaySlot(class_1263 container, int index) {
            super(container, index, -20000, -20000);
        }
        @Override public boolean method_7682() { return false; }
        @Override public boolean method_7680(class_1799 st) { return false; }
        @Override public boolean method_7674(class_1657 player) { return false; }
    }

    /**
     * A column rebuilt from the synced hint ints and display stack; state holds the value from
     * hint offset 6.
     */
    public record GridHint(class_1799 itemA, class_1799 itemB, class_1799 result, int state) {
        public boolean isEmpty() { return state == STATE_EMPTY; }
    }

    private static class_1799 labelCost(int id, int qty) {
        // An id of 0 marks a missing second cost and yields the empty stack.
        if (id == 0) return class_1799.field_8037;
        class_1799 stack = new class_1799(class_7923.field_41178.method_10200(id), qty);
        // Stacks of class_1802.field_8204 get the filled_map.buried_treasure name component,
        // matching the check that costMatches applies to that item.
        if (stack.method_31574(class_1802.field_8204)) {
            stack.method_57379(class_9334.field_50239, class_2561.method_43471("filled_map.buried_treasure"));
        }
        return stack;
    }

    // Cheap state-only accessor
    public int getHintState(int i) {
        return gridHint[i * INTS_PER_HINT + 6].method_17407();
    }

    public GridHint getHint(int i) {
        int base = i * INTS_PER_HINT;
        int idA = gridHint[base].method_17407();
        int qtyA = gridHint[base + 1].method_17407();
        int idB = gridHint[base + 2].method_17407();
        int qtyB = gridHint[base + 3].method_17407();
        int idResult = gridHint[base + 4].method_17407();
        int qtyResult = gridHint[base + 5].method_17407();
        int state = gridHint[base + 6].method_17407();

        class_1799 a = labelCost(idA, qtyA);
        class_1799 b = labelCost(idB, qtyB);

        // The synced display stack is preferred; the id and count hint is used only when that
        // stack is empty.
        class_1799 r = gridResultDisplay.method_5438(i).method_7972();
        if (r.method_7960() && idResult != 0) {
            r = new class_1799(class_7923.field_41178.method_10200(idResult), qtyResult);
        }
        return new GridHint(a, b, r, state);
    }

    private void recomputeMatch() {
        class_1799 inA = activeInputs.method_5438(0);
        class_1799 inB = activeInputs.method_5438(1);
        matchedGridIndex = -1;
        // The preferred column wins whenever it matches; otherwise the leftmost matching column is
        // used. For example, if columns 3 and 5 both cost 4 emeralds, clicking 5 selects 5, and
        // without a click column 3 is chosen.
        if (preferredSlotIndex >= 0 && preferredSlotIndex < GRID_SIZE) {
            class_1914 preferred = gridOffer[preferredSlotIndex];
            if (preferred != null && isUsable(preferred) && matches(preferred, inA, inB)) {
                matchedGridIndex = preferredSlotIndex;
            }
        }
        if (matchedGridIndex < 0) {
            for (int i = 0; i < GRID_SIZE; i++) {
                class_1914 offer = gridOffer[i];
                if (offer != null && isUsable(offer) && matches(offer, inA, inB)) {
                    matchedGridIndex = i;
                    break;
                }
            }
        }
        if (matchedGridIndex >= 0) {
            activeResult.method_5447(0, gridOffer[matchedGridIndex].method_18019());
        } else {
            activeResult.method_5447(0, class_1799.field_8037);
        }
    }

    private boolean isUsable(class_1914 offer) {
        // Guaranteed offers never run out, whatever their used count.
        boolean guaranteed = offer.method_8248() == Integer.MAX_VALUE;
        return guaranteed || offer.method_8249() < offer.method_8248();
    }

    private boolean matches(class_1914 offer, class_1799 inA, class_1799 inB) {
        class_9306 costA = offer.method_57556();
        // Inputs may exceed the cost counts, but a second input is rejected when the offer has no
        // second cost.
        if (inA.method_7960() || inA.method_7947() < costA.comp_2425()) return false;
        if (!costMatches(costA, inA)) return false;
        Optional<class_9306> costB = offer.method_57557();
        if (costB.isPresent()) {
            class_9306 cb = costB.get();
            if (inB.method_7960() || inB.method_7947() < cb.comp_2425()) return false;
            if (!costMatches(cb, inB)) return false;
        } else if (!inB.method_7960()) {
            return false;
        }
        return true;
    }

    private boolean costMatches(class_9306 cost, class_1799 offered) {
        // For the class_1802.field_17540 cost, the sturdy_trees dark_oak_sapling_small item is
        // also accepted.
        if (cost.comp_2424().comp_349() == class_1802.field_17540) {
            return cost.method_57552(offered)
                    || offered.method_31574(BtwVillagerLogic.modItem("sturdy_trees", "dark_oak_sapling_small"));
        }
        if (cost.comp_2424().comp_349() == class_1802.field_8204) {
            if (!offered.method_31574(class_1802.field_8204)) return false;
            class_1937 level = villager == null ? null : villager.method_37908();
            boolean ok = CartographerTrades.isBuriedTreasureMap(offered, level);
            // The first failed map check while method_8608() is false is logged; the static flag
            // is shared by every menu, so it logs once per launch.
            if (!ok && !loggedMapMismatch && level != null && !level.method_8608()) {
                loggedMapMismatch = true;
                BetterThanWolvesTilling.LOGGER.info(
                        "[{}] A filled map was offered to a Cartographer and did not read as a buried treasure map (logged once per launch). item_name key = {}, identified as = {}.",
                        "better-than-ocelots", CartographerTrades.explorerMapName(offered),
                        CartographerTrades.identifyExplorerMap(offered, level));
            }
            return ok;
        }
        return cost.method_57552(offered);
    }

    /**
     * Static, so it is shared by all instances and is never reset in the shown code.
     */
    private static boolean loggedMapMismatch = false;

    private void completeMatchedTrade(class_1657 player) {
        if (matchedGridIndex < 0) return;
        int i = matchedGridIndex;
        class_1914 offer = gridOffer[i];
        if (offer == null) return;

        class_9306 costA = offer.method_57556();
        // Order: the offer's uses are counted with method_8244 first, and then each cost count is
        // removed from its input slot.
        offer.method_8244();
        activeInputs.method_5434(0, costA.comp_2425());
        offer.method_57557().ifPresent(cb -> activeInputs.method_5434(1, cb.comp_2425()));
        if (player instanceof class_3222 serverPlayer) {
            class_174.field_1206.method_9146(serverPlayer, villager, offer.method_18019());
        }
        int baseState = gridBaseState[i];
        int lvl = BtwVillagerLogic.getBtwLevel(attach());

        // The level-up changes only the stored attachments; the synced level and the grid stay as
        // they are until the grid is next built.
        if (baseState == STATE_LEVEL_UP && lvl < BtwVillagerLogic.MAX_BTW_LEVEL) {
            BtwVillagerLogic.setBtwLevel(attach(), lvl + 1);
            BtwVillagerLogic.setBtwProgress(attach(), 0);
            BetterThanWolvesTilling.LOGGER.debug("[BTW Villager] levelled up to BTW {}", lvl + 1);
        }

        // Cartographer: remember the last traded map so the next grid build differs.
        if ((baseState == STATE_REGULAR || baseState == STATE_CARRIED_OVER)
                && CartographerTrades.explorerMapName(offer.method_8250()) != null) {
            villager.setAttached(BtwVillagerLogic.LAST_RANDOM_MAP,
                    CartographerTrades.explorerMapName(offer.method_8250()));
        }

        if (baseState != STATE_LEVEL_UP) {
            if (baseState == STATE_REGULAR) {
                int prog = BtwVillagerLogic.getBtwProgress(attach());
                // Progress grows only for regular columns and only below the maximum level; the
                // synced value is updated together with the attachment.
                if (lvl < BtwVillagerLogic.MAX_BTW_LEVEL) {
                    BtwVillagerLogic.setBtwProgress(attach(), prog + 1);
                    btwProgress.method_17404(prog + 1);
                }
                markLevelCompletedThisSession(i);
            } else if (baseState == STATE_CARRIED_OVER) {
                markLevelCompletedThisSession(i);
            }
        }
        // Refreshed after the use count changed, so the column can now show as exhausted.
        writeHint(i);
        preferredSlotIndex = -1;
        preferredSlot.method_17404(-1);
    }

    private void markLevelCompletedThisSession(int slotIdx) {
        int firstLevelSlot = firstLevelSlotFor(BtwVillagerLogic.getBtwLevel(attach()));
        // Maps the column back to its level: with the first level column at 3, column 4 is level
        // 2. firstLevelSlotFor rebuilds the pool for the current stored level to find that first
        // column.
        int level = slotIdx - firstLevelSlot + 1;
        if (level >= 1 && level <= BtwVillagerLogic.MAX_BTW_LEVEL) completedThisSessionByLevel[level] = true;
    }

    private int firstLevelSlotFor(int lvl) {
        boolean isLibrarian = "librarian".equals(profPath());
        List<class_1914> fullPool = pool(lvl);
        return ((isLibrarian) ? 2 : 0) + countGuaranteedSlots(fullPool);
    }

    @Override
    public boolean method_7597(class_1657 player) {
        if (villager == null) return true;
        // With no villager this returns true; otherwise the villager must pass method_5805() and
        // player.method_5858(villager) must be below 64.0.
        return villager.method_5805() && player.method_5858(villager) < 64.0;
    }

    @Override
    public void method_7595(class_1657 player) {
        super.method_7595(player);
        // Each input goes back to the player's inventory, and a stack that does not fit is passed
        // to method_7328; the slot is cleared in either case.
        for (int i = 0; i < activeInputs.method_5439(); i++) {
            class_1799 stack = activeInputs.method_5438(i);
            if (stack.method_7960()) continue;
            if (player == null || !player.method_31548().method_7394(stack)) {
                if (player != null) player.method_7328(stack, false);
            }
            activeInputs.method_5447(i, class_1799.field_8037);
        }
        if (villager != null) {
            int lvl = BtwVillagerLogic.getBtwLevel(attach());
            int firstLevelSlot = firstLevelSlotFor(lvl);
            // Saves with the first level column worked out for the stored level, which a level-up
            // in this session may have raised.
            saveGridState(lvl, firstLevelSlot);
            villager.method_8259(null);
        }
    }

    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        class_1799 returned = class_1799.field_8037;
        class_1735 slot = this.field_7761.get(index);
        if (slot == null || !slot.method_7681()) return returned;
        class_1799 inSlot = slot.method_7677();
        returned = inSlot.method_7972();
        // Display slots (index 39 and above) never move any items.
        if (index >= PLAYER_INV_END) return class_1799.field_8037;
        // Result: moved into the inventory (slots 3 to 38, from the end), then method_7667 runs so
        // the trade completes; inputs go into the inventory; inventory stacks go into input slots
        // 0 and 1.
        if (index == 2) {
            if (!this.method_7616(inSlot, 3, PLAYER_INV_END, true)) return class_1799.field_8037;
            slot.method_7667(player, inSlot);
        } else if (index < 3) {
            if (!this.method_7616(inSlot, 3, PLAYER_INV_END, true)) return class_1799.field_8037;
        } else {
            if (!this.method_7616(inSlot, 0, 2, false)) return class_1799.field_8037;
        }
        if (inSlot.method_7960()) slot.method_53512(class_1799.field_8037);
        else slot.method_7668();
        return returned;
    }
}
