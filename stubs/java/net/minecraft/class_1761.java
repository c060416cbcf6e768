// Stand-in for Minecraft's item.ItemGroup.
package net.minecraft;

public class class_1761 {  // ItemGroup

    public interface class_7704 {  // ItemGroup$Entries
        void method_45420(class_1799 arg0);  // add
        default void method_45421(class_1935 arg0) { method_45420(new class_1799(arg0)); }  // add
    }
}
