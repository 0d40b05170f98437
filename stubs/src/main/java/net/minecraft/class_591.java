// Stand-in for Minecraft's client/render/entity/model/PlayerEntityModel (class_591), written for this project.
package net.minecraft;

public class class_591<T extends class_1309> {
    public final class_630 root;
    public class_591(class_630 root, boolean thinArms) { this.root = root; }
}
