// Stand-in for Minecraft's block.EnchantingTableBlock.
package net.minecraft;

public class class_2335 extends class_2248 {  // EnchantingTableBlock
    public class_2335(class_4970.class_2251 settings) { super(settings); }

    // The bookshelves that power the table: two blocks out, on its level and the one above, with air between.
    public static boolean canAccessPowerProvider(class_1937 world, class_2338 table, class_2338 offset) {
        return world.method_8320(table.method_10069(offset.method_10263(), offset.method_10264(), offset.method_10260())).method_26204() == class_7923.field_41175.method_10223(class_2960.method_60656("bookshelf"))
                && world.method_8320(table.method_10069(offset.method_10263() / 2, offset.method_10264(), offset.method_10260() / 2)).method_26215();
    }

    // onUse: the table's menu opens.
    public class_1269 method_55766(class_2680 arg0, class_1937 arg1, class_2338 arg2, class_1657 arg3, class_3965 arg4) {  // onUse
        if (!arg1.method_8608()) arg3.method_17355(new class_747((syncId, inventory, player) -> new class_1718(syncId, inventory, class_3914.method_17392(arg1, arg2)), class_2561.method_43471("container.enchant")));
        return class_1269.method_29236(arg1.method_8608());
    }
}
