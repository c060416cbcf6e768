package ixveren.java.generator;

import ixveren.java.battery.BatteryContent;

import com.bwt.blocks.axles.AxlePowerLevelGetter;
import com.mojang.serialization.MapCodec;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_2415;
import net.minecraft.class_2464;
import net.minecraft.class_2470;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_2753;
import net.minecraft.class_2758;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_9062;

import org.jetbrains.annotations.Nullable;

/**
 * <b>The Generator</b> - holds a single Charged Battery and spins an axle above or below it,
 * running the charge down over {@link #FULL_CHARGE_TICKS}.
 *
 * <ul>
 *   <li><b>Power:</b> while it has charge and is not paused it powers a vertical axle. Nothing
 *   powers it without a battery.</li>
 *   <li><b>Fuel:</b> a Charged Battery can be right-clicked in-hand (or inserted from outside)
 *   when the generator is empty or nearly dead; a nearly dead battery is swapped out.</li>
 *   <li><b>Display:</b> the {@link #CHARGE} stage follows the remaining charge.</li>
 *   <li><b>Pausing:</b> redstone power pauses the rotation <em>and</em> the charge drain.</li>
 *   <li><b>Dead batteries:</b> break the machine with one inside and it pops out onto the ground
 *   as a Battery.</li>
 * </ul>
 */
public class GeneratorBlock extends class_2237 implements AxlePowerLevelGetter {

    /** Codec required by the block-with-entity base class. */
    public static final MapCodec<GeneratorBlock> CODEC = method_54094(GeneratorBlock::new);

    /**
     * Horizontal only, so the ejection offset in ejectDeadBattery always points out of a side
     * face; the default is north.
     */
    public static final class_2753 FACING = class_2383.field_11177;

    /**
     * The battery level shown on the model, 0..{@link #MAX_STAGE}. Stage 0 is exactly empty;
     * stage {@value #MAX_STAGE} is full.
     */
    public static final class_2758 CHARGE = class_2758.method_11867("charge", 0, GeneratorBlock.MAX_STAGE);
    /**
     * Mirrors redstone power at the block's position. It is set on placement and on every neighbor
     * update, and while true it stops both the axle power and the charge drain.
     */
    public static final class_2746 PAUSED = class_2746.method_11825("paused");

    /** Real ticks for a full charge to run down (40 minutes). */
    public static final int FULL_CHARGE_TICKS = 40 * 60 * 20;
    /**
     * Kept at 15 so the comparator output, which returns CHARGE directly, stays inside the 0..15
     * redstone signal range.
     */
    public static final int MAX_STAGE = 15;
    /** Charge-drain ticks represented by each displayed model stage. */
    public static final int TICKS_PER_STAGE = (GeneratorBlock.FULL_CHARGE_TICKS + GeneratorBlock.MAX_STAGE - 1) / GeneratorBlock.MAX_STAGE;

    /** Mechanical power emitted to an axle when the generator is running. */
    private static final int SOURCE_POWER = 4;
    /** Light level emitted when a battery is installed. */
    private static final int INDICATOR_LIGHT = 3;

