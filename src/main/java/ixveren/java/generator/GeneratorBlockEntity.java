package ixveren.java.generator;

import ixveren.java.battery.BatteryContent;

import net.minecraft.class_1263;
import net.minecraft.class_1278;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3419;
import net.minecraft.class_7225;

import org.jetbrains.annotations.Nullable;

/**
 * Holds up to one Charged Battery's worth of fuel and burns its charge down over time. A new
 * battery is accepted only when the generator is empty or has at most {@link #HOTSWAP_TICKS}
 * left; a nearly dead battery that gets replaced is ejected. Burning down the whole battery, or
 * breaking the machine while a battery is loaded, ejects a <b>dead</b> Battery onto the ground.
 */
public class GeneratorBlockEntity extends class_2586 implements class_1278 {

    /**
     * Save key for the charge. Renaming it makes existing generators load as empty, because a
     * missing int reads as 0.
     */
    private static final String TAG_REMAINING = "GeneratorRemainingTicks";

    /** How many ticks of charge remain in the loaded battery (0 = no battery / dead). */
    private int remainingTicks;

    /**
     * Maximum charge a loaded battery may still carry for a new battery to be swapped in.
     * 10 seconds at normal speed.
     */
    public static final int HOTSWAP_TICKS = 10 * 20;

    public GeneratorBlockEntity(class_2338 pos, class_2680 state) {
        super(GeneratorContent.GENERATOR_BE, pos, state);
    }

    @Override
    protected void method_11014(class_2487 tag, class_7225.class_7874 registries) {
        super.method_11014(tag, registries);
        // The CHARGE block state is saved on its own and is not recomputed from this value.
        this.remainingTicks = tag.method_10550(GeneratorBlockEntity.TAG_REMAINING);
    }

    @Override
    protected void method_11007(class_2487 tag, class_7225.class_7874 registries) {
        super.method_11007(tag, registries);
        tag.method_10569(GeneratorBlockEntity.TAG_REMAINING, this.remainingTicks);
    }

    /** May accept a load only if empty *or* no better than {@link #HOTSWAP_TICKS} left in it. */
    public boolean canAcceptBattery() {
        // Inclusive: 0..200 ticks left accepts a new battery, 201 or more refuses.
        return this.remainingTicks <= GeneratorBlockEntity.HOTSWAP_TICKS;
    }

    /**
     * Loads a new full charge, replacing whatever battery was there, and shows the full stage
     * immediately. If a nearly dead battery was swapped out, it is ejected.
     */
    public void loadBattery() {
        // The old battery is ejected before remainingTicks is overwritten, because afterwards the
        // test would always see a full charge.
        if (this.field_11863 != null && this.remainingTicks > 0) {
            // Nearly dead battery out - eject so it doesn't vanish into the machine.
            GeneratorBlockEntity.ejectDeadBattery(this.field_11863, this.field_11867, this.method_11010().method_11654(GeneratorBlock.FACING));
        }
        this.remainingTicks = GeneratorBlock.FULL_CHARGE_TICKS;
        // Marks the block entity dirty so the new charge is saved.
        this.method_5431();
        if (this.field_11863 != null) {
            // The current state is modified, so PAUSED and FACING are kept. stageFor(48000) is
            // also 15, so the next tick does not change the stage.
            final class_2680 filled = this.method_11010().method_11657(GeneratorBlock.CHARGE, GeneratorBlock.MAX_STAGE);
            this.field_11863.method_8652(this.field_11867, filled, 3);
        }
    }

    // --- Inventory: a single insert-only battery slot ---------------

    private static final int[] SLOT = {0};

    /**
     * The same array is returned for every side, so callers must not modify it.
     */
    @Override
    public int[] method_5494(class_2350 side) {
        return GeneratorBlockEntity.SLOT;
    }

    @Override
    public boolean method_5492(int slot, class_1799 stack, @Nullable class_2350 dir) {
        // Same rules as method_5437: a single Charged Battery, only when empty or nearly dead.
        return this.method_5437(slot, stack);
    }

    /**
     * Nothing is ever stored, so there is never anything to extract.
     */
    @Override
    public boolean method_5493(int slot, class_1799 stack, class_2350 dir) {
        return false;
    }

    @Override
    public boolean method_5437(int slot, class_1799 stack) {
        // A single Charged Battery, and only while the generator can accept one.
        return slot == 0 && BatteryContent.CHARGED_BATTERY != null
            && stack.method_31574(BatteryContent.CHARGED_BATTERY) && stack.method_7947() <= 1 && this.canAcceptBattery();
    }

