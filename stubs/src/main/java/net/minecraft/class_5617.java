// Stand-in for Minecraft's client/render/entity/EntityRendererFactory (class_5617), written for this project.
package net.minecraft;

@FunctionalInterface
public interface class_5617<T extends class_1297> {
    class_922<?, ?> create(class_5618 context);
    // client/render/entity/EntityRendererFactory$Context
    public static class class_5618 {
        public class_630 method_32167(class_5601 layer) { return new class_630(layer); } // getPart
    }
}
