// Stand-in for Minecraft's entity.mob.ZombieVillagerEntity.
package net.minecraft;

public class class_1641 extends class_1642 implements class_3851 {  // ZombieVillagerEntity
    public class_1641(class_1299<? extends class_1641> type, class_1937 world) { super(type, world); }
    public void method_7199(java.util.UUID arg0, int arg1) { converter = arg0; conversionTimer = arg1; }  // setConverting
    public boolean method_7198() { return conversionTimer > 0; }  // isConverting
    public class_3850 villagerData = new class_3850(class_3854.field_17073, class_3852.field_17051, 1);
    public java.util.UUID converter;
    public int conversionTimer;
    public class_3850 method_7231() { return villagerData; }  // getVillagerData
    public void method_7195(class_3850 arg0) { villagerData = arg0; }  // setVillagerData
    public void method_5773() { super.method_5773(); if (conversionTimer > 0 && --conversionTimer == 0 && world instanceof class_3218 server) method_7197(server); }  // tick

    // finishConversion: the cured villager keeps the zombie's villager data and is initialized as a conversion.
    private void method_7197(class_3218 arg0) {
        class_1646 villager = method_29243(class_1299.field_6077, false);
        if (villager == null) return;
        villager.method_7195(villagerData);
        villager.method_5943(arg0, arg0.method_8404(villager.method_24515()), class_3730.field_16468, null);
    }
}
