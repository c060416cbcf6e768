// Stand-in for Minecraft's entity.passive.SheepEntity.
package net.minecraft;

public class class_1472 extends class_1429 {  // SheepEntity
    public class_1472(class_1299<? extends class_1472> type, class_1937 world) { super(type, world); }
    public static int method_6634(class_1767 arg0) { return 0; }  // getRgbColor
    public void method_6631(class_1767 arg0) { color = arg0; }  // setColor
    public class_1767 method_6633() { return color; }  // getColor
    public boolean method_6629() { return sheared; }  // isSheared
    public void method_6635(boolean arg0) { sheared = arg0; }  // setSheared
    public class_1767 color = class_1767.field_7952;
    public boolean sheared;
    public class_3414 method_5994() { return class_3417.field_14603; }  // getAmbientSound
    public boolean method_6481(class_1799 arg0) { return arg0.method_31574(class_1802.field_8861); }  // isBreedingItem: wheat
    public void method_5959() {  // initGoals
        super.method_5959();
        field_6201.method_6277(5, new class_1345(this));
    }
}
