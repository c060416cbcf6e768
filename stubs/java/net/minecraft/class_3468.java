// Stand-in for Minecraft's stat.Stats.
package net.minecraft;

public class class_3468 {  // Stats
    public static final class_3448<class_1792> field_15372 = type("used", class_7923.field_41178);  // USED
    public static final class_3448<class_2960> field_15419 = type("custom", class_7923.field_41183);  // CUSTOM

    private static <T> class_3448<T> type(String id, class_2378<T> registry) {
        return class_2378.method_10230(class_7923.field_41193, class_2960.method_60656(id), new class_3448<>(registry, class_2561.method_43471("stat_type.minecraft." + id)));
    }
}
