// Stand-in for btwr shared library's api.item.ProgressiveCraftingItem.
package org.btwr.shared_library.api.item;

import net.minecraft.class_1792;

public class ProgressiveCraftingItem extends class_1792 {
    public ProgressiveCraftingItem(class_1792.class_1793 settings) {
        super(settings);
    }
}
