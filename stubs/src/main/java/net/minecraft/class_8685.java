// Stand-in for Minecraft's client/util/SkinTextures (class_8685), written for this project.
package net.minecraft;

public record class_8685(class_2960 comp_1626) { // texture
}
