// Stand-in for Minecraft's entity/ai/goal/GoalSelector (class_1355), written for this project.
package net.minecraft;

public class class_1355 {
    public void method_6277(int a0, class_1352 a1) { } // add
    public void method_35113(java.util.function.Predicate a0) { } // clear
}
