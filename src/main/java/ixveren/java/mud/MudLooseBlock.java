package ixveren.java.mud;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1922;
import net.minecraft.class_2338;
import net.minecraft.class_2346;
import net.minecraft.class_2680;
import net.minecraft.class_4970;

/**
 * Mud that falls like sand or gravel.
 */
public class MudLooseBlock extends class_2346 {

    /**
     * Built from the properties constructor. Returned by method_53969 so the block can be
     * serialised.
     */
    public static final MapCodec<MudLooseBlock> CODEC = method_54094(MudLooseBlock::new);

    /** Colour of the dust particles shown while the block is about to fall. */
    private static final int MUD_DUST_COLOUR = 0x3A3A3A;

    public MudLooseBlock(class_4970.class_2251 properties) {
        super(properties);
    }

    protected MapCodec<? extends class_2346> method_53969() {
        return CODEC;
    }

    /**
     * Same colour for every state and position.
     */
    @Override
    public int method_10130(class_2680 state, class_1922 level, class_2338 pos) {
        return MUD_DUST_COLOUR;
    }
}
