// Stand-in for Minecraft's screen.ScreenTexts.
package net.minecraft;

public class class_5244 {  // ScreenTexts
    public static final class_2561 field_39003 = (class_2561) class_2561.method_43473();  // EMPTY
}
