// Stand-in for btwknitting's event.SheepShearingHandler.
package com.example.btwknitting.event;

import net.minecraft.*;

public class SheepShearingHandler {
    public static class_1269 onUseEntity(class_1657 player, class_1937 world, class_1268 hand, class_1297 entity, class_3966 hitResult) {
        return class_1269.field_5811;
    }
}
