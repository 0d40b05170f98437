// Stand-in for Minecraft's client/util/DefaultSkinHelper (class_1068), written for this project.
package net.minecraft;

public class class_1068 {
    public static class_8685 method_4648(java.util.UUID a0) { return null; } // getSkinTextures
}
