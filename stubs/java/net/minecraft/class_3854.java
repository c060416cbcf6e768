// Stand-in for Minecraft's village.VillagerType.
package net.minecraft;

public class class_3854 {  // VillagerType
    public static final class_3854 field_17073 = register("plains");  // PLAINS

    public final String id;

    public class_3854(String id) { this.id = id; }
    public String toString() { return id; }

    public static class_3854 register(String id) {
        return class_2378.method_10230(class_7923.field_41194, class_2960.method_60656(id), new class_3854(id));
    }
}
