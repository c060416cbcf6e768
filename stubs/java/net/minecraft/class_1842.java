// Stand-in for Minecraft's potion.Potion.
package net.minecraft;

public class class_1842 {  // Potion
    public final String baseName;
    public final java.util.List<class_1293> effects;
    public class_1842(String arg0, class_1293... arg1) { baseName = arg0; effects = java.util.List.of(arg1); }
}
