/*
 * A special crafting recipe that matches a single bow in an otherwise empty grid, outputs 2 string
 * and leaves 2 sticks in the bow's slot as the remainder. register stores the serializer in
 * SERIALIZER, which method_8119 returns, so it stays null until register has run.
 */
package ixveren.java;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1852;
import net.minecraft.class_1865;
import net.minecraft.class_1866;
import net.minecraft.class_1937;
import net.minecraft.class_2371;
import net.minecraft.class_2378;
import net.minecraft.class_7225;
import net.minecraft.class_7710;
import net.minecraft.class_7923;
import net.minecraft.class_9694;

/**
 * Salvages a bow in the crafting grid: a single bow and nothing else yields 2 string, and the
 * bow's slot is left holding 2 sticks.
 *
 * <p>Registered as {@code better-than-ocelots:bow_salvage}.
 */
public class BowSalvageRecipe extends class_1852 {

    public static final String ID = "bow_salvage";

    public static class_1865<BowSalvageRecipe> SERIALIZER;

    public static void register() {
        SERIALIZER = (class_1865<BowSalvageRecipe>) (class_1865<?>) class_2378.method_10230(
                class_7923.field_41189,
                BetterThanWolvesTilling.id(ID),
                new class_1866<>(BowSalvageRecipe::new));
    }

    public BowSalvageRecipe(class_7710 category) {
        super(category);
    }

    @Override
    public boolean method_8115(class_9694 input, class_1937 world) {
        boolean foundBow = false;
        // Any second bow or any other item fails the match, so bow plus stick gives false, and a
        // grid with only empty slots ends with foundBow false.
        for (int i = 0; i < input.method_59983(); i++) {
            class_1799 stack = input.method_59984(i);
            if (stack.method_7960()) continue;
            if (!foundBow && stack.method_31574(class_1802.field_8102)) {
                foundBow = true;
            } else {
                return false;
            }
        }
        return foundBow;
    }

    @Override
    public class_1799 method_8116(class_9694 input, class_7225.class_7874 registries) {
        return new class_1799(class_1802.field_8276, 2);
    }

    @Override
    public class_2371<class_1799> method_8111(class_9694 input) {
        // The remainder list is sized to the grid and starts all empty, so only the bow's slot
        // gets anything back.
        class_2371<class_1799> remainder = class_2371.method_10213(input.method_59983(), class_1799.field_8037);
        for (int i = 0; i < input.method_59983(); i++) {
            if (input.method_59984(i).method_31574(class_1802.field_8102)) {
                remainder.set(i, new class_1799(class_1802.field_8600, 2));
                // Stops at the first bow, so sticks are returned once even though matching already
                // guarantees a single bow.
                break;
            }
        }
        return remainder;
    }

    @Override
    public boolean method_8113(int width, int height) {
        // Any grid with at least one slot can hold the lone bow.
        return width * height >= 1;
    }

    @Override
    public class_1865<?> method_8119() {
        return SERIALIZER;
    }

}
