// Stand-in for Minecraft's entity.passive.TurtleEntity.
package net.minecraft;

public class class_1481 extends class_1429 {  // TurtleEntity
    public class_1481(class_1299<? extends class_1481> type, class_1937 world) { super(type, world); }
    public boolean method_6481(class_1799 arg0) { return false; }  // isBreedingItem
    public boolean hasEgg;
    public int sandDiggingCounter;
    public void method_5959() { field_6201.method_6277(1, new class_1485(this)); }  // initGoals

    public static class class_1485 extends class_1352 {  // TurtleEntity$LayEggGoal
        public final class_1481 field_6932;  // turtle

        public class_1485(class_1481 turtle) { this.field_6932 = turtle; }
        // canStart: a turtle carrying eggs, on sand.
        public boolean method_6264() { return field_6932.hasEgg && field_6932.method_37908().method_8320(field_6932.method_24515().method_10074()).method_27852(class_2246.field_10102); }
        public boolean method_38846() { return true; }  // shouldRunEveryTick
        // tick: it digs for 200 ticks, then lays 1 to 4 eggs on the sand and carries none.
        public void method_6268() {
            if (++field_6932.sandDiggingCounter <= 200) return;
            field_6932.method_37908().method_8652(field_6932.method_24515(), class_2246.field_10195.method_9564().method_11657(class_2542.EGGS, field_6932.method_59922().method_43048(4) + 1), 3);
            field_6932.hasEgg = false;
            field_6932.sandDiggingCounter = 0;
        }
    }
}
