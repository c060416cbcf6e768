// Stand-in for btwither's WitherSummonHelper.
package com.gilly.btwither;

import net.minecraft.*;

public class WitherSummonHelper {
    // trySpawnTestBaseWither: a test base at or next to the position (a T of soul sand or soul soil, three across with one
    // under the middle and air under the ends, along either axis) is used up, and the Wither rises from it.
    public static boolean trySpawnTestBaseWither(class_3218 world, class_2338 pos) {
        for (class_2338 middle : class_2338.method_10097(pos.method_10069(-1, -1, -1), pos.method_10069(1, 1, 1))) {
            for (class_2350 side : new class_2350[]{class_2350.field_11034, class_2350.field_11035}) {
                class_2338 foot = middle.method_10074();
                java.util.List<class_2338> base = java.util.List.of(middle.method_10062(), middle.method_10093(side), middle.method_10093(side.method_10153()), foot);
                if (!base.stream().allMatch(at -> world.method_8320(at).method_27852(class_2246.field_10114) || world.method_8320(at).method_27852(class_2246.field_22090))
                        || !world.method_8320(foot.method_10093(side)).method_26215() || !world.method_8320(foot.method_10093(side.method_10153())).method_26215()) continue;
                for (class_2338 at : base) world.method_8652(at, class_2246.field_10124.method_9564(), 2);
                class_1528 wither = class_1299.field_6119.method_5883(world);
                wither.method_5808(foot.method_10263() + 0.5, foot.method_10264() + 0.55, foot.method_10260() + 0.5, 0.0F, 0.0F);
                world.method_8649(wither);
                return true;
            }
        }
        return false;
    }
}
