// Stand-in for Minecraft's entity.passive.AnimalEntity.
package net.minecraft;

import java.util.UUID;

public abstract class class_1429 extends class_1296 {  // AnimalEntity
    public int loveTicks;
    public UUID lovingPlayer;

    protected class_1429(class_1299<? extends class_1429> type, class_1937 world) {
        super(type, world);
    }

    public void method_24650(class_3218 arg0, class_1429 arg1) {  // breed
        class_1296 child = createChild(arg0, arg1);
        if (child != null) {
            child.method_7217(true);
            child.method_5808(method_23317(), method_23318(), method_23321(), 0.0F, 0.0F);
            method_49794(arg0, arg1, child);
            arg0.method_8649(child);
        }
    }
    public void method_49794(class_3218 arg0, class_1429 arg1, class_1296 arg2) {  // breed: the parents rest, and the breeding gives XP
        method_5614(6000);
        arg1.method_5614(6000);
        method_6477();
        arg1.method_6477();
        arg0.method_8421(this, (byte) 18);
        if (arg0.method_8450().method_8355(class_1928.field_19391)) arg0.method_8649(new class_1303(arg0, method_23317(), method_23318(), method_23321(), random.method_43048(7) + 1));
    }
    // initGoals: the goals these jobs meet, breeding and following its food.
    public void method_5959() {
        field_6201.method_6277(2, new class_1341(this, 1.0));
        field_6201.method_6277(3, new class_1391(this, 1.25, this::method_6481, false));
    }
    public boolean method_6474(class_1429 arg0) { return arg0 != this && arg0.getClass() == getClass() && method_6479() && arg0.method_6479(); }  // canBreedWith
    public void method_6480(class_1657 arg0) { loveTicks = 600; lovingPlayer = arg0 == null ? null : arg0.method_5667(); }  // lovePlayer
    public boolean method_6482() { return loveTicks <= 0; }  // canEat
    public boolean method_6479() { return loveTicks > 0; }  // isInLove
    public void method_6477() { loveTicks = 0; }  // resetLoveTicks
    public int method_59923(class_3218 arg0, class_1297 arg1) { return 1 + arg0.method_8409().method_43048(3); }  // getXpToDrop
    public abstract boolean method_6481(class_1799 arg0);  // isBreedingItem

    public class_1269 method_5992(class_1657 arg0, class_1268 arg1) {  // interactMob
        class_1799 stack = arg0.method_5998(arg1);
        if (method_6481(stack) && breedingAge == 0 && method_6482()) {
            if (!arg0.method_56992()) stack.method_7934(1);
            method_6480(arg0);
            return class_1269.field_5812;
        }
        return super.method_5992(arg0, arg1);
    }
    public void method_5958() {  // mobTick
        if (method_5618() != 0) loveTicks = 0;
        super.method_5958();
    }
    public void method_6007() {  // tickMovement
        super.method_6007();
        if (method_5618() != 0) loveTicks = 0;
        if (loveTicks > 0) loveTicks--;
    }
}
