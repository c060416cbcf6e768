// Stand-in for Minecraft's item.Items.
package net.minecraft;

public class class_1802 {  // Items
    public static final class_1792 field_8162 = register("air", new class_1747(class_2246.field_10124, s()));  // AIR
    public static final class_1792 field_38418 = block("reinforced_deepslate");  // REINFORCED_DEEPSLATE
    public static final class_1792 field_17540 = block("dark_oak_sapling");  // DARK_OAK_SAPLING
    public static final class_1792 field_19044 = block("white_wool");  // WHITE_WOOL
    public static final class_1792 field_8583 = block("oak_log");  // OAK_LOG
    public static final class_1792 field_8684 = block("spruce_log");  // SPRUCE_LOG
    public static final class_1792 field_8170 = block("birch_log");  // BIRCH_LOG
    public static final class_1792 field_8125 = block("jungle_log");  // JUNGLE_LOG
    public static final class_1792 field_8820 = block("acacia_log");  // ACACIA_LOG
    public static final class_1792 field_42692 = block("cherry_log");  // CHERRY_LOG
    public static final class_1792 field_8652 = block("dark_oak_log");  // DARK_OAK_LOG
    public static final class_1792 field_37512 = block("mangrove_log");  // MANGROVE_LOG
    public static final class_1792 field_8535 = block("sponge");  // SPONGE
    public static final class_1792 field_8602 = block("short_grass");  // SHORT_GRASS
    public static final class_1792 field_8471 = block("fern");  // FERN
    public static final class_1792 field_17516 = block("brown_mushroom");  // BROWN_MUSHROOM
    public static final class_1792 field_17517 = block("red_mushroom");  // RED_MUSHROOM
    public static final class_1792 field_17531 = block("sugar_cane");  // SUGAR_CANE
    public static final class_1792 field_8648 = block("bamboo");  // BAMBOO
    public static final class_1792 field_8242 = block("bone_block");  // BONE_BLOCK
    public static final class_1792 CARVED_PUMPKIN = block("carved_pumpkin");
    public static final class_1792 field_20390 = block("bricks");  // BRICKS
    public static final class_1792 field_8465 = block("crafting_table");  // CRAFTING_TABLE
    public static final class_1792 field_17520 = block("cactus");  // CACTUS
    public static final class_1792 field_8141 = block("glass_pane");  // GLASS_PANE
    public static final class_1792 field_28409 = block("glow_lichen");  // GLOW_LICHEN
    public static final class_1792 field_17518 = block("pumpkin");  // PUMPKIN
    public static final class_1792 field_8328 = block("netherrack");  // NETHERRACK
    public static final class_1792 field_8067 = block("soul_sand");  // SOUL_SAND
    public static final class_1792 field_8610 = block("mycelium");  // MYCELIUM
    public static final class_1792 field_17524 = block("lily_pad");  // LILY_PAD
    public static final class_1792 field_8657 = block("enchanting_table");  // ENCHANTING_TABLE
    public static final class_1792 field_8077 = block("barrier");  // BARRIER
    public static final class_1792 field_17528 = block("hay_block");  // HAY_BLOCK
    public static final class_1792 field_8482 = block("red_carpet");  // RED_CARPET
    public static final class_1792 field_8256 = block("tall_grass");  // TALL_GRASS
    public static final class_1792 field_8782 = block("anvil");  // ANVIL
    public static final class_1792 field_8249 = block("piston");  // PISTON
    public static final class_1792 field_27051 = block("lightning_rod");  // LIGHTNING_ROD
    public static final class_1792 field_47018 = block("copper_bulb");  // COPPER_BULB
    public static final class_1792 field_8740 = block("brewing_stand");  // BREWING_STAND
    public static final class_1792 field_8074 = block("flower_pot");  // FLOWER_POT
    public static final class_1792 field_16312 = block("lectern");  // LECTERN
    public static final class_1792 field_8772 = block("loom");  // LOOM
    public static final class_1792 field_16313 = block("cartography_table");  // CARTOGRAPHY_TABLE
    public static final class_1792 field_16310 = block("fletching_table");  // FLETCHING_TABLE
    public static final class_1792 field_16539 = block("lantern");  // LANTERN
    public static final class_1792 field_27025 = block("white_candle");  // WHITE_CANDLE
    public static final class_1792 field_27029 = block("yellow_candle");  // YELLOW_CANDLE
    public static final class_1792 field_27058 = block("blue_candle");  // BLUE_CANDLE
    public static final class_1792 field_27060 = block("green_candle");  // GREEN_CANDLE
    public static final class_1792 field_27061 = block("red_candle");  // RED_CANDLE
    public static final class_1792 field_27062 = block("black_candle");  // BLACK_CANDLE
    public static final class_1792 field_49813 = block("heavy_core");  // HEAVY_CORE
    public static final class_1792 field_8725 = block("redstone", "redstone_wire", s());  // ?
    public static final class_1792 field_8090 = register("turtle_helmet", new class_1738(class_1740.field_7890, class_1738.class_8051.field_41934, armor(class_1738.class_8051.field_41934, 25)));  // ?
    public static final class_1792 field_8161 = item("turtle_scute");  // ?
    public static final class_1792 field_47830 = item("armadillo_scute");  // ?
    public static final class_1792 field_8884 = register("flint_and_steel", new class_1792(s().method_7895(64)));  // ?
    public static final class_1792 field_8279 = register("apple", new class_1792(food(4, 0.3F)));  // ?
    public static final class_1792 field_8102 = register("bow", new class_1753(s().method_7895(384)));  // ?
    public static final class_1792 field_8107 = register("arrow", new class_1744(s()));  // ?
    public static final class_1792 field_8713 = item("coal");  // ?
    public static final class_1792 field_8665 = item("charcoal");  // ?
    public static final class_1792 field_8477 = item("diamond");  // ?
    public static final class_1792 field_8687 = item("emerald");  // ?
    public static final class_1792 field_33400 = item("raw_iron");  // ?
    public static final class_1792 field_33401 = item("raw_copper");  // ?
    public static final class_1792 field_33402 = item("raw_gold");  // ?
    public static final class_1792 field_8675 = item("iron_nugget");  // ?
    public static final class_1792 field_8397 = item("gold_nugget");  // ?
    public static final class_1792 field_8620 = item("iron_ingot");  // ?
    public static final class_1792 field_27022 = item("copper_ingot");  // ?
    public static final class_1792 field_8695 = item("gold_ingot");  // ?
    public static final class_1792 field_22020 = register("netherite_ingot", new class_1792(s().method_24359()));  // ?
    public static final class_1792 field_22021 = register("netherite_scrap", new class_1792(s().method_24359()));  // ?
    public static final class_1792 field_8091 = register("wooden_sword", new class_1792(sword(class_1834.field_8922)));  // ?
    public static final class_1792 field_8876 = register("wooden_shovel", new class_1792(tool(class_1834.field_8922, "mineable/shovel", 1.5F)));  // ?
    public static final class_1792 field_8647 = register("wooden_pickaxe", new class_1792(tool(class_1834.field_8922, "mineable/pickaxe", 1.0F)));  // ?
    public static final class_1792 field_8406 = register("wooden_axe", new class_1743(class_1834.field_8922, tool(class_1834.field_8922, "mineable/axe", 6.0F)));  // ?
    public static final class_1792 field_8167 = register("wooden_hoe", new class_1794(class_1834.field_8922, tool(class_1834.field_8922, "mineable/hoe", 0.0F)));  // ?
    public static final class_1792 field_8776 = register("stone_shovel", new class_1792(tool(class_1834.field_8927, "mineable/shovel", 1.5F)));  // ?
    public static final class_1792 field_8387 = register("stone_pickaxe", new class_1792(tool(class_1834.field_8927, "mineable/pickaxe", 1.0F)));  // ?
    public static final class_1792 field_8062 = register("stone_axe", new class_1743(class_1834.field_8927, tool(class_1834.field_8927, "mineable/axe", 7.0F)));  // ?
    public static final class_1792 field_8431 = register("stone_hoe", new class_1794(class_1834.field_8927, tool(class_1834.field_8927, "mineable/hoe", -1.0F)));  // ?
    public static final class_1792 field_8303 = register("golden_hoe", new class_1794(class_1834.field_8929, tool(class_1834.field_8929, "mineable/hoe", 0.0F)));  // ?
    public static final class_1792 field_8371 = register("iron_sword", new class_1792(sword(class_1834.field_8923)));  // ?
    public static final class_1792 field_8699 = register("iron_shovel", new class_1792(tool(class_1834.field_8923, "mineable/shovel", 1.5F)));  // ?
    public static final class_1792 field_8403 = register("iron_pickaxe", new class_1792(tool(class_1834.field_8923, "mineable/pickaxe", 1.0F)));  // ?
    public static final class_1792 field_8475 = register("iron_axe", new class_1743(class_1834.field_8923, tool(class_1834.field_8923, "mineable/axe", 6.0F)));  // ?
    public static final class_1792 field_8609 = register("iron_hoe", new class_1794(class_1834.field_8923, tool(class_1834.field_8923, "mineable/hoe", -2.0F)));  // ?
    public static final class_1792 field_8802 = register("diamond_sword", new class_1792(sword(class_1834.field_8930)));  // ?
    public static final class_1792 field_8250 = register("diamond_shovel", new class_1792(tool(class_1834.field_8930, "mineable/shovel", 1.5F)));  // ?
    public static final class_1792 field_8377 = register("diamond_pickaxe", new class_1792(tool(class_1834.field_8930, "mineable/pickaxe", 1.0F)));  // ?
    public static final class_1792 field_8556 = register("diamond_axe", new class_1743(class_1834.field_8930, tool(class_1834.field_8930, "mineable/axe", 5.0F)));  // ?
    public static final class_1792 field_8527 = register("diamond_hoe", new class_1794(class_1834.field_8930, tool(class_1834.field_8930, "mineable/hoe", -3.0F)));  // ?
    public static final class_1792 field_22022 = register("netherite_sword", new class_1792(sword(class_1834.field_22033).method_24359()));  // ?
    public static final class_1792 field_22023 = register("netherite_shovel", new class_1792(tool(class_1834.field_22033, "mineable/shovel", 1.5F).method_24359()));  // ?
    public static final class_1792 field_22024 = register("netherite_pickaxe", new class_1792(tool(class_1834.field_22033, "mineable/pickaxe", 1.0F).method_24359()));  // ?
    public static final class_1792 field_22025 = register("netherite_axe", new class_1743(class_1834.field_22033, tool(class_1834.field_22033, "mineable/axe", 5.0F).method_24359()));  // ?
    public static final class_1792 field_22026 = register("netherite_hoe", new class_1794(class_1834.field_22033, tool(class_1834.field_22033, "mineable/hoe", -4.0F).method_24359()));  // ?
    public static final class_1792 field_8600 = item("stick");  // ?
    public static final class_1792 field_8894 = item("blaze_rod");  // BLAZE_ROD
    public static final class_1792 field_8276 = block("string", "tripwire", s());  // ?
    public static final class_1792 field_8153 = item("feather");  // ?
    public static final class_1792 field_8054 = item("gunpowder");  // ?
    public static final class_1792 field_8317 = block("wheat_seeds", "wheat", s());  // ?
    public static final class_1792 field_8861 = item("wheat");  // ?
    public static final class_1792 field_8229 = register("bread", new class_1792(food(5, 0.6F)));  // ?
    public static final class_1792 field_8283 = register("chainmail_helmet", new class_1738(class_1740.field_7887, class_1738.class_8051.field_41934, armor(class_1738.class_8051.field_41934, 15)));  // ?
    public static final class_1792 field_8873 = register("chainmail_chestplate", new class_1738(class_1740.field_7887, class_1738.class_8051.field_41935, armor(class_1738.class_8051.field_41935, 15)));  // ?
    public static final class_1792 field_8218 = register("chainmail_leggings", new class_1738(class_1740.field_7887, class_1738.class_8051.field_41936, armor(class_1738.class_8051.field_41936, 15)));  // ?
    public static final class_1792 field_8313 = register("chainmail_boots", new class_1738(class_1740.field_7887, class_1738.class_8051.field_41937, armor(class_1738.class_8051.field_41937, 15)));  // ?
    public static final class_1792 field_8743 = register("iron_helmet", new class_1738(class_1740.field_7892, class_1738.class_8051.field_41934, armor(class_1738.class_8051.field_41934, 15)));  // ?
    public static final class_1792 field_8523 = register("iron_chestplate", new class_1738(class_1740.field_7892, class_1738.class_8051.field_41935, armor(class_1738.class_8051.field_41935, 15)));  // ?
    public static final class_1792 field_8396 = register("iron_leggings", new class_1738(class_1740.field_7892, class_1738.class_8051.field_41936, armor(class_1738.class_8051.field_41936, 15)));  // ?
    public static final class_1792 field_8660 = register("iron_boots", new class_1738(class_1740.field_7892, class_1738.class_8051.field_41937, armor(class_1738.class_8051.field_41937, 15)));  // ?
    public static final class_1792 field_8805 = register("diamond_helmet", new class_1738(class_1740.field_7889, class_1738.class_8051.field_41934, armor(class_1738.class_8051.field_41934, 33)));  // ?
    public static final class_1792 field_8058 = register("diamond_chestplate", new class_1738(class_1740.field_7889, class_1738.class_8051.field_41935, armor(class_1738.class_8051.field_41935, 33)));  // ?
    public static final class_1792 field_8348 = register("diamond_leggings", new class_1738(class_1740.field_7889, class_1738.class_8051.field_41936, armor(class_1738.class_8051.field_41936, 33)));  // ?
    public static final class_1792 field_8285 = register("diamond_boots", new class_1738(class_1740.field_7889, class_1738.class_8051.field_41937, armor(class_1738.class_8051.field_41937, 33)));  // ?
    public static final class_1792 field_22027 = register("netherite_helmet", new class_1738(class_1740.field_21977, class_1738.class_8051.field_41934, armor(class_1738.class_8051.field_41934, 37).method_24359()));  // ?
    public static final class_1792 field_22028 = register("netherite_chestplate", new class_1738(class_1740.field_21977, class_1738.class_8051.field_41935, armor(class_1738.class_8051.field_41935, 37).method_24359()));  // ?
    public static final class_1792 field_22029 = register("netherite_leggings", new class_1738(class_1740.field_21977, class_1738.class_8051.field_41936, armor(class_1738.class_8051.field_41936, 37).method_24359()));  // ?
    public static final class_1792 field_22030 = register("netherite_boots", new class_1738(class_1740.field_21977, class_1738.class_8051.field_41937, armor(class_1738.class_8051.field_41937, 37).method_24359()));  // ?
    public static final class_1792 field_8145 = item("flint");  // ?
    public static final class_1792 field_8389 = register("porkchop", new class_1792(food(3, 0.3F)));  // ?
    public static final class_1792 field_8261 = register("cooked_porkchop", new class_1792(food(8, 0.8F)));  // ?
    public static final class_1792 field_8892 = item("painting");  // ?
    public static final class_1792 field_8463 = register("golden_apple", new class_1792(s().method_19265(new class_4174.class_4175().method_19238(4).method_19237(1.2F).method_19239(new class_1293(class_1294.field_5924, 100, 1), 1.0F).method_19240().method_19242())));  // ?
    public static final class_1792 field_8367 = register("enchanted_golden_apple", new class_1792(s().method_57349(class_9334.field_49641, true).method_19265(new class_4174.class_4175().method_19238(4).method_19237(1.2F).method_19239(new class_1293(class_1294.field_5924, 400, 1), 1.0F).method_19239(new class_1293(class_1294.field_5907, 6000, 0), 1.0F).method_19239(new class_1293(class_1294.field_5918, 6000, 0), 1.0F).method_19240().method_19242())));  // ?
    public static final class_1792 field_8550 = register("bucket", new class_1755(class_3612.field_15906, s().method_7889(16)));  // ?
    public static final class_1792 field_8705 = register("water_bucket", new class_1755(class_3612.field_15910, s().method_7896(field_8550).method_7889(1)));  // ?
    public static final class_1792 field_8187 = register("lava_bucket", new class_1755(class_3612.field_15908, s().method_7896(field_8550).method_7889(1)));  // ?
    public static final class_1792 field_8175 = register("saddle", new class_1792(s().method_7889(1)));  // ?
    public static final class_1792 field_8543 = register("snowball", new class_1792(s().method_7889(16)));  // ?
    public static final class_1792 field_8745 = item("leather");  // ?
    public static final class_1792 field_8103 = register("milk_bucket", new class_1792(s().method_7896(field_8550).method_7889(1)));  // ?
    public static final class_1792 field_8696 = item("clay_ball");  // ?
    public static final class_1792 field_8407 = item("paper");  // ?
    public static final class_1792 field_8529 = item("book");  // ?
    public static final class_1792 field_8598 = item("enchanted_book");  // ENCHANTED_BOOK
    public static final class_1792 field_8803 = register("egg", new class_1792(s().method_7889(16)));  // ?
    public static final class_1792 field_8251 = register("compass", new class_1759(s()));  // ?
    public static final class_1792 field_38747 = item("recovery_compass");  // ?
    public static final class_1792 field_8378 = register("fishing_rod", new class_1787(s().method_7895(64)));  // ?
    public static final class_1792 field_8601 = item("glowstone_dust");  // ?
    public static final class_1792 field_8429 = register("cod", new class_1792(food(2, 0.1F)));  // ?
    public static final class_1792 field_8794 = item("ink_sac");  // ?
    public static final class_1792 field_8116 = block("cocoa_beans", "cocoa", s());  // ?
    public static final class_1792 field_8324 = item("bone_meal");  // ?
    public static final class_1792 field_8479 = item("sugar");  // ?
    public static final class_1792 field_17534 = block("cake", "cake", s().method_7889(1));  // CAKE
    public static final class_1792 field_8423 = register("cookie", new class_1792(food(2, 0.1F)));  // ?
    public static final class_1792 field_8204 = register("filled_map", new class_1806(s()));  // ?
    public static final class_1792 field_8868 = register("shears", new class_1792(s().method_7895(238)));  // ?
    public static final class_1792 field_8497 = register("melon_slice", new class_1792(food(2, 0.3F)));  // ?
    public static final class_1792 field_46249 = block("pumpkin_seeds", "pumpkin_stem", s());  // PUMPKIN_SEEDS
    public static final class_1792 field_46250 = block("melon_seeds", "melon_stem", s());  // MELON_SEEDS
    public static final class_1792 field_8046 = register("beef", new class_1792(food(3, 0.3F)));  // ?
    public static final class_1792 field_8176 = register("cooked_beef", new class_1792(food(8, 0.8F)));  // ?
    public static final class_1792 field_8726 = register("chicken", new class_1792(s().method_19265(new class_4174.class_4175().method_19238(2).method_19237(0.3F).method_19239(new class_1293(class_1294.field_5903, 600, 0), 0.3F).method_19242())));  // ?
    public static final class_1792 field_8209 = register("salmon", new class_1792(food(2, 0.1F)));  // SALMON
    public static final class_1792 field_8323 = register("pufferfish", new class_1792(s().method_19265(new class_4174.class_4175().method_19238(1).method_19237(0.1F).method_19239(new class_1293(class_1294.field_5899, 1200, 1), 1.0F).method_19239(new class_1293(class_1294.field_5903, 300, 2), 1.0F).method_19239(new class_1293(class_1294.field_5916, 300, 0), 1.0F).method_19242())));  // PUFFERFISH
    public static final class_1792 field_8544 = register("cooked_chicken", new class_1792(food(6, 0.6F)));  // ?
    public static final class_1792 field_8511 = register("rotten_flesh", new class_1792(s().method_19265(new class_4174.class_4175().method_19238(4).method_19237(0.1F).method_19239(new class_1293(class_1294.field_5903, 600, 0), 0.8F).method_19242())));  // ?
    public static final class_1792 field_8634 = register("ender_pearl", new class_1792(s().method_7889(16)));  // ?
    public static final class_1792 field_8070 = item("ghast_tear");  // ?
    public static final class_1792 field_8790 = block("nether_wart");  // ?
    public static final class_1792 field_8574 = register("potion", new class_1792(potion()));  // ?
    public static final class_1792 field_8469 = item("glass_bottle");  // ?
    public static final class_1792 field_8680 = register("spider_eye", new class_1792(s().method_19265(new class_4174.class_4175().method_19238(2).method_19237(0.8F).method_19239(new class_1293(class_1294.field_5899, 100, 0), 1.0F).method_19242())));  // ?
    public static final class_1792 field_8183 = item("blaze_powder");  // ?
    public static final class_1792 field_8135 = item("magma_cream");  // ?
    public static final class_1792 field_8449 = item("ender_eye");  // ?
    public static final class_1792 field_8287 = item("experience_bottle");  // ?
    public static final class_1792 field_8814 = item("fire_charge");  // ?
    public static final class_1792 field_8674 = register("writable_book", new class_1792(s().method_7889(1)));  // ?
    public static final class_1792 field_8179 = block("carrot", "carrots", food(3, 0.6F));  // ?
    public static final class_1792 field_8567 = block("potato", "potatoes", food(1, 0.3F));  // ?
    public static final class_1792 field_8512 = register("baked_potato", new class_1792(food(5, 0.6F)));  // ?
    public static final class_1792 field_8895 = item("map");  // ?
    public static final class_1792 field_8071 = register("golden_carrot", new class_1792(food(6, 1.2F)));  // ?
    public static final class_1792 field_8398 = block("skeleton_skull");  // SKELETON_SKULL
    public static final class_1792 field_8791 = block("wither_skeleton_skull");  // WITHER_SKELETON_SKULL
    public static final class_1792 field_8470 = block("zombie_head");  // ZOMBIE_HEAD
    public static final class_1792 field_8681 = block("creeper_head");  // CREEPER_HEAD
    public static final class_1792 field_8137 = item("nether_star");  // ?
    public static final class_1792 field_8741 = register("pumpkin_pie", new class_1792(food(8, 0.3F)));  // ?
    public static final class_1792 field_8662 = item("prismarine_shard");  // ?
    public static final class_1792 field_8434 = item("prismarine_crystals");  // ?
    public static final class_1792 field_8504 = register("rabbit", new class_1792(food(3, 0.3F)));  // ?
    public static final class_1792 field_8752 = register("cooked_rabbit", new class_1792(food(5, 0.6F)));  // ?
    public static final class_1792 field_8719 = item("lead");  // ?
    public static final class_1792 field_8448 = item("name_tag");  // ?
    public static final class_1792 field_8748 = register("mutton", new class_1792(food(2, 0.3F)));  // ?
    public static final class_1792 field_8347 = register("cooked_mutton", new class_1792(food(6, 0.8F)));  // ?
    public static final class_1792 field_8833 = register("elytra", new class_1792(s().method_7895(432)));  // ?
    public static final class_1792 field_42711 = block("torchflower_seeds", "torchflower_crop", s());  // ?
    public static final class_1792 field_16998 = block("sweet_berries", "sweet_berry_bush", s());  // SWEET_BERRIES
    public static final class_1792 field_8246 = block("vine");  // VINE
    public static final class_1792 field_8186 = register("beetroot", new class_1792(food(1, 0.6F)));  // ?
    public static final class_1792 field_8309 = block("beetroot_seeds", "beetroots", s());  // ?
    public static final class_1792 field_8613 = register("dragon_breath", new class_1792(s().method_7896(field_8469)));  // ?
    public static final class_1792 field_8436 = register("splash_potion", new class_1792(potion()));  // ?
    public static final class_1792 field_8087 = register("tipped_arrow", new class_1744(s().method_57349(class_9334.field_49651, new class_1844(java.util.Optional.empty(), java.util.Optional.empty(), java.util.List.of()))));  // ?
    public static final class_1792 field_8150 = register("lingering_potion", new class_1792(potion()));  // ?
    public static final class_1792 field_8255 = register("shield", new class_1819(s().method_7895(336)));  // ?
    public static final class_1792 field_8288 = register("totem_of_undying", new class_1792(s().method_7889(1)));  // ?
    public static final class_1792 field_8547 = register("trident", new class_1792(s().method_7895(250)));  // ?
    public static final class_1792 field_8614 = item("phantom_membrane");  // ?
    public static final class_1792 field_8207 = item("heart_of_the_sea");  // ?
    public static final class_1792 field_8399 = register("crossbow", new class_1764(s().method_7895(465)));  // ?
    public static final class_1792 field_8766 = register("suspicious_stew", new class_1792(s().method_7889(1).method_19265(new class_4174.class_4175().method_19238(6).method_19237(0.6F).method_19240().method_19242())));  // ?
    public static final class_1792 field_20414 = item("honeycomb");  // ?
    public static final class_1792 field_20417 = register("honey_bottle", new class_1792(s().method_7896(field_8469).method_7889(16).method_19265(new class_4174.class_4175().method_19238(6).method_19237(0.1F).method_19242())));  // ?
    public static final class_1792 field_42716 = register("brush", new class_1792(s().method_7895(64)));  // ?
    public static final class_1792 field_49814 = register("mace", new class_1792(s().method_7895(500).method_57349(class_9334.field_50077, new class_9424(java.util.List.of(), 1.0F, 2))));  // ?
    public static final class_1792 field_49821 = item("breeze_rod");  // ?

