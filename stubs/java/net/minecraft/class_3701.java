// Stand-in for Minecraft's entity.passive.OcelotEntity.
package net.minecraft;

public class class_3701 extends class_1429 {  // OcelotEntity
    public class_3701(class_1299<? extends class_3701> type, class_1937 world) { super(type, world); }
    public void method_16102(boolean arg0) { trusting = arg0; }  // setTrusting
    public boolean trusting;
    public boolean method_6481(class_1799 arg0) { return arg0.method_31574(class_1802.field_8429) || arg0.method_31574(class_1802.field_8209); }  // isBreedingItem: raw cod or salmon

    public static class class_3702 {  // OcelotEntity$FleeGoal
    }

    public static class class_3703 {  // OcelotEntity$OcelotTemptGoal
    }
}
