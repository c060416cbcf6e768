// Stand-in for Minecraft's entity.passive.DolphinEntity.
package net.minecraft;

public class class_1433 extends class_1480 {  // DolphinEntity
    public class_1433(class_1299<? extends class_1433> type, class_1937 world) { super(type, world); }
    public void method_6489(int arg0) { moistness = arg0; }  // setMoistness
    public int moistness = 2400;
    public void tickWaterBreathingAir(int air) { }  // a dolphin breathes air

    public static class class_1436 extends class_1352 {  // DolphinEntity$SwimWithPlayerGoal
        public final class_1433 field_6755;  // dolphin

        public class_1436(class_1433 owner) { this.field_6755 = owner; }
        public boolean method_6264() { return false; }  // canStart
    }
}
