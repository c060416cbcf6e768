// Stand-in for Minecraft's world.biome.BiomeKeys, with the vanilla biomes they name (registry worldgen/biome).
package net.minecraft;

public final class class_1972 {  // BiomeKeys
    private static final class_2370<class_1959> BIOMES = new class_2370<>(class_5321.method_29180(class_2960.method_60656("worldgen/biome")));
    public static final class_5321<class_1959> field_9451 = reg("plains", 0.8F, 0x91BD59, class_1959.class_1963.field_9382, monsters());  // PLAINS
    public static final class_5321<class_1959> field_9417 = reg("jungle", 0.95F, 0x59C93C, class_1959.class_1963.field_9382, monsters());  // JUNGLE
    public static final class_5321<class_1959> field_9423 = reg("ocean", 0.5F, 0x8EB971, class_1959.class_1963.field_9382, monsters().spawn(class_1311.field_6300, new class_5483.class_1964(class_1299.field_6114, 1, 1, 4)));  // OCEAN
    public static final class_5321<class_1959> field_9438 = reg("river", 0.5F, 0x8EB971, class_1959.class_1963.field_9382, monsters().spawn(class_1311.field_6300, new class_5483.class_1964(class_1299.field_6114, 2, 1, 4)));  // RIVER
    public static final class_5321<class_1959> field_9452 = reg("snowy_plains", 0.0F, 0x80B497, class_1959.class_1963.field_9383, monsters());  // SNOWY_PLAINS
    public static final class_5321<class_1959> field_9461 = reg("nether_wastes", 2.0F, 0xBFB755, class_1959.class_1963.NONE, new class_5483.class_5496());  // NETHER_WASTES
    public static final class_5321<class_1959> field_9411 = reg("the_end", 0.5F, 0x8EB971, class_1959.class_1963.NONE, new class_5483.class_5496());  // THE_END

    private static class_5483.class_5496 monsters() {
        return new class_5483.class_5496()
                .spawn(class_1311.field_6302, new class_5483.class_1964(class_1299.field_6079, 100, 4, 4))
                .spawn(class_1311.field_6302, new class_5483.class_1964(class_1299.field_6051, 95, 4, 4))
                .spawn(class_1311.field_6302, new class_5483.class_1964(class_1299.field_6054, 5, 1, 1))
                .spawn(class_1311.field_6302, new class_5483.class_1964(class_1299.field_6137, 100, 4, 4))
                .spawn(class_1311.field_6302, new class_5483.class_1964(class_1299.field_6046, 100, 4, 4));
    }

    private static class_5321<class_1959> reg(String id, float temperature, int grassColor, class_1959.class_1963 precipitation, class_5483.class_5496 spawns) {
        class_7923.ROOT.putIfAbsent(BIOMES.method_30517(), BIOMES);
        class_5321<class_1959> key = class_5321.method_29179(BIOMES.method_30517(), class_2960.method_60656(id));
        BIOMES.add(key, new class_1959(temperature, grassColor, precipitation, spawns.build()));
        return key;
    }
}
