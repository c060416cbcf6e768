// Stand-in for Minecraft's entity.attribute.EntityAttributes.
package net.minecraft;

public class class_5134 {  // EntityAttributes
    public static final class_6880<class_1320> field_23724 = register("generic.armor", 0.0);  // ARMOR
    public static final class_6880<class_1320> field_23721 = register("generic.attack_damage", 2.0);  // ATTACK_DAMAGE
    public static final class_6880<class_1320> field_49076 = register("player.block_break_speed", 1.0);  // BLOCK_BREAK_SPEED
    public static final class_6880<class_1320> field_23718 = register("generic.knockback_resistance", 0.0);  // KNOCKBACK_RESISTANCE
    public static final class_6880<class_1320> field_23716 = register("generic.max_health", 20.0);  // MAX_HEALTH
    public static final class_6880<class_1320> field_23719 = register("generic.movement_speed", 0.7);  // MOVEMENT_SPEED

    public static class_6880<class_1320> register(String id, double fallback) {
        return class_2378.method_47985(class_7923.field_41190, class_2960.method_60656(id), new class_1320("attribute.name." + id, fallback));
    }
}
