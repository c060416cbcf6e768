// Stand-in for Minecraft's item.trim.ArmorTrim.
package net.minecraft;

public class class_8053 implements class_9299 {  // ArmorTrim
    public final class_6880<?> material;
    public final class_6880<?> pattern;
    public class_8053(class_6880<?> arg0, class_6880<?> arg1) { material = arg0; pattern = arg1; }
    public class_6880<?> method_48424() { return pattern; }  // getPattern
    public void method_57409(class_1792.class_9635 arg0, java.util.function.Consumer<class_2561> arg1, class_1836 arg2) {  // appendTooltip
        arg1.accept(class_2561.method_43471("item.minecraft.smithing_template.upgrade"));
        arg1.accept(class_2561.method_43470(" " + pattern.method_40230().map(k -> k.method_29177().toString()).orElse("")));
        arg1.accept(class_2561.method_43470(" " + material.method_40230().map(k -> k.method_29177().toString()).orElse("")));
    }
}
