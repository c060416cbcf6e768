// Stand-in for Minecraft's state.property.Properties.
package net.minecraft;

public class class_2741 {  // Properties
    public static final class_2746 field_12508 = class_2746.method_11825("waterlogged");  // WATERLOGGED
    public static final class_2753 field_12525 = class_2753.of("facing", class_2350.values());  // FACING
    public static final class_2754<class_2771> field_12485 = class_2754.method_11850("type", class_2771.class);  // SLAB_TYPE
    public static final class_2746 field_12548 = class_2746.method_11825("lit");  // LIT
    public static final class_2746 field_12484 = class_2746.method_11825("powered");  // POWERED
}
