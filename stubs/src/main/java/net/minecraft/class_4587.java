// Stand-in for Minecraft's client/util/math/MatrixStack (class_4587), written for this project.
package net.minecraft;

public class class_4587 {
}
