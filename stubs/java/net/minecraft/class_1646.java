// Stand-in for Minecraft's entity.passive.VillagerEntity.
package net.minecraft;

public class class_1646 extends class_3988 implements class_3851 {  // VillagerEntity
    public class_1646(class_1299<? extends class_1646> type, class_1937 world) { super(type, world); }
    public class_1646 method_7225(class_3218 arg0, class_1296 arg1) {  // createChild: a new villager, initialized as bred
        class_1646 child = class_1299.field_6077.method_5883(arg0);
        child.method_5943(arg0, arg0.method_8404(child.method_24515()), class_3730.field_16466, null);
        return child;
    }
    public void method_19191(class_1657 arg0) { method_8259(arg0); }  // beginTradeWith
    public void method_19625(int arg0) { experience = arg0; }  // setExperience
    public class_3850 villagerData = new class_3850(class_3854.field_17073, class_3852.field_17051, 1);
    public int experience;
    public class_3850 method_7231() { return villagerData; }  // getVillagerData
    public void method_7195(class_3850 arg0) { villagerData = arg0; }  // setVillagerData
    public int method_19269() { return experience; }  // getExperience
    public void method_8259(class_1657 arg0) { super.method_8259(arg0); }  // setCustomer
    public void method_7237() { }  // fillRecipes
    public boolean method_19184() { return false; }  // isReadyToBreed
    public void method_5773() { super.method_5773(); }  // tick
    public class_1315 method_5943(class_5425 arg0, class_1266 arg1, class_3730 arg2, class_1315 arg3) { return super.method_5943(arg0, arg1, arg2, arg3); }  // initialize
    public class_1269 method_5992(class_1657 arg0, class_1268 arg1) {  // interactMob
        if (!method_5805() || method_18009() || method_6109()) return super.method_5992(arg0, arg1);
        if (world != null && !world.method_8608() && !method_8264().isEmpty()) method_19191(arg0);
        return class_1269.field_5812;
    }
    @SuppressWarnings("unchecked")
    public class_4095<class_1646> method_18868() { return (class_4095<class_1646>) brain; }  // getBrain
    public class_1296 createChild(class_3218 world, class_1296 other) { return method_7225(world, other); }
}
