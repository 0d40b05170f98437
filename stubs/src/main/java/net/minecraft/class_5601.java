// Stand-in for Minecraft's client/render/entity/model/EntityModelLayer (class_5601), written for this project.
package net.minecraft;

public record class_5601(String id) {
}
