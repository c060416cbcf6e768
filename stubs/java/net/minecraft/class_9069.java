// Stand-in for Minecraft's entity.passive.ArmadilloEntity.
package net.minecraft;

public class class_9069 extends class_1429 {  // ArmadilloEntity
    public class_9069(class_1299<? extends class_9069> type, class_1937 world) { super(type, world); }
    public int field_47787;  // nextScuteShedCooldown
    public void method_55713(class_9069.class_9070 arg0) { state = arg0; }  // setState
    public boolean method_55714() { return false; }  // shouldSwitchToScaredState
    public class_9069.class_9070 method_55718() { return state; }  // getState
    public void method_55715() { method_55713(class_9069.class_9070.field_47790); }  // startRolling
    public void method_55724() { method_55713(class_9069.class_9070.field_47792); }  // unroll
    public boolean method_55716() { return false; }  // brushScute
    public boolean method_55723() { return state != class_9069.class_9070.field_47789; }  // isNotIdle
    public class_9069.class_9070 state = class_9069.class_9070.field_47789;
    public boolean method_6481(class_1799 arg0) { return false; }  // isBreedingItem
    public boolean method_5643(class_1282 arg0, float arg1) { return super.method_5643(arg0, arg1); }  // damage
    public void method_5958() { super.method_5958(); }  // mobTick

    public enum class_9070 {  // ArmadilloEntity$State
        field_47789, field_47790, field_49084, field_47792;
    }
}
