// Stand-in for Minecraft's entity.ai.brain.MemoryModuleType.
package net.minecraft;

public class class_4140<U> {  // MemoryModuleType
    public static final class_4140<Integer> field_33483 = new class_4140<>("ram_cooldown_ticks");  // RAM_COOLDOWN_TICKS
    public static final class_4140<Object> field_37443 = new class_4140<>("is_pregnant");  // IS_PREGNANT
    public static final class_4140<class_1309> field_22355 = new class_4140<>("attack_target");  // ATTACK_TARGET

    public final String id;

    public class_4140(String id) { this.id = id; }
}
