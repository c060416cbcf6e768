// Stand-in for Minecraft's block.Blocks.
package net.minecraft;

public class class_2246 {  // Blocks
    public static final class_2248 field_10124 = reg("air", new class_2248(s().method_9634().method_42327().method_51371().air()));  // AIR
    public static final class_2248 field_10340 = reg("stone", new class_2248(stone(1.5F, 6.0F)));  // STONE
    public static final class_2248 field_10474 = reg("granite", new class_2248(stone(1.5F, 6.0F)));  // GRANITE
    public static final class_2248 field_10508 = reg("diorite", new class_2248(stone(1.5F, 6.0F)));  // DIORITE
    public static final class_2248 field_10115 = reg("andesite", new class_2248(stone(1.5F, 6.0F)));  // ANDESITE
    public static final class_2248 field_10219 = reg("grass_block", new Spreadable(s(0.6F).method_9640()));  // GRASS_BLOCK
    public static final class_2248 field_10566 = reg("dirt", new class_2248(s(0.5F)));  // DIRT
    public static final class_2248 field_10253 = reg("coarse_dirt", new class_2248(s(0.5F)));  // COARSE_DIRT
    public static final class_2248 field_10520 = reg("podzol", new class_2248(s(0.5F)));  // PODZOL
    public static final class_2248 field_10445 = reg("cobblestone", new class_2248(stone(2.0F, 6.0F)));  // COBBLESTONE
    public static final class_2248 field_9975 = reg("spruce_planks", new class_2248(s(2.0F, 3.0F)));  // SPRUCE_PLANKS
    public static final class_2248 field_9987 = reg("bedrock", new class_2248(s(-1.0F, 3600000.0F).method_31710(class_3620.field_16023).method_42327()));  // BEDROCK
    public static final class_2248 field_10382 = reg("water", new class_2404(class_3612.field_15910, fluid().method_31710(class_3620.field_16026)));  // WATER
    public static final class_2248 field_10164 = reg("lava", new class_2404(class_3612.field_15908, fluid().method_9640().method_9631(st -> 15).method_31710(class_3620.field_16002)));  // LAVA
    public static final class_2248 field_10212 = reg("iron_ore", new class_2248(stone(3.0F, 3.0F)));  // IRON_ORE
    public static final class_2248 field_10343 = reg("cobweb", new class_2560(s(4.0F).method_9634().method_29292()));  // COBWEB
    public static final class_2248 field_10479 = reg("short_grass", new Plant(plant().method_51371()));  // SHORT_GRASS
    public static final class_2248 field_10112 = reg("fern", new Plant(plant().method_51371()));  // FERN
    public static final class_2248 field_10428 = reg("dead_bush", new Plant(plant().method_51371()));  // DEAD_BUSH
    public static final class_2248 field_10033 = reg("glass", new class_2248(s(0.3F).method_22488()));  // GLASS
    public static final class_2248 field_10441 = reg("lapis_block", new class_2248(stone(3.0F, 3.0F)));  // LAPIS_BLOCK
    public static final class_2248 field_10205 = reg("gold_block", new class_2248(metal(3.0F, 6.0F)));  // GOLD_BLOCK
    public static final class_2248 field_10085 = reg("iron_block", new class_2248(metal(5.0F, 6.0F).method_31710(class_3620.field_16005)));  // IRON_BLOCK
    public static final class_2248 field_9989 = reg("mossy_cobblestone", new class_2248(stone(2.0F, 6.0F)));  // MOSSY_COBBLESTONE
    public static final class_2248 field_10036 = reg("fire", new class_2358(fire().method_9631(st -> 15)));  // FIRE
    public static final class_2248 field_22089 = reg("soul_fire", new class_4775(fire().method_9631(st -> 10)));  // SOUL_FIRE
    public static final class_2248 field_10201 = reg("diamond_block", new class_2248(metal(5.0F, 6.0F)));  // DIAMOND_BLOCK
    public static final class_2248 field_9980 = reg("crafting_table", new class_2281(s(2.5F)));  // CRAFTING_TABLE
    public static final class_2248 field_10362 = reg("farmland", new class_2344(s(0.6F).method_9640()));  // FARMLAND
    public static final class_2248 field_10477 = reg("snow", new class_2488(s(0.1F).method_51371().method_9640().method_29292().method_9626(class_2498.field_11548).method_31710(class_3620.field_16022)));  // SNOW
    public static final class_2248 field_10491 = reg("snow_block", new class_2248(s(0.2F).method_29292().method_9626(class_2498.field_11548).method_31710(class_3620.field_16022)));  // SNOW_BLOCK
    public static final class_2248 field_10460 = reg("clay", new class_2248(s(0.6F)));  // CLAY
    public static final class_2248 field_46282 = reg("pumpkin", new class_2248(s(1.0F).method_31710(class_3620.field_15987)));  // PUMPKIN
    public static final class_2248 field_10102 = reg("sand", new class_2248(s(0.5F)));  // SAND
    public static final class_2248 field_10114 = reg("soul_sand", new class_2248(s(0.5F).method_23351(0.4F)));  // SOUL_SAND
    public static final class_2248 field_22090 = reg("soul_soil", new class_2248(s(0.5F)));  // SOUL_SOIL
    public static final class_2248 field_22091 = reg("basalt", new class_2465(stone(1.25F, 4.2F)));  // BASALT
    public static final class_2248 field_10171 = reg("glowstone", new class_2248(s(0.3F).method_9631(st -> 15)));  // GLOWSTONE
    public static final class_2248 field_10316 = reg("nether_portal", new class_2248(s(-1.0F).method_9634().method_42327().method_9631(st -> 11)));  // NETHER_PORTAL
    public static final class_2248 field_10147 = reg("carved_pumpkin", new class_2276(s(1.0F).method_31710(class_3620.field_15987)));  // CARVED_PUMPKIN
    public static final class_2248 field_10009 = reg("jack_o_lantern", new class_2276(s(1.0F).method_31710(class_3620.field_15987).method_9631(st -> 15)));  // JACK_O_LANTERN
    public static final class_2248 field_46283 = reg("melon", new class_2248(s(1.0F)));  // MELON
    public static final class_2248 field_10402 = reg("mycelium", new Spreadable(s(0.6F).method_9640()));  // MYCELIUM
    public static final class_2248 field_10327 = reg("beacon", new class_2238(s(3.0F).method_9631(st -> 15).method_22488()));  // BEACON
    public static final class_2248 field_10333 = reg("brewing_stand", new class_2260(stone(0.5F, 0.5F).method_9631(st -> 1).method_22488()));  // BREWING_STAND
    public static final class_2248 field_10593 = reg("cauldron", new Cauldron(stone(2.0F, 2.0F).method_22488(), class_5620.field_27775));  // CAULDRON
    public static final class_2248 field_27097 = reg("water_cauldron", new Cauldron(class_4970.class_2251.method_9630(field_10593), class_5620.method_32206("water")));  // WATER_CAULDRON
    public static final class_2248 field_10471 = reg("end_stone", new class_2248(stone(3.0F, 9.0F)));  // END_STONE
    public static final class_2248 field_10443 = reg("ender_chest", new class_2336(stone(22.5F, 600.0F).method_9631(st -> 7)));  // ENDER_CHEST
    public static final class_2248 field_10234 = reg("emerald_block", new class_2248(metal(5.0F, 6.0F)));  // EMERALD_BLOCK
    public static final class_2248 field_10002 = reg("redstone_block", new class_2248(metal(5.0F, 6.0F).method_31710(class_3620.field_16002)) {  // REDSTONE_BLOCK
        protected int method_9524(class_2680 arg0, class_1922 arg1, class_2338 arg2, class_2350 arg3) { return 15; }  // getWeakRedstonePower
    });
    public static final class_2248 field_10379 = reg("piston_head", new class_2671(s(1.5F).method_50012(class_3619.field_15972)));  // PISTON_HEAD
    public static final class_2248 field_10359 = reg("hay_block", new class_2465(s(0.5F)));  // HAY_BLOCK
    public static final class_2248 field_10214 = reg("tall_grass", new class_2320(plant().method_51371()));  // TALL_GRASS
    public static final class_2248 field_10313 = reg("large_fern", new class_2320(plant().method_51371()));  // LARGE_FERN
    public static final class_2248 field_10194 = reg("dirt_path", new class_2248(s(0.65F).method_22488()));  // DIRT_PATH
    public static final class_2248 field_10195 = reg("turtle_egg", new class_2542(s(0.5F).method_9640().method_22488()));  // TURTLE_EGG
    public static final class_2248 field_10083 = reg("loom", new class_3716(s(2.5F)));  // LOOM
    public static final class_2248 field_17563 = reg("composter", new class_2248(s(0.6F)));  // COMPOSTER
    public static final class_2248 field_16328 = reg("barrel", new class_2248(s(2.5F)));  // BARREL
    public static final class_2248 field_16334 = reg("smoker", new class_2248(stone(3.5F, 3.5F)));  // SMOKER
    public static final class_2248 field_16333 = reg("blast_furnace", new class_2248(stone(3.5F, 3.5F)));  // BLAST_FURNACE
    public static final class_2248 field_16336 = reg("cartography_table", new class_2248(s(2.5F)));  // CARTOGRAPHY_TABLE
    public static final class_2248 field_16331 = reg("fletching_table", new class_3712(s(2.5F)));  // FLETCHING_TABLE
    public static final class_2248 field_16337 = reg("grindstone", new class_2248(metal(2.0F, 6.0F).method_9626(class_2498.field_11544)));  // GRINDSTONE
    public static final class_2248 field_16330 = reg("lectern", new class_3715(s(2.5F)));  // LECTERN
    public static final class_2248 field_16329 = reg("smithing_table", new class_2248(s(2.5F)));  // SMITHING_TABLE
    public static final class_2248 field_16335 = reg("stonecutter", new class_3718(stone(3.5F, 3.5F)));  // STONECUTTER
    public static final class_2248 field_16541 = reg("lantern", new class_2248(metal(3.5F, 3.5F).method_9631(st -> 15).method_22488()));  // LANTERN
    public static final class_2248 field_17350 = reg("campfire", new class_3922(true, 1, campfire(15)));  // CAMPFIRE
    public static final class_2248 field_23860 = reg("soul_campfire", new class_3922(false, 2, campfire(10)));  // SOUL_CAMPFIRE
    public static final class_2248 field_22108 = reg("netherite_block", new class_2248(metal(50.0F, 1200.0F)));  // NETHERITE_BLOCK
    public static final class_2248 field_22109 = reg("ancient_debris", new class_2248(metal(30.0F, 1200.0F)));  // ANCIENT_DEBRIS
    public static final class_2248 HOPPER = reg("hopper", new class_2377(s(3.0F, 4.8F).method_29292().method_22488()));
    public static final class_2248 SCULK_SENSOR = reg("sculk_sensor", new class_5703(s(1.5F).method_22488()));
    public static final class_2248 LODESTONE = reg("lodestone", new class_2248(metal(3.5F, 3.5F)));
    public static final class_2248 field_22110 = reg("soul_lantern", new class_2248(metal(3.5F, 3.5F).method_9631(st -> 10).method_22488()));  // SOUL_LANTERN
    public static final class_2248 field_23869 = reg("blackstone", new class_2248(stone(1.5F, 6.0F)));  // BLACKSTONE
    public static final class_2248 field_23880 = reg("gilded_blackstone", new class_2248(stone(1.5F, 6.0F)));  // GILDED_BLACKSTONE
    public static final class_2248 field_27114 = reg("calcite", new class_2248(stone(0.75F, 0.75F)));  // CALCITE
    public static final class_2248 field_27115 = reg("tinted_glass", new class_2248(s(0.3F).method_22488()));  // TINTED_GLASS
    public static final class_2248 field_27165 = reg("tuff", new class_2248(stone(1.5F, 6.0F)));  // TUFF
    public static final class_2248 field_28685 = reg("rooted_dirt", new class_2248(s(0.5F)));  // ROOTED_DIRT
    public static final class_2248 field_33508 = reg("raw_iron_block", new class_2248(stone(5.0F, 6.0F)));  // RAW_IRON_BLOCK
    public static final class_2248 field_33509 = reg("raw_copper_block", new class_2248(stone(5.0F, 6.0F)));  // RAW_COPPER_BLOCK
    public static final class_2248 field_33510 = reg("raw_gold_block", new class_2248(stone(5.0F, 6.0F)));  // RAW_GOLD_BLOCK
    public static final class_2248 field_37576 = reg("mud", new class_2248(s(0.5F).method_9626(class_2498.field_37640)));  // MUD
    public static final class_2248 field_38420 = reg("reinforced_deepslate", new class_2248(s(55.0F, 1200.0F).method_42327()));  // REINFORCED_DEEPSLATE
    public static final class_2248 field_42734 = reg("torchflower", new class_2356(class_1294.field_5925, 5.0F, plant()));  // TORCHFLOWER
    public static final class_2248 field_43229 = reg("pitcher_plant", new class_2320(plant()));  // PITCHER_PLANT
    public static final class_2248 field_10597 = reg("vine", new class_2541(plant().method_51371().method_9640()));  // VINE
    public static final class_2248 field_10503 = reg("oak_leaves", new class_2397(s(0.2F).method_9640().method_22488()));  // OAK_LEAVES
    public static final class_2248 field_16999 = reg("sweet_berry_bush", new class_3830(plant().method_9640()));  // SWEET_BERRY_BUSH

