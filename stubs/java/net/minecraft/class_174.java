// Stand-in for Minecraft's advancement.criterion.Criteria.
package net.minecraft;

public class class_174 {  // Criteria
    public static final class_2054 field_1208 = new class_2054();  // FILLED_BUCKET
    public static final class_2140 field_1206 = new class_2140();  // VILLAGER_TRADE
    public static final class_4711 field_1191 = new class_4711();  // PLACED_BLOCK
    public static final class_2080 PLAYER_KILLED_ENTITY = new class_2080("minecraft:player_killed_entity");
}
