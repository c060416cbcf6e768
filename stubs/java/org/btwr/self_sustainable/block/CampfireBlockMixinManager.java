// Stand-in for self_sustainable's block.CampfireBlockMixinManager.
package org.btwr.self_sustainable.block;

import net.minecraft.class_1799;

public class CampfireBlockMixinManager {
    public int getItemFuelTime(class_1799 stack) {
        return 0;
    }
}
