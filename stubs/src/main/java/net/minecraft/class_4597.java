// Stand-in for Minecraft's client/render/VertexConsumerProvider (class_4597), written for this project.
package net.minecraft;

public interface class_4597 {
}
