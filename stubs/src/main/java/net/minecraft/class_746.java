// Stand-in for Minecraft's client/network/ClientPlayerEntity (class_746), written for this project.
package net.minecraft;

public class class_746 extends class_1657 {
    public class_746(class_1299<?> type, class_1937 world) { super(type, world); }
    public class_8685 method_52814() { return null; } // getSkinTextures
}
