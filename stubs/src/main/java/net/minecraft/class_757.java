// Stand-in for Minecraft's client/render/GameRenderer (class_757), written for this project.
package net.minecraft;

public class class_757 {
    public void method_3188(class_9779 a0) { } // renderWorld
    public void method_3192(class_9779 a0, boolean a1) { } // render
}
