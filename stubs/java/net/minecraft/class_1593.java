// Stand-in for Minecraft's entity.mob.PhantomEntity.
package net.minecraft;

public class class_1593 extends class_1308 implements class_1569 {  // PhantomEntity
    public class_1593(class_1299<? extends class_1593> type, class_1937 world) { super(type, world); }

    public static class class_1594 {  // PhantomEntity$PhantomMovementType
    }

    public static class class_1595 {  // PhantomEntity$FindTargetGoal
    }

    public static class class_1596 {  // PhantomEntity$StartAttackGoal
    }

    public static class class_1597 {  // PhantomEntity$PhantomBodyControl
    }

    public static class class_1598 {  // PhantomEntity$CircleMovementGoal
    }

    public static class class_1599 {  // PhantomEntity$PhantomLookControl
    }

    public static class class_1600 {  // PhantomEntity$PhantomMoveControl
    }

    public static class class_1601 {  // PhantomEntity$MovementGoal
    }

    public static class class_1602 {  // PhantomEntity$SwoopMovementGoal
    }
}
