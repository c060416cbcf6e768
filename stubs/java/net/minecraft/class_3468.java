// Stand-in for Minecraft's stat.Stats.
package net.minecraft;

public class class_3468 {  // Stats
    public static final class_3448<class_1792> field_15372 = new class_3448<>(class_7923.field_41178, class_2561.method_43471("stat_type.minecraft.used"));  // USED
    public static final class_3448<class_2960> field_15419 = new class_3448<>(class_7923.field_41183, class_2561.method_43471("stat_type.minecraft.custom"));  // CUSTOM
}
