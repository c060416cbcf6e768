// Stand-in for tough_environment's item.items.ChiselItem: a tool of its material, working what a pickaxe works.
package org.btwr.tough_environment.item.items;

import net.minecraft.*;

public class ChiselItem extends class_1792 {
    public final class_1832 material;

    public ChiselItem(class_1832 material, class_1792.class_1793 settings) {
        super(settings.method_7895(material.method_8025()).method_57349(class_9334.field_50077, material.method_58418(class_6862.method_40092(class_7924.field_41254, class_2960.method_60656("mineable/pickaxe")))));
        this.material = material;
    }

    public boolean method_7878(class_1799 arg0, class_1799 arg1) { return material.method_8023().method_8093(arg1); }  // canRepair
}