    static {
        for (String id : new String[] {"oak_log", "spruce_log", "birch_log", "jungle_log", "acacia_log", "cherry_log", "dark_oak_log", "mangrove_log"}) {
            reg(id, new class_2465(s(2.0F)));
            reg("stripped_" + id, new class_2465(s(2.0F)));
        }
        class_2358.method_10199();
        reg("bone_block", new class_2465(stone(2.0F, 2.0F)));
        reg("red_bed", new class_2244(s(0.2F)));
        reg("dark_oak_sapling", new class_2473(plant().method_9640()));
        for (String id : new String[] {"brown_mushroom", "red_mushroom", "lily_pad", "nether_wart"}) reg(id, new Plant(plant()));
        for (String id : new String[] {"wheat", "carrots", "potatoes", "beetroots", "torchflower_crop"}) reg(id, new class_2302(plant().method_9640()));
        reg("pumpkin_stem", new class_2513(key("pumpkin"), key("attached_pumpkin_stem"), class_5321.method_29179(class_7924.field_41197, class_2960.method_60656("pumpkin_seeds")), plant().method_9640()));
        reg("melon_stem", new class_2513(key("melon"), key("attached_melon_stem"), class_5321.method_29179(class_7924.field_41197, class_2960.method_60656("melon_seeds")), plant().method_9640()));
        reg("skeleton_skull", new class_2484(class_2484.class_2486.field_11512, s(1.0F)));
        reg("wither_skeleton_skull", new class_2484(class_2484.class_2486.WITHER_SKELETON, s(1.0F)));
        reg("zombie_head", new class_2484(class_2484.class_2486.ZOMBIE, s(1.0F)));
        reg("creeper_head", new class_2484(class_2484.class_2486.CREEPER, s(1.0F)));
        reg("anvil", new class_2199(metal(5.0F, 1200.0F).method_50012(class_3619.field_15972)));
        reg("piston", new class_2665(false, s(1.5F).method_50012(class_3619.field_15972)));
        reg("enchanting_table", new class_2335(stone(5.0F, 1200.0F).method_9631(st -> 7)));
        reg("bookshelf", new class_2248(s(1.5F)));
        reg("white_wool", new class_2248(s(0.8F)));
        reg("netherrack", new class_2248(stone(0.4F, 0.4F)));
        reg("bricks", new class_2248(stone(2.0F, 6.0F)));
        reg("gravel", new class_2248(s(0.5F)));
        reg("sandstone", new class_2248(stone(0.8F, 0.8F)));
        for (String id : new String[] {"obsidian", "crying_obsidian"}) reg(id, new class_2248(stone(50.0F, 1200.0F)));
        reg("lightning_rod", new class_2248(metal(3.0F, 6.0F).method_9626(class_2498.field_27204)));
        reg("copper_bulb", new class_2248(metal(3.0F, 6.0F).method_9626(class_2498.field_27204)));
        reg("heavy_core", new class_2248(metal(10.0F, 1200.0F)));
        reg("barrier", new class_2248(s(-1.0F, 3600000.8F).method_42327()));
        reg("oak_door", new class_2248(s(3.0F).method_22488()));
        for (String id : new String[] {"sponge", "cactus", "sugar_cane", "bamboo", "glass_pane", "glow_lichen", "red_carpet", "flower_pot", "cake", "cocoa", "redstone_wire", "tripwire",
                "white_candle", "yellow_candle", "blue_candle", "green_candle", "red_candle", "black_candle"}) reg(id, new class_2248(s(0.5F).method_22488()));
    }

