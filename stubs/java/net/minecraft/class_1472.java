// Stand-in for Minecraft's entity.passive.SheepEntity.
package net.minecraft;

public class class_1472 extends class_1429 {  // SheepEntity
    public class_1472(class_1299<? extends class_1472> type, class_1937 world) { super(type, world); }
    public static int method_6634(class_1767 arg0) { return 0; }  // getRgbColor
    public void method_6631(class_1767 arg0) { color = arg0; }  // setColor
    public class_1767 method_6633() { return color; }  // getColor
    // interactMob: shears shear a grown sheep, which drops 1-3 wool of its colour, and wear by one.
    public class_1269 method_5992(class_1657 arg0, class_1268 arg1) {  // interactMob
        class_1799 held = arg0.method_5998(arg1);
        if (!held.method_31574(class_1802.field_8868)) return super.method_5992(arg0, arg1);
        if (world.method_8608() || !method_5805() || sheared || method_6109()) return class_1269.field_21466;
        sheared = true;
        for (int i = 1 + random.method_43048(3); i > 0; i--) method_5699(new class_1799(class_7923.field_41178.method_10223(class_2960.method_60656(color.method_15434() + "_wool"))), 1.0F);
        held.method_7970(1, arg0, arg1 == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171);
        return class_1269.field_5812;
    }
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
