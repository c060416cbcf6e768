// Stand-in for btwr shared library's api.item.ProgressiveCraftingItem.
package org.btwr.shared_library.api.item;

import net.minecraft.*;

public class ProgressiveCraftingItem extends class_1792 {
    public ProgressiveCraftingItem(class_1792.class_1793 settings) {
        super(settings);
    }

    // The craft is worked by holding use: 4 ticks for each point of the item's max damage (at once without one).
    public int method_7881(class_1799 stack, class_1309 user) { return Math.max(1, 4 * stack.method_7936()); }
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        player.method_6019(hand);
        return class_1271.method_22428(player.method_5998(hand));
    }
}
