// Stand-in for Minecraft's class_3215 (class_3215), written for this project.
package net.minecraft;

public class class_3215 {
    public void method_18754(class_1297 a0, class_2596 a1) { } // sendToOtherNearbyPlayers
    public class_2818 method_21730(int a0, int a1) { return null; } // getWorldChunk
}
