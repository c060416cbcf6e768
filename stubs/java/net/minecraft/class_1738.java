// Stand-in for Minecraft's item.ArmorItem.
package net.minecraft;

public class class_1738 extends class_1792 {  // ArmorItem
    public final class_6880<class_1741> material;
    public final class_1738.class_8051 type;
    public class_1738(class_6880<class_1741> arg0, class_1738.class_8051 arg1, class_1792.class_1793 arg2) { super(arg2); material = arg0; type = arg1; }

    public enum class_8051 {  // ArmorItem$Type
        field_41934, field_41935, field_41936, field_41937, field_48838
    }
}
