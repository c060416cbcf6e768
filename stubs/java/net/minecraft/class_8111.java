// Stand-in for Minecraft's entity.damage.DamageTypes.
package net.minecraft;

public interface class_8111 {  // DamageTypes
    class_5321<class_8110> field_42333 = class_5321.method_29179(class_8109.REGISTRY, class_2960.method_60656("sonic_boom"));  // SONIC_BOOM
    class_5321<class_8110> field_42340 = class_5321.method_29179(class_8109.REGISTRY, class_2960.method_60656("in_wall"));  // IN_WALL
}
