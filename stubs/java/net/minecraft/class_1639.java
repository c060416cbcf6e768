// Stand-in for Minecraft's entity.mob.WitherSkeletonEntity.
package net.minecraft;

public class class_1639 extends class_1588 {  // WitherSkeletonEntity
    public class_1639(class_1299<? extends class_1639> type, class_1937 world) { super(type, world); }
}
