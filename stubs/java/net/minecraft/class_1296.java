// Stand-in for Minecraft's entity.passive.PassiveEntity.
package net.minecraft;

public abstract class class_1296 extends class_1314 {  // PassiveEntity
    public int breedingAge;

    protected class_1296(class_1299<? extends class_1296> type, class_1937 world) {
        super(type, world);
    }

    public class_1296 createChild(class_3218 world, class_1296 other) {
        class_1297 child = type == null ? null : type.method_5883(world);
        return child instanceof class_1296 passive ? passive : null;
    }
    public boolean method_19184() { return false; }  // isReadyToBreed
    public void method_5615(int arg0) {  // growUp
        int age = breedingAge;
        age += arg0 * 20;
        if (age > 0) age = 0;
        method_5614(age);
    }
    public void method_5614(int arg0) { breedingAge = arg0; }  // setBreedingAge
    public int method_5618() { return breedingAge; }  // getBreedingAge
    public boolean method_6109() { return breedingAge < 0; }  // isBaby
    public void method_7217(boolean arg0) { method_5614(arg0 ? -24000 : 0); }  // setBaby
    public void method_6007() {  // tickMovement
        super.method_6007();
        if (breedingAge < 0) breedingAge++;
        else if (breedingAge > 0) breedingAge--;
    }
}