    /**
     * The stack passed in is never kept. An invalid stack is ignored without loading anything.
     */
    @Override
    public void method_5447(int slot, class_1799 stack) {
        // Inserting a valid battery loads it straight away; nothing is actually stored.
        if (this.method_5437(slot, stack)) {
            this.loadBattery();
        }
    }

    /**
     * One slot so insertion can target slot 0. getStack always reports it empty.
     */
    @Override
    public int method_5439() {
        return 1;
    }

    @Override
    public boolean method_5442() {
        // The slot never holds a stack; the loaded charge lives in remainingTicks.
        return true;
    }

    @Override
    public class_1799 method_5438(int slot) {
        return class_1799.field_8037;
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        return class_1799.field_8037;
    }

    @Override
    public class_1799 method_5441(int slot) {
        return class_1799.field_8037;
    }

    /**
     * With this limit of 1, at most one battery is offered per insert.
     */
    @Override
    public int method_5444() {
        return 1;
    }

    @Override
    public boolean method_5443(class_1657 player) {
        return class_1263.method_49105(this, player);
    }

    /**
     * There is nothing stored to clear. The loaded charge in remainingTicks is unaffected.
     */
    @Override
    public void method_5448() {
    }

    /** Server tick: burn the battery down, flip stages, and eject the dead battery when empty. */
    public static void serverTick(class_1937 world, class_2338 pos, class_2680 state, GeneratorBlockEntity generator) {
        if (generator.remainingTicks <= 0) {
            return; // no battery loaded - nothing to burn, nothing to animate
        }
        if (state.method_11654(GeneratorBlock.PAUSED)) {
            return; // redstone holds the drain as well as the spin
        }

        // Counts down one tick per unpaused server tick. A full battery lasts 48000 ticks.
        generator.remainingTicks--;
        if (generator.remainingTicks <= 0) {
            generator.remainingTicks = 0;
            generator.method_5431();
            // Stage 0 is written before the eject, so the block reads as empty as soon as the
            // battery is dead.
            world.method_8652(pos, state.method_11657(GeneratorBlock.CHARGE, 0), 3);
            GeneratorBlockEntity.ejectDeadBattery(world, pos, state.method_11654(GeneratorBlock.FACING));
            GeneratorBlockEntity.playStopSound(world, pos);
            return;
        }

        final int stage = GeneratorBlock.stageFor(generator.remainingTicks);
        // The state is rewritten only when the stage changes: 15 updates over a full run, for
        // example 15 -> 14 when the count reaches 44800.
        if (stage != state.method_11654(GeneratorBlock.CHARGE)) {
            generator.method_5431();
            world.method_8652(pos, state.method_11657(GeneratorBlock.CHARGE, stage), 3);
        }
    }

    /** Hook the client can use to start a runtime-only loop for this block entity instance. */
    public static void clientTick(class_1937 world, class_2338 pos, class_2680 state, GeneratorBlockEntity generator) {
        // With no hook set, the client tick does nothing.
        if (GeneratorContent.CLIENT_SOUND_HOOK != null) {
            GeneratorContent.CLIENT_SOUND_HOOK.accept(world, pos);
        }
    }

    /** Drops a dead Battery just beside the machine's front. Server side only. */
    public static void ejectDeadBattery(class_1937 world, class_2338 pos, class_2350 facing) {
        if (world.method_8608() || BatteryContent.BATTERY == null) {
            return;
        }
        // The item starts 0.75 from the center, which is 0.25 outside the front face, and then
        // moves outward and slightly up.
        final double x = pos.method_10263() + 0.5 + facing.method_10148() * 0.75;
        final double y = pos.method_10264() + 0.5;
        final double z = pos.method_10260() + 0.5 + facing.method_10165() * 0.75;
        final class_1542 entity = new class_1542(world, x, y, z, new class_1799(BatteryContent.BATTERY));
        entity.method_18800(facing.method_10148() * 0.1, 0.1, facing.method_10165() * 0.1);
        entity.method_6988();
        entity.method_5684(true);
        world.method_8649(entity);
    }

    /** The single server-visible stop accent; the humming loop itself is client-owned. */
    public static void playStopSound(class_1937 world, class_2338 pos) {
        if (!world.method_8608() && GeneratorContent.GENERATOR_STOP != null) {
            // A null player means every nearby client hears the sound, including the one who
            // caused it.
            world.method_8396(null, pos, GeneratorContent.GENERATOR_STOP, class_3419.field_15245, 1.0F, 1.0F);
        }
    }
}
