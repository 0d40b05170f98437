// Stand-in for Minecraft's client/render/entity/model/EntityModelLayers (class_5602), written for this project.
package net.minecraft;

public class class_5602 {
    public static final class_5601 field_27577 = new class_5601("minecraft:player#main"); // PLAYER
}
