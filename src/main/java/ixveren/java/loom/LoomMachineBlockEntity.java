/*
 * Block entity for the powered loom, holding one slot. On each tick, a job runs when the block's
 * mech-power property is set and LoomMachine.resultFor yields a product. Progress counts to
 * PROCESS_TICKS, then the slot is cleared and the product is dropped as an item entity above the
 * block. Players fill the slot through onUseByPlayer and hoppers through the sided-inventory
 * methods, both capped by spaceFor to one batch of one item kind. The working flag and slot
 * contents are copied into block state whenever setWorking changes or method_5431 runs.
 */
package ixveren.java.loom;

import com.bwt.blocks.MechPowerBlockBase;

import net.minecraft.class_1262;
import net.minecraft.class_1278;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2371;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3419;
import net.minecraft.class_7225;

public class LoomMachineBlockEntity extends class_2586 implements class_1278 {

    private static final int[] ALL_SLOTS = {0};
    // Ticks between weaving sounds.
    private static final int SOUND_INTERVAL_TICKS = 8;

    private final class_2371<class_1799> items = class_2371.method_10213(1, class_1799.field_8037);
    /**
     * Powered ticks on the current job, saved as "LoomProgress".
     */
    private int progress;
    /**
     * Last flag pushed to block state; setWorking compares against it so refreshState runs only on
     * a change.
     */
    private boolean working;

    public LoomMachineBlockEntity(class_2338 pos, class_2680 state) {
        super(LoomMachine.LOOM_MACHINE, pos, state);
    }

    // ==== processing =========================================================

    public static void tick(class_1937 world, class_2338 pos, class_2680 state, LoomMachineBlockEntity entity) {
        // A state without the MECH_POWERED property counts as unpowered rather than failing the
        // lookup.
        boolean powered = state.method_28498(MechPowerBlockBase.MECH_POWERED)
                && state.method_11654(MechPowerBlockBase.MECH_POWERED);
        // Empty when the slot is below its batch, holds an unsupported item, or the product id is
        // not registered.
        boolean hasJob = !entity.currentResult().method_7960();

        if (powered && hasJob) {
            entity.setWorking(true);
            entity.progress++;
            entity.playWeavingSound(world, pos);
            // Progress rises before this test, so a job finishes on the 200th powered tick.
            if (entity.progress < LoomMachine.PROCESS_TICKS) {
                return;
            }
            entity.progress = 0;
            // Read before the slot is cleared, since resultFor on an empty slot gives empty.
            class_1799 result = entity.currentResult();
            // The whole slot is cleared, not just one batch.
            entity.items.set(0, class_1799.field_8037);
            entity.setWorking(false);
            entity.method_5431();
            ejectItem(world, result, pos);
            return;
        }

        // Only losing the job resets progress; losing power alone keeps it, so a paused job
        // resumes where it stopped.
        if (!hasJob && entity.progress != 0) {
            entity.progress = 0;
            entity.method_5431();
        }
        entity.setWorking(false);
    }

    private void playWeavingSound(class_1937 world, class_2338 pos) {
        // Plays on progress 1, 9, 17, and so on, so the first powered tick is heard at once.
        if (progress % SOUND_INTERVAL_TICKS != 1) {
            return;
        }

        // A null player sends the sound to everyone nearby; the pitch falls in [0.9, 1.1).
        world.method_8396(
                null,
                pos,
                class_2246.field_10343.method_9564().method_26231().method_10595(),
                class_3419.field_15245,
                0.7F,
                0.9F + world.field_9229.method_43057() * 0.2F);
    }

    /**
     * Mirrors the working flag and the slot contents into the block state so the
     * client can render them.
     */
    private void refreshState() {
        // Returns with no world or on the client, so only the server writes block state.
        if (field_11863 == null || field_11863.method_8608()) {
            return;
        }
        class_2680 current = field_11863.method_8320(field_11867);
        if (!current.method_28498(LoomMachine.WORKING) || !current.method_28498(LoomMachine.CONTENT)) {
            // Only our own block state is touched.
            return;
        }

        class_2680 wanted = current
                .method_11657(LoomMachine.WORKING, working)
                .method_11657(LoomMachine.CONTENT, LoomMachine.contentOf(items.get(0)));
        // Block-state with returns the same cached instance when nothing changes, so identity
        // skips a redundant set.
        if (wanted != current) {
            field_11863.method_8501(field_11867, wanted);
        }
    }

    private void setWorking(boolean value) {
        if (working == value) {
            return;
        }
        working = value;
        refreshState();
    }

    /**
     * Every dirty mark also refreshes CONTENT in the block state.
     */
    @Override
    public void method_5431() {
        super.method_5431();
        refreshState();
    }

    private class_1799 currentResult() {
        return LoomMachine.resultFor(items.get(0));
    }

