// Stand-in for Minecraft's entity.mob.SkeletonHorseEntity.
package net.minecraft;

public class class_1506 extends class_1496 {  // SkeletonHorseEntity
    public class_1506(class_1299<? extends class_1506> type, class_1937 world) { super(type, world); }
}
