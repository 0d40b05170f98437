// Stand-in for Minecraft's client/model/ModelPart (class_630), written for this project.
package net.minecraft;

public record class_630(class_5601 layer) {
}
