// Stand-in for Minecraft's screen.EnchantmentScreenHandler.
package net.minecraft;

public class class_1718 extends class_1703 {  // EnchantmentScreenHandler
    public final class_3914 context;
    public final class_1277 inventory = new class_1277(2) {
        public void method_5431() { method_7609(this); }
    };
    public final class_5819 random = class_5819.method_43047();
    public final int seed;
    public final int[] enchantmentPower = new int[3];
    public final int[] enchantmentId = {-1, -1, -1};
    public final int[] enchantmentLevel = {-1, -1, -1};

    public class_1718(int arg0, class_1661 arg1) { this(arg0, arg1, class_3914.field_17304); }
    // The item and the lapis, then the player's inventory and hotbar.
    public class_1718(int arg0, class_1661 arg1, class_3914 arg2) {
        super(class_3917.field_17338, arg0);
        context = arg2;
        seed = arg1.field_7546.enchantmentTableSeed;
        method_7621(new class_1735(inventory, 0, 15, 47));
        method_7621(new class_1735(inventory, 1, 35, 47));
        for (int row = 0; row < 3; row++) for (int col = 0; col < 9; col++) method_7621(new class_1735(arg1, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
        for (int col = 0; col < 9; col++) method_7621(new class_1735(arg1, col, 8 + col * 18, 142));
    }

    // onContentChanged: an item laid in gets each slot's level cost from the bookshelves around, and the enchantment shown for it.
    public void method_7609(class_1263 arg0) {  // onContentChanged
        class_1799 stack = inventory.method_5438(0);
        java.util.Arrays.fill(enchantmentPower, 0);
        java.util.Arrays.fill(enchantmentId, -1);
        java.util.Arrays.fill(enchantmentLevel, -1);
        if (stack.method_7960()) return;
        context.method_17393((world, pos) -> {
            int shelves = 0;
            for (int x = -2; x <= 2; x++) for (int z = -2; z <= 2; z++) for (int y = 0; y <= 1; y++)
                if ((Math.abs(x) == 2 || Math.abs(z) == 2) && class_2335.canAccessPowerProvider(world, pos, new class_2338(x, y, z))) shelves++;
            random.method_43052(seed);
            for (int slot = 0; slot < 3; slot++) {
                enchantmentPower[slot] = class_1890.method_8227(random, slot, shelves, stack);
                if (enchantmentPower[slot] < slot + 1) enchantmentPower[slot] = 0;
            }
            class_2378<class_1887> registry = world.method_30349().method_30530(class_7924.field_41265);
            for (int slot = 0; slot < 3; slot++) {
                if (enchantmentPower[slot] <= 0) continue;
                java.util.List<class_1889> offers = method_7637(world.method_30349(), stack, slot, enchantmentPower[slot]);
                if (offers == null || offers.isEmpty()) continue;
                class_1889 shown = offers.get(random.method_43048(offers.size()));
                enchantmentId[slot] = registry.method_10206(shown.field_9093.comp_349());
                enchantmentLevel[slot] = shown.field_9094;
            }
        });
    }
    // generateEnchantments: those of the table's tag the slot's level buys for the item.
    public java.util.List<class_1889> method_7637(class_5455 arg0, class_1799 arg1, int arg2, int arg3) {  // generateEnchantments
        random.method_43052(seed + arg2);
        java.util.Optional<class_6885.class_6888<class_1887>> table = arg0.method_30530(class_7924.field_41265).method_40266(class_6862.method_40092(class_7924.field_41265, class_2960.method_60656("in_enchanting_table")));
        if (table.isEmpty()) return java.util.List.of();
        java.util.List<class_1889> list = class_1890.generateEnchantments(random, arg1, arg3, java.util.stream.StreamSupport.stream(table.get().spliterator(), false));
        if (arg1.method_31574(class_1802.field_8529) && list.size() > 1) list.remove(random.method_43048(list.size()));
        return list;
    }
    public boolean method_7597(class_1657 arg0) { return method_17695(context, arg0, class_7923.field_41175.method_10223(class_2960.method_60656("enchanting_table"))); }  // canUse
    public class_1799 method_7601(class_1657 arg0, int arg1) { return class_1799.field_8037; }  // quickMove
}
