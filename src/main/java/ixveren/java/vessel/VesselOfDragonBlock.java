package ixveren.java.vessel;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_4970;

/** The Vessel of the Dragon block; its experience lives in {@link VesselOfDragonBlockEntity}. */
public class VesselOfDragonBlock extends class_2237
{
    public static final MapCodec<VesselOfDragonBlock> CODEC = method_54094(VesselOfDragonBlock::new);

    public VesselOfDragonBlock(class_4970.class_2251 settings)
    {
        super(settings);
    }

    @Override
    protected MapCodec<? extends class_2237> method_53969()
    {
        return CODEC;
    }

    @Override
    protected class_2464 method_9604(class_2680 state)
    {
        return class_2464.field_11458;
    }

    /** A vessel that is broken or replaced spills its experience. */
    @Override
    protected void method_9536(class_2680 state, class_1937 level, class_2338 pos, class_2680 newState, boolean moved)
    {
        if (!state.method_27852(newState.method_26204()) && level instanceof class_3218 serverLevel
            && level.method_8321(pos) instanceof VesselOfDragonBlockEntity vessel)
            vessel.spillExperience(serverLevel);
        super.method_9536(state, level, pos, newState, moved);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state)
    {
        return new VesselOfDragonBlockEntity(pos, state);
    }
}
