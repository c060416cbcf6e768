// Stand-in for Minecraft's entity.mob.DrownedEntity.
package net.minecraft;

public class class_1551 extends class_1642 {  // DrownedEntity
    public class_1551(class_1299<? extends class_1551> type, class_1937 world) { super(type, world); }

    public static class class_1552 {  // DrownedEntity$DrownedAttackGoal
    }

    public static class class_1554 {  // DrownedEntity$LeaveWaterGoal
    }

    public static class class_1555 {  // DrownedEntity$WanderAroundOnSurfaceGoal
    }

    public static class class_1556 {  // DrownedEntity$DrownedMoveControl
    }

    public static class class_1557 {  // DrownedEntity$TargetAboveWaterGoal
    }

    public static class class_1558 {  // DrownedEntity$TridentAttackGoal
    }
}
