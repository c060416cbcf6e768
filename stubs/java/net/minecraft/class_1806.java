// Stand-in for Minecraft's item.FilledMapItem.
package net.minecraft;

public class class_1806 extends class_1792 {  // FilledMapItem
    public class_1806(class_1792.class_1793 arg0) { super(arg0); }
    public static void method_8002(class_3218 arg0, class_1799 arg1) { }  // fillExplorationMap
    public static class_1799 method_8005(class_1937 arg0, int arg1, int arg2, byte arg3, boolean arg4, boolean arg5) { return new class_1799(class_1802.field_8204); }  // createMap
    public static class_22 method_8001(class_1799 arg0, class_1937 arg1) { return null; }  // getMapState
}
