// Stand-in for Minecraft's item.CompassItem.
package net.minecraft;

public class class_1759 extends class_1792 {  // CompassItem
    public class_1759(class_1792.class_1793 arg0) { super(arg0); }
    public static class_4208 method_43123(class_1937 arg0) { return null; }  // createSpawnPos
}
