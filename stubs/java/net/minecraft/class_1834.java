// Stand-in for Minecraft's item.ToolMaterials.
package net.minecraft;

public enum class_1834 implements class_1832 {  // ToolMaterials
    field_8922("incorrect_for_wooden_tool", 59, 2.0F, 0.0F, 15, "#planks"),  // WOOD
    field_8927("incorrect_for_stone_tool", 131, 4.0F, 1.0F, 5, "#stone_tool_materials"),  // STONE
    field_8923("incorrect_for_iron_tool", 250, 6.0F, 2.0F, 14, "iron_ingot"),  // IRON
    field_8930("incorrect_for_diamond_tool", 1561, 8.0F, 3.0F, 10, "diamond"),  // ?
    field_8929("incorrect_for_gold_tool", 32, 12.0F, 0.0F, 22, "gold_ingot"),  // GOLD
    field_22033("incorrect_for_netherite_tool", 2031, 9.0F, 4.0F, 15, "netherite_ingot");  // NETHERITE

    public final String inverseTag;
    public final int durability;
    public final float speed;
    public final float damage;
    public final int enchantability;
    public final String repairItem;

    class_1834(String arg0, int arg1, float arg2, float arg3, int arg4, String arg5) { inverseTag = arg0; durability = arg1; speed = arg2; damage = arg3; enchantability = arg4; repairItem = arg5; }

    public int method_8025() { return durability; }  // getDurability
    public float method_8027() { return speed; }  // getMiningSpeedMultiplier
    public float method_8028() { return damage; }  // getAttackDamage
    public class_6862<class_2248> method_58419() { return class_6862.method_40092(class_7924.field_41254, class_2960.method_60656(inverseTag)); }  // getInverseTag
    public int method_8026() { return enchantability; }  // getEnchantability
    public class_1856 method_8023() {  // getRepairIngredient
        class_2960 id = class_2960.method_60656(repairItem.replace("#", ""));
        return repairItem.startsWith("#") ? new class_1856(new class_1856.class_1859[] {new class_1856.class_1858(class_6862.method_40092(class_7924.field_41197, id))}) : class_1856.method_8091(class_7923.field_41178.method_10223(id));
    }
}