    static {
        for (class_1767 color : class_1767.values()) register(color.method_15434() + "_dye", new class_1769(color, s()));
        for (String wood : new String[] {"oak", "spruce", "birch", "jungle", "acacia", "dark_oak", "crimson", "warped", "mangrove", "bamboo", "cherry"}) {
            block(wood + "_planks");
            block(wood + "_slab");
        }
        for (String id : new String[] {"stone", "cobblestone", "dirt", "clay", "blackstone", "raw_iron_block", "raw_gold_block", "raw_copper_block", "sand", "gravel",
                "sandstone", "obsidian", "crying_obsidian", "stone_slab", "cobblestone_slab", "snow"}) block(id);
        for (String id : new String[] {"bone", "brick", "nether_brick", "quartz", "spectral_arrow", "slime_ball"}) item(id);
        for (String pattern : "sentry dune coast wild ward eye vex tide snout rib spire wayfinder shaper silence raiser host flow bolt".split(" ")) register(pattern + "_armor_trim_smithing_template", new class_8052(s()));
        String[] pieces = {"helmet", "chestplate", "leggings", "boots"};
        for (class_1738.class_8051 type : new class_1738.class_8051[] {class_1738.class_8051.field_41934, class_1738.class_8051.field_41935, class_1738.class_8051.field_41936, class_1738.class_8051.field_41937}) {
            register("leather_" + pieces[type.ordinal()], new class_1738(class_1740.field_7897, type, armor(type, 5)));
            register("golden_" + pieces[type.ordinal()], new class_1738(class_1740.field_7895, type, armor(type, 7)));
        }
    }

