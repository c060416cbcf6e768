// Stand-in for Minecraft's component.type.ItemEnchantmentsComponent.
package net.minecraft;

public class class_9304 {  // ItemEnchantmentsComponent
    public static final class_9304 field_49385 = new class_9304(new it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap<>());  // DEFAULT
    public final it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap<class_6880<class_1887>> enchantments;
    public class_9304(it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap<class_6880<class_1887>> arg0) { enchantments = arg0; }
    public java.util.Set<it.unimi.dsi.fastutil.objects.Object2IntMap.Entry<class_6880<class_1887>>> method_57539() { return java.util.Collections.unmodifiableSet(enchantments.object2IntEntrySet()); }  // getEnchantmentEntries
}
