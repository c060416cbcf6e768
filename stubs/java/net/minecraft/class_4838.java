// Stand-in for Minecraft's entity.mob.PiglinBrain.
package net.minecraft;

public class class_4838 {  // PiglinBrain
    public static boolean method_24719(class_1309 arg0) {  // wearsGoldArmor: any worn armour piece of gold
        for (class_1304 slot : new class_1304[] {class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166}) {
            if (arg0.method_6118(slot).method_7909() instanceof class_1738 armor && armor.material == class_1740.field_7895) return true;
        }
        return false;
    }
}
