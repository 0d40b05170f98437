// Stand-in for Minecraft's entity/player/HungerManager (class_1702), written for this project.
package net.minecraft;

public class class_1702 {
    public int foodLevel = 20;
    public float saturation = 5;

    public void method_7580(int a0) { foodLevel = a0; } // setFoodLevel
    public void method_7581(float a0) { saturation = a0; } // setSaturationLevel
    public int method_7586() { return foodLevel; } // getFoodLevel
}
