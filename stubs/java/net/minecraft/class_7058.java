// Stand-in for Minecraft's world.gen.structure.StructureKeys.
package net.minecraft;

public interface class_7058 {  // StructureKeys
    class_5321<class_3195> field_37182 = class_5321.method_29179(class_7924.field_41246, class_2960.method_60656("fortress"));  // FORTRESS
}
