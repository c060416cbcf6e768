// Stand-in for Minecraft's block.CraftingTableBlock.
package net.minecraft;

public class class_2281 extends class_2248 {  // CraftingTableBlock
    public class_2281(class_4970.class_2251 settings) { super(settings); }

    // onUse: the table's crafting grid opens.
    public class_1269 method_55766(class_2680 arg0, class_1937 arg1, class_2338 arg2, class_1657 arg3, class_3965 arg4) {  // onUse
        if (!arg1.method_8608()) arg3.method_17355(new class_747((syncId, inventory, player) -> new class_1714(syncId, inventory, class_3914.method_17392(arg1, arg2)), class_2561.method_43471("container.crafting")));
        return class_1269.method_29236(arg1.method_8608());
    }
}
