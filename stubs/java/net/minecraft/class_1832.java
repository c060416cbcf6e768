// Stand-in for Minecraft's item.ToolMaterial.
package net.minecraft;

public interface class_1832 {  // ToolMaterial
    int method_8025();  // getDurability
    float method_8027();  // getMiningSpeedMultiplier
    float method_8028();  // getAttackDamage
    class_6862<class_2248> method_58419();  // getInverseTag
    int method_8026();  // getEnchantability
    class_1856 method_8023();  // getRepairIngredient
    default class_9424 method_58418(class_6862<class_2248> arg0) { return new class_9424(java.util.List.of(class_9424.class_9425.method_58427(method_58419()), class_9424.class_9425.method_58428(arg0, method_8027())), 1.0F, 1); }  // createComponent
}
