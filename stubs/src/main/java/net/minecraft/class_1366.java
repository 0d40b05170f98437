// Stand-in for Minecraft's entity/ai/goal/MeleeAttackGoal (class_1366), written for this project.
package net.minecraft;

public class class_1366 extends class_1352 {
    public class_1366(class_1314 mob, double speed, boolean pauseWhenIdle) { }
}
