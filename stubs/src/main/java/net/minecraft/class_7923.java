// Stand-in for Minecraft's registry/Registries (class_7923), written for this project.
package net.minecraft;

public class class_7923 {
    public static final class_7922<class_2248> field_41175 = new class_7922<>(class_7924.field_41254); // BLOCK
    public static final class_7922<class_1299<?>> field_41177 = new class_7922<>(class_7924.ENTITY_TYPE); // ENTITY_TYPE
    static { class_2246.bootstrap(); } // every block registered before the registry is used
    static void bootstrap() { }
}
