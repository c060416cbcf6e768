// Stand-in for Minecraft's enchantment.Enchantments.
package net.minecraft;

public class class_1893 {  // Enchantments
    public static class_5321<class_1887> field_9111;  // ?
    public static class_5321<class_1887> field_9095;  // ?
    public static class_5321<class_1887> field_9129;  // ?
    public static class_5321<class_1887> field_9107;  // ?
    public static class_5321<class_1887> field_9096;  // ?
    public static class_5321<class_1887> field_9127;  // ?
    public static class_5321<class_1887> field_9105;  // ?
    public static class_5321<class_1887> field_9118;  // ?
    public static class_5321<class_1887> field_9123;  // ?
    public static class_5321<class_1887> field_9112;  // ?
    public static class_5321<class_1887> field_9121;  // ?
    public static class_5321<class_1887> field_9124;  // ?
    public static class_5321<class_1887> field_9110;  // ?
    public static class_5321<class_1887> field_9131;  // ?
    public static class_5321<class_1887> field_9099;  // ?
    public static class_5321<class_1887> field_9119;  // ?
    public static class_5321<class_1887> field_9130;  // ?
}
