package ixveren.java.snow;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2482;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2771;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

/** Solid snow slab: a hardened loose snow slab; outside the cold it softens back into loose snow of the same half. */
public class SolidSnowSlabBlock extends class_2482 {
    public static final MapCodec<SolidSnowSlabBlock> CODEC = method_54094(SolidSnowSlabBlock::new);

    public SolidSnowSlabBlock(class_4970.class_2251 properties) {
        super(properties);
    }

    @Override
    public MapCodec<? extends class_2482> method_53969() {
        return CODEC;
    }

    @Override
    protected void method_9615(class_2680 state, class_1937 level, class_2338 pos, class_2680 oldState,
            boolean movedByPiston) {
        if (!SnowRules.evaporateIfUltrawarm(level, pos)) {
            super.method_9615(state, level, pos, oldState, movedByPiston);
        }
    }

    @Override
    protected boolean method_9542(class_2680 state) {
        return true;
    }

    @Override
    protected void method_9514(class_2680 state, class_3218 level, class_2338 pos, class_5819 random) {
        if (SnowRules.isCold(level, pos)) {
            return;
        }
        class_2771 type = state.method_11654(class_2741.field_12485);
        if (type == class_2771.field_12682) {
            // A double slab softens into a full loose snow block.
            level.method_8652(pos,
                    SnowBlocks.LOOSE_SNOW.method_9564().method_11657(LooseSnowBlock.HARDENING, SnowRules.MAX_HARDENING),
                    3);
            level.method_39279(pos, SnowBlocks.LOOSE_SNOW, 2);
            return;
        }
        level.method_8652(pos, SnowBlocks.LOOSE_SNOW_SLAB.method_9564()
                .method_11657(LooseSnowBlock.HARDENING, SnowRules.MAX_HARDENING)
                .method_11657(LooseSnowSlabBlock.UPSIDE_DOWN, type == class_2771.field_12679), 3);
        level.method_39279(pos, SnowBlocks.LOOSE_SNOW_SLAB, 2);
    }
}
