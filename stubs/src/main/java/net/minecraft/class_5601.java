// Stand-in for Minecraft's client/render/entity/model/EntityModelLayer (class_5601), written for this project.
package net.minecraft;

public class class_5601 {
}
