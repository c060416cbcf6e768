package ixveren.java;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_4174;

/**
 * Food values for raw and cooked meat. The raw one may give Hunger.
 */
public final class BtwFoods {

    private BtwFoods() {}

    /** One minute. */
    private static final int HUNGER_DURATION_TICKS = 20 * 60;

    /** Amplifier 2 -> Hunger III. */
    private static final int HUNGER_AMPLIFIER = 2;

    /**
     * Each meal rolls once, so about half of the raw meals apply the effect.
     */
    private static final float HUNGER_CHANCE = 0.5F;

    public static final class_4174 RAW_MEAT = new class_4174.class_4175()
            .method_19238(4)
            .method_19237(0.25F)
            .method_19239(new class_1293(class_1294.field_5903, HUNGER_DURATION_TICKS, HUNGER_AMPLIFIER), HUNGER_CHANCE)
            .method_19242();

    /**
     * There is no effect entry, so cooked meat never causes Hunger.
     */
    public static final class_4174 COOKED_MEAT = new class_4174.class_4175()
            .method_19238(5)
            .method_19237(0.3F)
            .method_19242();
}
