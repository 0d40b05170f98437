// Stand-in for Minecraft's util/Hand (class_1268), written for this project.
package net.minecraft;

public enum class_1268 {
    field_5808 /* MAIN_HAND */, OFF_HAND;
}
