package ixveren.java.vessel;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_2237;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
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

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state)
    {
        return new VesselOfDragonBlockEntity(pos, state);
    }
}
