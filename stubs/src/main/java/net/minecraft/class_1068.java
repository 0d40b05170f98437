// Stand-in for Minecraft's client/util/DefaultSkinHelper (class_1068), written for this project.
package net.minecraft;

public class class_1068 {
    /** One of two default skins, picked by the UUID. */
    public static class_8685 method_4648(java.util.UUID uuid) { // getSkinTextures
        // Minecraft has more default skins than these two.
        return new class_8685(class_2960.method_60656("textures/entity/player/wide/" + ((uuid.hashCode() & 1) == 0 ? "steve" : "alex") + ".png"));
    }
}
