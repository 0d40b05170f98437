// Stand-in for Minecraft's client/render/entity/EntityRendererFactory (class_5617), written for this project.
package net.minecraft;

public interface class_5617<T extends class_1297> {
    // client/render/entity/EntityRendererFactory$Context
    public static class class_5618 {
        public class_630 method_32167(class_5601 a0) { return null; } // getPart
    }
}
