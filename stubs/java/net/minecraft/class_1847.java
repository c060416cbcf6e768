// Stand-in for Minecraft's potion.Potions.
package net.minecraft;

public class class_1847 {  // Potions
    public static class_6880<class_1842> field_9004;  // ?
    public static class_6880<class_1842> field_8973;  // ?
    public static class_6880<class_1842> field_8982;  // ?
    public static class_6880<class_1842> field_9002;  // ?
    public static class_6880<class_1842> field_8972;  // ?
    public static class_6880<class_1842> field_8986;  // ?
    public static class_6880<class_1842> field_9003;  // ?
    public static class_6880<class_1842> field_8992;  // ?
    public static class_6880<class_1842> field_8978;  // ?
    public static class_6880<class_1842> field_8965;  // ?
    public static class_6880<class_1842> field_8993;  // ?
    public static class_6880<class_1842> field_8975;  // ?
    public static class_6880<class_1842> field_8970;  // ?
    public static class_6880<class_1842> field_8991;  // ?
    public static class_6880<class_1842> field_8967;  // ?
    public static class_6880<class_1842> field_8999;  // ?
    public static class_6880<class_1842> field_8968;  // ?
    public static class_6880<class_1842> field_8981;  // ?
    public static class_6880<class_1842> field_8997;  // ?
    public static class_6880<class_1842> field_9000;  // ?
    public static class_6880<class_1842> field_8987;  // ?
    public static class_6880<class_1842> field_8969;  // ?
    public static class_6880<class_1842> field_8996;  // ?
    public static class_6880<class_1842> field_8989;  // ?
    public static class_6880<class_1842> field_8963;  // ?
    public static class_6880<class_1842> field_8980;  // ?
}
