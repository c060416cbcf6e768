// Stand-in for Minecraft's item.ArmorMaterial.
package net.minecraft;

public record class_1741(java.util.Map<class_1738.class_8051, Integer> defense, int enchantability, class_6880<class_3414> equipSound,
        java.util.function.Supplier<class_1856> repairIngredient, java.util.List<class_1741.class_9196> layers, float toughness, float knockbackResistance) {  // ArmorMaterial

    public static final class class_9196 {  // ArmorMaterial$Layer
        public final class_2960 id;
        public class_9196(class_2960 arg0) { id = arg0; }
    }
}
