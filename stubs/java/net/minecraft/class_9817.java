// Stand-in for Minecraft's entity.Leashable.
package net.minecraft;

public interface class_9817 {  // Leashable
    class_1297 method_60952();  // getLeashHolder
    default boolean method_60953() { return method_60952() != null; }  // isLeashed
}