    public static class_1792 register(String id, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60656(id), item);
    }

    private static class_1792.class_1793 s() { return new class_1792.class_1793(); }
    private static class_1792 item(String id) { return register(id, new class_1792(s())); }
    private static class_1792 block(String id) { return block(id, id, s()); }

    private static class_1792 block(String id, String blockId, class_1792.class_1793 settings) {
        class_2960 block = class_2960.method_60656(blockId);
        return register(id, class_7923.field_41175.method_10250(block) ? new class_1747(class_7923.field_41175.method_10223(block), settings) : new class_1792(settings));
    }

    private static class_1792.class_1793 food(int nutrition, float saturation) {
        return s().method_19265(new class_4174.class_4175().method_19238(nutrition).method_19237(saturation).method_19242());
    }

    private static class_1792.class_1793 potion() {
        return s().method_7889(1).method_57349(class_9334.field_49651, new class_1844(java.util.Optional.empty(), java.util.Optional.empty(), java.util.List.of()));
    }

    private static class_1792.class_1793 armor(class_1738.class_8051 type, int multiplier) {
        return s().method_7895(new int[] {11, 16, 15, 13, 16}[type.ordinal()] * multiplier);
    }

    private static class_1792.class_1793 tool(class_1834 material, String mineable, float damage) {
        class_6862<class_2248> tag = class_6862.method_40092(class_7924.field_41254, class_2960.method_60656(mineable));
        return s().enchantability(material.method_8026()).method_7895(material.method_8025()).method_57349(class_9334.field_50077, material.method_58418(tag)).method_57349(class_9334.field_49636, attack(material, damage));
    }

    private static class_1792.class_1793 sword(class_1834 material) {
        class_9424.class_9425 cobweb = new class_9424.class_9425(class_6885.method_40246(class_7923.field_41175.method_47983(class_2246.field_10343)), java.util.Optional.of(15.0F), java.util.Optional.of(true));
        class_9424.class_9425 efficient = class_9424.class_9425.method_58433(class_6862.method_40092(class_7924.field_41254, class_2960.method_60656("sword_efficient")), 1.5F);
        return s().enchantability(material.method_8026()).method_7895(material.method_8025()).method_57349(class_9334.field_50077, new class_9424(java.util.List.of(cobweb, efficient), 1.0F, 2)).method_57349(class_9334.field_49636, attack(material, 3.0F));
    }

    private static class_9285 attack(class_1834 material, float damage) {
        class_1322 modifier = new class_1322(class_2960.method_60656("base_attack_damage"), damage + material.method_8028(), class_1322.class_1323.field_6328);
        return class_9285.method_57480().method_57487(class_5134.field_23721, modifier, class_9274.method_59524(class_1304.field_6173)).method_57486();
    }
}
