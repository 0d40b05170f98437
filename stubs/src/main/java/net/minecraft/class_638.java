// Stand-in for Minecraft's client/world/ClientWorld (class_638), written for this project.
package net.minecraft;

public class class_638 extends class_1937 {
    public void method_2945(int a0, class_1297.class_5529 a1) { } // removeEntity
    public void method_53875(class_1297 a0) { } // addEntity
}
