// Stand-in for Minecraft's entity/ai/pathing/EntityNavigation (class_1408), written for this project.
package net.minecraft;

public class class_1408 {
    public boolean method_6337(double a0, double a1, double a2, double a3) { return false; } // startMovingTo
    public void method_6340() { } // stop
    public boolean method_6357() { return false; } // isIdle
}
