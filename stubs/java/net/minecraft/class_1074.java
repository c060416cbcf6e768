// Stand-in for Minecraft's client.resource.language.I18n.
package net.minecraft;

public class class_1074 {  // I18n
    public static boolean method_4663(java.lang.String arg0) { return false; }  // hasTranslation
}
