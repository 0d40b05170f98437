// Stand-in for Minecraft's entity/ai/goal/SwimGoal (class_1347), written for this project.
package net.minecraft;

public class class_1347 extends class_1352 {
    public class_1347(class_1308 mob) { }
}
