// Stand-in for btwknitting's event.SheepDeathHandler: a sheep's death drops a ball of wool.
package com.example.btwknitting.event;

import com.example.btwknitting.item.ModItems;
import net.minecraft.*;

public class SheepDeathHandler {
    public static void afterDeath(class_1309 entity, class_1282 source) {
        if (entity instanceof class_1472) entity.method_5775(new class_1799(ModItems.BALL_OF_WOOL));
    }
}
