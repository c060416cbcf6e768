// Stand-in for Minecraft's entity.passive.TadpoleEntity.
package net.minecraft;

public class class_7110 extends class_1422 {  // TadpoleEntity
    public class_7110(class_1299<? extends class_7110> type, class_1937 world) { super(type, world); }
    public int tadpoleAge;
    public void method_41397() { method_29243(class_1299.field_37419, false); }  // growUp: into a frog
    // tickMovement: it ages, and at 24000 ticks it grows up.
    public void method_6007() {
        super.method_6007();
        if (!world.method_8608() && ++tadpoleAge >= 24000) method_41397();
    }
    public class_1269 method_5992(class_1657 arg0, class_1268 arg1) { return super.method_5992(arg0, arg1); }  // interactMob
}
