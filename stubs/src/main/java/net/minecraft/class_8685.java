// Stand-in for Minecraft's client/util/SkinTextures (class_8685), written for this project.
package net.minecraft;

public class class_8685 {
    public class_2960 comp_1626() { return null; } // texture
}
