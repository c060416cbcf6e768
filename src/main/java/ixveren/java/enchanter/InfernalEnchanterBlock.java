package ixveren.java.enchanter;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3726;
import net.minecraft.class_3914;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_747;

/**
 * The Infernal Enchanter block: a half-height base under the floating skull.
 * Using it opens its menu.
 */
public class InfernalEnchanterBlock extends class_2237 {

    public static final MapCodec<InfernalEnchanterBlock> CODEC = method_54094(InfernalEnchanterBlock::new);

    /** Half a block high; the skull floats above it (InfernalEnchanterSkullRenderer). */
    private static final class_265 SHAPE = method_9541(0.0, 0.0, 0.0, 16.0, 8.0, 16.0);

    public InfernalEnchanterBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return CODEC;
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return SHAPE;
    }

    @Override
    protected class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Override
    protected boolean method_9526(class_2680 state) {
        return true;
    }

    @Override
    public class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        if (!world.method_8608()) {
            player.method_17355(new class_747(
                    (containerId, inventory, p) -> new InfernalEnchanterMenu(containerId, inventory,
                            class_3914.method_17392(world, pos)),
                    class_2561.method_43471("container.better-than-ocelots.infernal_enchanter")));
        }
        return class_1269.method_29236(world.method_8608());
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new InfernalEnchanterBlockEntity(pos, state);
    }
}
