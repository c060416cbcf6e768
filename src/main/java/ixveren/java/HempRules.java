/*
 * Growth conditions for hemp. Weeds above block it, and growth then needs either enough sky light
 * or a lit BWT light block within two blocks above.
 */
package ixveren.java;

import com.bwt.blocks.BwtBlocks;
import com.bwt.blocks.LightBlock;

import net.minecraft.class_1937;
import net.minecraft.class_1944;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

public final class HempRules {
    private HempRules() {}

    private static final int LIGHT_BLOCK_REACH = 2;
    private static final int MIN_SUNLIGHT = 8;

    /**
     * Weeds are checked first and take priority over any light.
     */
    public static boolean blocksGrowth(class_1937 level, class_2338 pos) {
        if (Weeds.blocksGrowthAbove(level, pos)) return true;
        return !hasGrowthLight(level, pos);
    }

    public static boolean hasGrowthLight(class_1937 level, class_2338 pos) {
        if (hasSunlight(level, pos)) return true;
        // Checks only the one and two blocks directly above, not sideways.
        for (int up = 1; up <= LIGHT_BLOCK_REACH; up++) {
            if (isPoweredLightBlock(level.method_8320(pos.method_10086(up)))) return true;
        }
        return false;
    }

    public static boolean hasSunlight(class_1937 level, class_2338 pos) {
        // Takes the field_9284 light value minus the level's method_8594 value; for example, 15 -
        // 4 = 11 passes, while 15 - 8 = 7 fails.
        return level.method_8314(class_1944.field_9284, pos) - level.method_8594() >= MIN_SUNLIGHT;
    }

    private static boolean isPoweredLightBlock(class_2680 state) {
        // An unlit light block, or one whose state lacks LIT, does not count.
        return state.method_27852(BwtBlocks.lightBlockBlock)
                && state.method_28498(LightBlock.LIT)
                && state.method_11654(LightBlock.LIT);
    }
}
