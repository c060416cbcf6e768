// Stand-in for Minecraft's entity.player.HungerManager.
package net.minecraft;

public class class_1702 {  // HungerManager
    public int foodLevel = 20;
    public float saturationLevel = 5.0F;
    public float exhaustion;

    public void eat(class_4174 food) {
        foodLevel = Math.max(0, Math.min(20, foodLevel + food.comp_2491()));
        saturationLevel = Math.max(0.0F, Math.min(foodLevel, saturationLevel + food.comp_2492()));
    }
    public int method_7586() { return foodLevel; }  // getFoodLevel
    public void method_7580(int arg0) { foodLevel = arg0; }  // setFoodLevel
}
