// Stand-in for Minecraft's entity.passive.AbstractHorseEntity.
package net.minecraft;

public abstract class class_1496 extends class_1429 {  // AbstractHorseEntity
    protected class_1496(class_1299<? extends class_1496> type, class_1937 world) { super(type, world); }
    public boolean method_6742(class_1657 arg0, class_1799 arg1) { return false; }  // receiveFood
    public int method_6729() { return temper; }  // getTemper
    public int method_6755() { return 100; }  // getMaxTemper
    public boolean method_6727() { return tame; }  // isTame
    public int method_6745(int arg0) { temper = Math.max(0, Math.min(temper + arg0, method_6755())); return temper; }  // addTemper
    public int temper;
    public boolean tame;
    public boolean method_6481(class_1799 arg0) { return false; }  // isBreedingItem
    public void method_6007() {  // tickMovement
        super.method_6007();
        if (world != null && !world.method_8608() && method_5805() && random.method_43048(900) == 0) method_6025(1.0F);
    }
}