    public GeneratorBlock(class_4970.class_2251 settings) {
        super(settings);
        // CHARGE 0 is the "no battery" state: hasBattery and isRunning both read it, so a fresh
        // block is empty and unlit.
        this.method_9590(this.field_10647.method_11664()
            .method_11657(GeneratorBlock.FACING, class_2350.field_11043)
            .method_11657(GeneratorBlock.CHARGE, 0)
            .method_11657(GeneratorBlock.PAUSED, false));
    }

    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return GeneratorBlock.CODEC;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Every property used in the with() calls must be registered here, or building those
        // states fails.
        builder.method_11667(GeneratorBlock.FACING, GeneratorBlock.CHARGE, GeneratorBlock.PAUSED);
    }

    @Override
    protected class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Override
    public @Nullable class_2680 method_9605(class_1750 ctx) {
        // The front faces the placer. A block placed on an already powered spot starts paused.
        return this.method_9564()
            .method_11657(GeneratorBlock.FACING, ctx.method_8042().method_10153())
            .method_11657(GeneratorBlock.PAUSED, ctx.method_8045().method_49803(ctx.method_8037()));
    }

    /** Whether the machine is burning its battery (has charge, isn't paused). */
    public static boolean isRunning(class_2680 state) {
        // Running and powering depend only on the block state; the block entity's remainingTicks
        // is the exact count behind it.
        return state.method_11654(GeneratorBlock.CHARGE) > 0 && !state.method_11654(GeneratorBlock.PAUSED);
    }

    /** Whether it holds a battery at all. */
    public static boolean hasBattery(class_2680 state) {
        return state.method_11654(GeneratorBlock.CHARGE) > 0;
    }

    /**
     * Converts the underlying one-tick charge drain into the visible 0..{@link #MAX_STAGE} model
     * stage. A composter-style quantization avoids re-rendering the model every single tick.
     */
    public static int stageFor(int remainingTicks) {
        if (remainingTicks <= 0) {
            return 0;
        }
        // TICKS_PER_STAGE is (48000 + 14) / 15 = 3200. Rounding up gives 48000 -> 15, 3201 -> 2,
        // 3200 -> 1 and 1 -> 1.
        final int stage = (remainingTicks + GeneratorBlock.TICKS_PER_STAGE - 1) / GeneratorBlock.TICKS_PER_STAGE;
        // The lower bound of 1 keeps any live charge from showing as stage 0, which would read as
        // "no battery". The upper bound caps counts above a full charge.
        return Math.max(1, Math.min(GeneratorBlock.MAX_STAGE, stage));
    }

    /** Block light level; lit iff a battery is inside. */
    public static int lightFromIndicator(class_2680 state) {
        return GeneratorBlock.hasBattery(state) ? GeneratorBlock.INDICATOR_LIGHT : 0;
    }

    @Override
    public int getMechPowerForNeighbor(class_2680 state, class_2350.class_2351 axis) {
        // Only spin axles above or below the machine, and only while it is running.
        return axis == class_2350.class_2351.field_11052 && GeneratorBlock.isRunning(state)
            ? GeneratorBlock.SOURCE_POWER : 0;
    }

    @Override
    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // Right-click with a Charged Battery installs it into the generator.
        if (BatteryContent.CHARGED_BATTERY != null && stack.method_31574(BatteryContent.CHARGED_BATTERY)) {
            // Stage 1 covers up to 3200 ticks, far more than HOTSWAP_TICKS, so this client answer
            // only predicts the result; the server check below decides.
            if (world.method_8608()) {
                // Accepts when it's empty or a nearly dead "swap in" battery; the server is
                // still authoritative and refuses anything else.
                return (!GeneratorBlock.hasBattery(state) || state.method_11654(GeneratorBlock.CHARGE) == 1)
                    ? class_9062.field_47728 : class_9062.field_47731;
            }
            // Without a generator block entity here, nothing is loaded and the item is not used
            // up.
            if (world.method_8321(pos) instanceof GeneratorBlockEntity generator && generator.canAcceptBattery()) {
                generator.loadBattery();
                // Creative players keep the battery.
                if (!player.method_31549().field_7477) {
                    stack.method_7934(1);
                }
                return class_9062.field_47729;
            }
            return class_9062.field_47731;
        }
        return class_9062.field_47731;
    }

    @Override
    protected void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {
        // PAUSED is only changed on the server; clients get the new state through the block
        // update.
        if (world.method_8608()) {
            return;
        }
        final boolean powered = world.method_49803(pos);
        // The state is written only when power actually changes, so repeated neighbor updates
        // cause no extra block updates or sounds.
        if (powered != state.method_11654(GeneratorBlock.PAUSED)) {
            final class_2680 next = state.method_11657(GeneratorBlock.PAUSED, powered);
            // The sound test below reads the old state, so the stop accent plays only on the
            // unpowered-to-powered edge, and only with a battery inside.
            world.method_8652(pos, next, 3);
            // Play the stop accent when redstone pauses a loaded generator.
            if (GeneratorBlock.hasBattery(state) && powered) {
                GeneratorBlockEntity.playStopSound(world, pos);
            }
        }
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new GeneratorBlockEntity(pos, state);
    }

    @Override
    public <T extends class_2586> @Nullable class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        if (world.method_8608()) {
            // Client ticks only run the sound hook. All charge logic is in the server ticker
            // below.
            return method_31618(type, GeneratorContent.GENERATOR_BE,
                (level, pos, tickState, be) -> GeneratorBlockEntity.clientTick(level, pos, tickState, be));
        }
        return method_31618(type, GeneratorContent.GENERATOR_BE,
            (level, pos, tickState, be) -> GeneratorBlockEntity.serverTick(level, pos, tickState, be));
    }

    @Override
    protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // The same-block check matters because every stage change and pause toggle also replaces
        // the state. Without it, each of those would eject a battery.
        if (!state.method_27852(newState.method_26204()) && GeneratorBlock.hasBattery(state) && !world.method_8608()) {
            // A battery still had charge when the machine was broken: pop out a dead Battery.
            GeneratorBlockEntity.ejectDeadBattery(world, pos, state.method_11654(GeneratorBlock.FACING));
        }
        super.method_9536(state, world, pos, newState, moved);
    }

    @Override
    protected class_2680 method_9598(class_2680 state, class_2470 rotation) {
        return state.method_11657(GeneratorBlock.FACING, rotation.method_10503(state.method_11654(GeneratorBlock.FACING)));
    }

    @Override
    protected class_2680 method_9569(class_2680 state, class_2415 mirror) {
        return state.method_26186(mirror.method_10345(state.method_11654(GeneratorBlock.FACING)));
    }

    @Override
    protected boolean method_9526(class_2680 state) {
        return false;
    }

    /**
     * Enables the comparator reading below.
     */
    @Override
    protected boolean method_9498(class_2680 state) {
        return true;
    }

    @Override
    protected int method_9572(class_2680 state, class_1937 world, class_2338 pos) {
        // Conventional comparator reading of the charge stage, 0 (empty) -> MAX_STAGE (full).
        return state.method_11654(GeneratorBlock.CHARGE);
    }
}
