// Stand-in for Minecraft's client/gui/DrawContext (class_332), written for this project.
package net.minecraft;

public class class_332 {
    public void method_25294(int a0, int a1, int a2, int a3, int a4) { } // fill
    public void method_25296(int a0, int a1, int a2, int a3, int a4, int a5) { } // fillGradient
    public int method_51421() { return 0; } // getScaledWindowWidth
    public int method_51443() { return 0; } // getScaledWindowHeight
}
