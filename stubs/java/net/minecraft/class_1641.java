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
    public void method_5773() { super.method_5773(); if (conversionTimer > 0) conversionTimer--; }  // tick
}
