// Stand-in for self_sustainable's item.interfaces.added.ItemAdded.
package org.btwr.self_sustainable.item.interfaces.added;

import net.minecraft.class_1799;

public interface ItemAdded {
    boolean btwr$getCanBeFedDirectlyIntoBrickOven(class_1799 stack);

    boolean btwr$getCanItemBeSetOnFireOnUse(class_1799 stack);

    boolean btwr$getCanItemStartFireOnUse(class_1799 stack);
}
