// Stand-in for tough_environment's item.items.ChiselItem.
package org.btwr.tough_environment.item.items;

import net.minecraft.*;

public class ChiselItem extends class_1792 {
    public final class_1832 material;

    public ChiselItem(class_1832 material, class_1792.class_1793 settings) {
        super(settings);
        this.material = material;
    }
}
