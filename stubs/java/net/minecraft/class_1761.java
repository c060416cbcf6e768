// Stand-in for Minecraft's item.ItemGroup.
package net.minecraft;

public class class_1761 {  // ItemGroup
    public final class_2561 displayName;
    public final java.util.function.Consumer<class_1761.class_7704> entryCollector;
    public final java.util.List<class_1799> displayStacks = new java.util.ArrayList<>();

    public class_1761(class_2561 displayName, java.util.function.Consumer<class_1761.class_7704> entryCollector) { this.displayName = displayName; this.entryCollector = entryCollector; }
    public void updateEntries() { displayStacks.clear(); entryCollector.accept(displayStacks::add); }

    public interface class_7704 {  // ItemGroup$Entries
        void method_45420(class_1799 arg0);  // add
        default void method_45421(class_1935 arg0) { method_45420(new class_1799(arg0)); }  // add
    }
}
