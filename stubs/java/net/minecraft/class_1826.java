// Stand-in for Minecraft's item.SpawnEggItem.
package net.minecraft;

public class class_1826 extends class_1792 {  // SpawnEggItem
    public final class_1299<? extends class_1308> type;
    public final int primaryColor;
    public final int secondaryColor;
    public class_1826(class_1299<? extends class_1308> arg0, int arg1, int arg2, class_1792.class_1793 arg3) { super(arg3); type = arg0; primaryColor = arg1; secondaryColor = arg2; }
}
