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
    public boolean method_6481(class_1799 arg0) { return isGoldenFood(arg0); }  // isBreedingItem
    public static boolean isGoldenFood(class_1799 stack) { return stack.method_31574(class_1802.field_8071) || stack.method_31574(class_1802.field_8463) || stack.method_31574(class_1802.field_8367); }
    public void method_5959() {  // initGoals
        field_6201.method_6277(2, new class_1341(this, 1.0));
        field_6201.method_6277(3, new class_1391(this, 1.25, class_1496::isGoldenFood, false));
    }
    public class_1269 method_5992(class_1657 arg0, class_1268 arg1) {  // interactMob: food goes to receiveFood
        class_1799 stack = arg0.method_5998(arg1);
        if (stack.method_7960() || !method_6481(stack)) return super.method_5992(arg0, arg1);
        boolean fed = method_6742(arg0, stack);
        if (fed) stack.method_57008(1, arg0);
        return fed ? class_1269.field_5812 : class_1269.field_5811;
    }
    public boolean canBreed() { return passengers.isEmpty() && vehicle == null && tame && !method_6109() && health >= method_6063() && method_6479(); }
    public boolean method_6474(class_1429 arg0) {  // canBreedWith: horses and donkeys, never mules
        return arg0 != this && arg0 instanceof class_1496 other && !(this instanceof class_1500) && !(other instanceof class_1500) && canBreed() && other.canBreed();
    }
    public class_1296 createChild(class_3218 world, class_1296 other) { return (class_1296) (other.getClass() == getClass() ? type : class_1299.field_6057).method_5883(world); }
    public void method_6007() {  // tickMovement
        super.method_6007();
        if (world != null && !world.method_8608() && method_5805() && random.method_43048(900) == 0) method_6025(1.0F);
    }
}
