// Stand-in for Minecraft's particle.ParticleTypes.
package net.minecraft;

public class class_2398 {  // ParticleTypes
    public static final class_2400 field_11240 = register("flame");  // FLAME
    public static final class_2400 field_22246 = register("soul_fire_flame");  // SOUL_FIRE_FLAME
    public static final class_2400 field_23114 = register("soul");  // SOUL
    public static final class_2400 field_11237 = register("large_smoke");  // LARGE_SMOKE
    public static final class_2400 field_11239 = register("lava");  // LAVA
    public static final class_2400 field_27783 = register("small_flame");  // SMALL_FLAME
    public static final class_2400 field_11203 = register("poof");  // POOF
    public static final class_2400 field_11214 = register("portal");  // PORTAL
    public static final class_2400 field_11249 = register("witch");  // WITCH
    public static final class_2400 field_11238 = register("bubble_pop");  // BUBBLE_POP
    public static final class_2400 field_17430 = register("campfire_cosy_smoke");  // CAMPFIRE_COSY_SMOKE
    public static final class_2400 field_11215 = register("enchant");  // ENCHANT
    public static final class_2400 field_11207 = register("end_rod");  // END_ROD
    public static final class_2400 field_11236 = register("explosion");  // EXPLOSION

    private static class_2400 register(String id) {
        return class_2378.method_10230(class_7923.field_41180, class_2960.method_60656(id), new class_2400(false));
    }
}
