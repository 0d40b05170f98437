// Stand-in for Minecraft's world/gen/structure/Structure (class_3195), written for this project.
package net.minecraft;

/** A kind of structure, registered by id in the STRUCTURE registry. */
public class class_3195 {
    public static final class_3195 VILLAGE_PLAINS = register("village_plains");
    public static class_3195 register(String path) {
        return class_2378.method_10230(class_5455.INSTANCE.method_30530(class_7924.field_41246), class_2960.method_60656(path), new class_3195());
    }
}
