// Stand-in for Minecraft's entity.player.HungerManager.
package net.minecraft;

public class class_1702 {  // HungerManager
    public int foodLevel = 20;
    public float saturationLevel = 5.0F;
    public float exhaustion;

    public int method_7586() { return foodLevel; }  // getFoodLevel
    public void method_7580(int arg0) { foodLevel = arg0; }  // setFoodLevel
}
