// Stand-in for Minecraft's entity.damage.DamageSources.
package net.minecraft;

public class class_8109 {  // DamageSources
    public static final class_5321<class_2378<class_8110>> REGISTRY = class_5321.method_29180(class_2960.method_60656("damage_type"));

    public static class_6880<class_8110> entry(class_5321<class_8110> key) { return new class_6880.class_6883<>(null, key, new class_8110()); }
    public class_1282 create(String id, class_1297 attacker) {
        return new class_1282(entry(class_5321.method_29179(REGISTRY, class_2960.method_60656(id))), attacker, attacker);
    }
    public class_1282 method_48812(class_1309 arg0) { return create("mob_attack", arg0); }  // mobAttack
    public class_1282 method_48825() { return create("starve", null); }  // starve
    public class_1282 method_48830() { return create("generic", null); }  // generic
    public class_1282 method_48831() { return create("magic", null); }  // magic
    public class_1282 method_48835() { return create("sweet_berry_bush", null); }  // sweetBerryBush
}
