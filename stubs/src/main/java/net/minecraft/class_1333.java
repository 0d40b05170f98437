// Stand-in for Minecraft's entity/ai/control/LookControl (class_1333), written for this project.
package net.minecraft;

public class class_1333 {
    public void method_6226(class_1297 a0, float a1, float a2) { } // lookAt
}
