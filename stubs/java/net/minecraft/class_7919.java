// Stand-in for Minecraft's client.gui.tooltip.Tooltip.
package net.minecraft;

public class class_7919 {  // Tooltip
    public final class_2561 content;

    public class_7919(class_2561 content) {
        this.content = content;
    }

    public static class_7919 method_47407(class_2561 arg0) { return new class_7919(arg0); }  // of
}
