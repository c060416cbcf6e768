// Stand-in for Minecraft's item.ToolMaterials.
package net.minecraft;

public enum class_1834 implements class_1832 {  // ToolMaterials
    field_8930("incorrect_for_diamond_tool", 1561, 8.0F, 3.0F, 10);  // ?

    public final String inverseTag;
    public final int durability;
    public final float speed;
    public final float damage;
    public final int enchantability;

    class_1834(String arg0, int arg1, float arg2, float arg3, int arg4) { inverseTag = arg0; durability = arg1; speed = arg2; damage = arg3; enchantability = arg4; }

    public int method_8025() { return durability; }  // getDurability
    public float method_8027() { return speed; }  // getMiningSpeedMultiplier
    public float method_8028() { return damage; }  // getAttackDamage
    public class_6862<class_2248> method_58419() { return class_6862.method_40092(class_7924.field_41254, class_2960.method_60656(inverseTag)); }  // getInverseTag
    public int method_8026() { return enchantability; }  // getEnchantability
    public class_1856 method_8023() { return class_1856.method_8091(); }  // getRepairIngredient
}
