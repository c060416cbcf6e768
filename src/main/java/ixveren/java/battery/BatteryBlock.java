/*
 * Defines the dead battery as a block with one fixed, centred box for a shape; the codec builds it
 * from the constructor's settings, and both shape overrides return that same box whatever the
 * state, position or context.
 */
package ixveren.java.battery;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

public class BatteryBlock extends class_2248 {
    public static final MapCodec<BatteryBlock> CODEC = class_2248.method_54094(BatteryBlock::new);

    // 5px on a side, centred in the 16x16 footprint, 11px tall, standing on the floor.
    private static final class_265 SHAPE = class_2248.method_9541(5.5, 0.0, 5.5, 10.5, 11.0, 10.5);

    public BatteryBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected MapCodec<? extends class_2248> method_53969() {
        return CODEC;
    }

    /**
     * The two overrides are identical and ignore all four arguments, so changing SHAPE changes
     * both at once.
     */
    @Override
    protected class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
        return SHAPE;
    }

    @Override
    protected class_265 method_9549(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
        return SHAPE;
    }
}