    /**
     * Example: the slot holds 1 wool and the player holds 10 wool. spaceFor gives 2 - 1 = 1, so
     * one moves and the slot reaches 2. In creative mode the held stack is kept. When nothing
     * fits, a non-empty slot is handed back whole instead.
     */
    public boolean onUseByPlayer(class_1657 player) {
        class_1799 held = player.method_6047();
        int moved = Math.min(spaceFor(held), held.method_7947());
        if (moved > 0) {
            class_1799 slot = items.get(0);
            if (slot.method_7960()) {
                items.set(0, held.method_46651(moved));
            } else {
                slot.method_7933(moved);
            }
            if (!player.method_7337()) {
                held.method_7934(moved);
            }
            method_5431();
            return true;
        }

        class_1799 slot = items.get(0);
        if (!slot.method_7960()) {
            player.method_31548().method_7398(slot.method_7972());
            items.set(0, class_1799.field_8037);
            // Taking the contents back abandons the job's progress.
            progress = 0;
            setWorking(false);
            method_5431();
            return true;
        }
        return false;
    }

    /**
     * Returns 0 for unsupported items, a full batch into an empty slot, and otherwise the
     * remaining room only when item and components match.
     */
    private int spaceFor(class_1799 incoming) {
        int batch = LoomMachine.batchSizeFor(incoming);
        if (batch == 0) {
            return 0;
        }
        class_1799 slot = items.get(0);
        if (slot.method_7960()) {
            return batch;
        }
        if (!class_1799.method_31577(slot, incoming)) {
            return 0;
        }
        // The max keeps the result at zero when the slot already holds more than a batch.
        return Math.max(0, batch - slot.method_7947());
    }

    public static void ejectItem(class_1937 world, class_1799 stack, class_2338 pos) {
        if (stack.method_7960()) {
            return;
        }
        class_243 centre = pos.method_46558();
        // Spawns at the block centre raised by 0.35, drifting up at 0.2 with a random sideways
        // push of at most 0.05 per axis.
        class_1542 entity = new class_1542(world, centre.field_1352, centre.field_1351 + 0.35, centre.field_1350, stack);
        entity.method_18800((world.field_9229.method_43058() - 0.5) * 0.1, 0.2, (world.field_9229.method_43058() - 0.5) * 0.1);
        entity.method_6988();
        world.method_8649(entity);
    }

    @Override
    protected void method_11014(class_2487 tag, class_7225.class_7874 registries) {
        super.method_11014(tag, registries);
        // Cleared first, so a slot absent from the tag loads as empty.
        items.clear();
        class_1262.method_5429(tag, items, registries);
        // A missing key reads as 0.
        progress = tag.method_10550("LoomProgress");
    }

    @Override
    protected void method_11007(class_2487 tag, class_7225.class_7874 registries) {
        super.method_11007(tag, registries);
        class_1262.method_5426(tag, items, registries);
        tag.method_10569("LoomProgress", progress);
    }

    // ==== SidedInventory: every face feeds the one slot =======================

    @Override
    public int method_5439() {
        return 1;
    }

    @Override
    public boolean method_5442() {
        return items.get(0).method_7960();
    }

    @Override
    public class_1799 method_5438(int slot) {
        return items.get(slot);
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        // Any removal through this path restarts the job.
        class_1799 removed = class_1262.method_5430(items, slot, amount);
        if (!removed.method_7960()) {
            progress = 0;
            method_5431();
        }
        return removed;
    }

    @Override
    public class_1799 method_5441(int slot) {
        return class_1262.method_5428(items, slot);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        // Not capped to a batch, unlike player and hopper insertion.
        items.set(slot, stack);
        method_5431();
    }

    @Override
    public boolean method_5443(class_1657 player) {
        // Usable only while this entity is still the one at its position and the player is within
        // 8 blocks (squared distance 64).
        return field_11863 != null
                && field_11863.method_8321(field_11867) == this
                && player.method_5707(field_11867.method_46558()) <= 64.0D;
    }

    @Override
    public void method_5448() {
        items.clear();
        progress = 0;
        method_5431();
    }

    @Override
    public int method_58350(class_1799 stack) {
        // Per-stack limit equals the item's batch size, or 0 for unsupported items.
        int batch = LoomMachine.batchSizeFor(stack);
        return batch == 0 ? 0 : batch;
    }

    @Override
    public int method_5444() {
        // 9 is the largest batch, FABRIC_BATCH.
        return 9;
    }

    @Override
    public boolean method_5437(int slot, class_1799 stack) {
        return spaceFor(stack) > 0;
    }

    @Override
    public int[] method_5494(class_2350 side) {
        return ALL_SLOTS;
    }

    @Override
    public boolean method_5492(int slot, class_1799 stack, class_2350 side) {
        // Hoppers on any side can fill only up to one batch of a single item kind.
        return spaceFor(stack) > 0;
    }

    @Override
    public boolean method_5493(int slot, class_1799 stack, class_2350 side) {
        // Extraction is refused on every side, so the product leaves only as a dropped item.
        return false;
    }

}
