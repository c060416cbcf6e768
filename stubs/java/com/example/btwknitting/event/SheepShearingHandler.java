// Stand-in for btwknitting's event.SheepShearingHandler: shears on a sheep take a ball of wool instead of its wool.
package com.example.btwknitting.event;

import com.example.btwknitting.item.ModItems;
import net.minecraft.*;

public class SheepShearingHandler {
    public static class_1269 onUseEntity(class_1657 player, class_1937 world, class_1268 hand, class_1297 entity, class_3966 hitResult) {
        if (!(entity instanceof class_1472 sheep) || !player.method_5998(hand).method_31574(class_1802.field_8868) || sheep.method_6629()) return class_1269.field_5811;
        sheep.method_6635(true);
        sheep.method_5775(new class_1799(ModItems.BALL_OF_WOOL));
        return class_1269.field_5812;
    }
}
