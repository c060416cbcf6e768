// Stand-in for Minecraft's component.type.AttributeModifierSlot.
package net.minecraft;

public final class class_9274 {  // AttributeModifierSlot
    public static final java.util.Map<class_1304, class_9274> BY_SLOT = new java.util.HashMap<>();
    public final class_1304 slot;
    public class_9274(class_1304 arg0) { slot = arg0; }
    public static class_9274 method_59524(class_1304 arg0) { return BY_SLOT.computeIfAbsent(arg0, class_9274::new); }  // forEquipmentSlot
}