    private static class_5321<class_2248> key(String id) { return class_5321.method_29179(class_7924.field_41254, class_2960.method_60656(id)); }
    private static class_2248 reg(String id, class_2248 block) { return class_2378.method_10230(class_7923.field_41175, class_2960.method_60656(id), block); }
    private static class_4970.class_2251 s() { return class_4970.class_2251.method_9637(); }
    private static class_4970.class_2251 s(float h) { return s().method_9632(h); }
    private static class_4970.class_2251 s(float h, float r) { return s().method_9629(h, r); }
    private static class_4970.class_2251 stone(float h, float r) { return s(h, r).method_29292().method_31710(class_3620.field_16023); }
    private static class_4970.class_2251 metal(float h, float r) { return s(h, r).method_29292().method_9626(class_2498.field_11533); }
    private static class_4970.class_2251 plant() { return s().method_9634().method_9618().method_50012(class_3619.field_15971); }
    private static class_4970.class_2251 fire() { return s().method_9634().method_9618().method_51371().method_42327().method_50012(class_3619.field_15971); }
    private static class_4970.class_2251 fluid() { return s(100.0F).method_51371().method_9634().method_42327().method_50012(class_3619.field_15971); }
    private static class_4970.class_2251 campfire(int light) { return s(2.0F).method_9631(st -> st.method_11654(class_2741.field_12548) ? light : 0).method_22488().method_9640(); }

    static class Plant extends class_2261 {
        Plant(class_4970.class_2251 settings) { super(settings); }
    }

    static class Spreadable extends class_2500 {
        Spreadable(class_4970.class_2251 settings) { super(settings); }
    }

    static class Cauldron extends class_2275 {
        Cauldron(class_4970.class_2251 settings, class_5620.class_8821 behaviorMap) { super(settings, behaviorMap); }
    }
}
