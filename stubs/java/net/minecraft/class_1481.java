// Stand-in for Minecraft's entity.passive.TurtleEntity.
package net.minecraft;

public class class_1481 extends class_1429 {  // TurtleEntity
    public class_1481(class_1299<? extends class_1481> type, class_1937 world) { super(type, world); }
    public boolean method_6481(class_1799 arg0) { return false; }  // isBreedingItem

    public static class class_1482 {  // TurtleEntity$MateGoal
    }

    public static class class_1483 {  // TurtleEntity$GoHomeGoal
    }

    public static class class_1484 {  // TurtleEntity$WanderInWaterGoal
    }

    public static class class_1485 extends class_1352 {  // TurtleEntity$LayEggGoal
        public final class_1481 field_6932;  // turtle

        public class_1485(class_1481 turtle) { this.field_6932 = turtle; }
        public boolean method_6264() { return false; }  // canStart
        public void method_6268() {  // tick
            class_1937 world = field_6932.method_37908();
            class_2338 pos = field_6932.method_24515();
            if (world != null) world.method_8652(pos.method_10084(), class_2246.field_10195.method_9564(), 3);
        }
    }

    public static class class_1486 {  // TurtleEntity$TurtleMoveControl
    }

    public static class class_1487 {  // TurtleEntity$TurtleEscapeDangerGoal
    }

    public static class class_1488 {  // TurtleEntity$TurtleSwimNavigation
    }

    public static class class_1489 {  // TurtleEntity$WanderOnLandGoal
    }

    public static class class_1491 {  // TurtleEntity$TravelGoal
    }
}
