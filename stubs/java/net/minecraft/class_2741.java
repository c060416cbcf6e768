// Stand-in for Minecraft's state.property.Properties.
package net.minecraft;

public class class_2741 {  // Properties
    public static final class_2746 field_12508 = class_2746.method_11825("waterlogged");  // WATERLOGGED
    public static final class_2753 field_12525 = class_2753.of("facing", class_2350.values());  // FACING
    public static final class_2754<class_2771> field_12485 = class_2754.method_11850("type", class_2771.class);  // SLAB_TYPE
    public static final class_2746 field_12548 = class_2746.method_11825("lit");  // LIT
    public static final class_2746 field_12484 = class_2746.method_11825("powered");  // POWERED
    public static final class_2746 field_12519 = class_2746.method_11825("up");  // UP
    public static final class_2746 field_12489 = class_2746.method_11825("north");  // NORTH
    public static final class_2746 field_12487 = class_2746.method_11825("east");  // EAST
    public static final class_2746 field_12540 = class_2746.method_11825("south");  // SOUTH
    public static final class_2746 field_12527 = class_2746.method_11825("west");  // WEST
    public static final class_2758 field_12497 = class_2758.method_11867("age", 0, 3);  // AGE_3
    public static final class_2746 field_12552 = class_2746.method_11825("extended");  // EXTENDED
}
