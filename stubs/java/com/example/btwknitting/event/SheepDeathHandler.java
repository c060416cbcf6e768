// Stand-in for btwknitting's event.SheepDeathHandler.
package com.example.btwknitting.event;

import net.minecraft.*;

public class SheepDeathHandler {
    public static void afterDeath(class_1309 entity, class_1282 source) {
    }
}
