package ixveren.java.wireless;

import ixveren.java.generator.GeneratorBlock;

import com.bwt.blocks.RedstoneClutchBlock;
import com.bwt.blocks.axles.AxlePowerLevelGetter;
import com.mojang.serialization.MapCodec;

import net.minecraft.class_1750;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2337;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2390;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

/**
 * Wireless Transmitter.
 *
 * <p>A transmitter facing up on a running generator powers every transmitter
 * chained to it within range (see {@link WirelessNetwork}). A powered
 * transmitter mounted on a redstone clutch facing the same way gives
 * mechanical power along its facing axis.</p>
 */
public class WirelessTransmitterBlock extends class_2337 implements AxlePowerLevelGetter {
    public static final MapCodec<WirelessTransmitterBlock> CODEC = method_54094(WirelessTransmitterBlock::new);

    public static final class_2746 POWERED = class_2741.field_12484;
    /** True while the block it is mounted on is a redstone clutch facing the same way. */
    public static final class_2746 CLUTCH = class_2746.method_11825("clutch");

    /**
     * Power handed to an axle on the facing axis while POWERED and CLUTCH both hold.
     */
    private static final int SOURCE_POWER = 4;

    public WirelessTransmitterBlock(class_4970.class_2251 properties) {
        super(properties);
        // Default state faces up, unpowered and unlinked.
        this.method_9590(this.field_10647.method_11664()
                .method_11657(field_10927, class_2350.field_11036)
                .method_11657(POWERED, false)
                .method_11657(CLUTCH, false));
    }

    @Override
    protected MapCodec<? extends class_2337> method_53969() {
        return CODEC;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // All three properties must be listed here, or the with(...) calls on the default state
        // fail.
        builder.method_11667(field_10927, POWERED, CLUTCH);
    }

    @Override
    public @Nullable class_2680 method_9605(class_1750 context) {
        class_2350 face = context.method_8038();
        // Placed against a transmitter that points at the new block, face
        // back toward it instead of away.
        class_2680 behind = context.method_8045().method_8320(context.method_8037().method_10093(face.method_10153()));
        // face is the clicked side and behind is the block clicked against. The new block is
        // flipped only when that block is a transmitter pointing at it.
        if (behind.method_27852(this) && behind.method_11654(field_10927) == face) {
            face = face.method_10153();
        }
        // Despite its name, this is the block against the back face, the mount. For a transmitter
        // facing up it is the block below.
        class_2338 above = context.method_8037().method_10093(face.method_10153());
        class_2680 mount = context.method_8045().method_8320(above);
        return this.method_9564().method_11657(field_10927, face)
                .method_11657(CLUTCH, isClutchGearFace(mount, face));
    }

    /** Whether {@code mount} is a redstone clutch facing {@code facing}. */
    static boolean isClutchGearFace(class_2680 mount, class_2350 facing) {
        // The property is checked before it is read, so a clutch state without it gives false.
        return mount.method_26204() instanceof RedstoneClutchBlock && mount.method_28498(class_2741.field_12525)
                && mount.method_11654(class_2741.field_12525) == facing;
    }

    /** Facing up on top of a running Generator. */
    static boolean isSource(class_1937 level, class_2338 pos, class_2680 state) {
        // Only an up-facing transmitter can be a source, and the generator must be directly below.
        if (state.method_11654(field_10927) != class_2350.field_11036) return false;
        class_2680 below = level.method_8320(pos.method_10074());
        return below.method_26204() instanceof GeneratorBlock && GeneratorBlock.isRunning(below);
    }

    @Override
    protected class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 level, class_2338 pos, class_2338 neighborPos) {
        // Only the neighbour on the back side, the mount, can change CLUTCH.
        if (direction == state.method_11654(field_10927).method_10153()) {
            boolean clutch = isClutchGearFace(neighborState, state.method_11654(field_10927));
            if (clutch != state.method_11654(CLUTCH)) {
                // Notify neighbours of the changed clutch link next tick.
                level.method_39279(pos, this, 1);
                return state.method_11657(CLUTCH, clutch);
            }
        }
        return state;
    }

    @Override
    protected void method_9588(class_2680 state, class_3218 level, class_2338 pos, class_5819 random) {
        // Let neighbouring axles re-read this block's power.
        level.method_8452(pos, this);
    }

    @Override
    protected void method_9612(class_2680 state, class_1937 level, class_2338 pos, class_2248 neighborBlock, class_2338 neighborPos, boolean movedByPiston) {
        // Server only, and only for updates from the block behind.
        if (!level.method_8608()
                && neighborPos.equals(pos.method_10093(state.method_11654(field_10927).method_10153()))) {
            // The block behind may be a generator whose run state changed.
            WirelessNetwork.markDirty(level, pos);
        }
    }

    @Override
    protected void method_9615(class_2680 state, class_1937 level, class_2338 pos, class_2680 oldState, boolean movedByPiston) {
        super.method_9615(state, level, pos, oldState, movedByPiston);
        // Only a fresh placement marks the block. A POWERED or CLUTCH change on an existing
        // transmitter, such as one written by settle, does not, so settling never re-marks itself.
        if (!level.method_8608() && !oldState.method_27852(this)) {
            WirelessNetwork.markDirty(level, pos);
        }
    }

    @Override
    protected void method_9536(class_2680 state, class_1937 level, class_2338 pos, class_2680 newState, boolean movedByPiston) {
        super.method_9536(state, level, pos, newState, movedByPiston);
        // Likewise only a real removal marks the block, not a change to its own properties.
        if (!level.method_8608() && !newState.method_27852(this)) {
            WirelessNetwork.markDirty(level, pos);
        }
    }

    @Override
    public int getMechPowerForNeighbor(class_2680 state, class_2350.class_2351 axis) {
        // Power goes only along the facing axis, e.g. facing east gives 4 to X and 0 to Y and Z.
        return state.method_11654(POWERED)
                && state.method_11654(CLUTCH)
                && state.method_11654(field_10927).method_10166() == axis ? SOURCE_POWER : 0;
    }

    @Override
    public void method_9496(class_2680 state, class_1937 level, class_2338 pos, class_5819 random) {
        if (!state.method_11654(POWERED)) return;
        // Particles on about one display tick in three.
        if (random.method_43048(3) != 0) return;
        // Redstone dust near the transmitter's front face.
        class_2350 facing = state.method_11654(field_10927);
        // 0.375 moves the dust toward the front face and the jitter is ±0.175, so facing up y runs
        // from pos+0.7 to pos+1.05.
        double x = pos.method_10263() + 0.5 + facing.method_10148() * 0.375 + (random.method_43058() - 0.5) * 0.35;
        double y = pos.method_10264() + 0.5 + facing.method_10164() * 0.375 + (random.method_43058() - 0.5) * 0.35;
        double z = pos.method_10260() + 0.5 + facing.method_10165() * 0.375 + (random.method_43058() - 0.5) * 0.35;
        level.method_8406(class_2390.field_11188, x, y, z, 0.0, 0.0, 0.0);
    }
}
