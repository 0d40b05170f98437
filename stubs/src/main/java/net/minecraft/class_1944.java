// Stand-in for Minecraft's world/LightType (class_1944), written for this project.
package net.minecraft;

public enum class_1944 {
    field_9282 /* BLOCK */, SKY;
}
