// Stand-in for Minecraft's client/model/ModelPart (class_630), written for this project.
package net.minecraft;

public class class_630 {
}
