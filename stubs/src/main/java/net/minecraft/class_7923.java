// Stand-in for Minecraft's registry/Registries (class_7923), written for this project.
package net.minecraft;

public class class_7923 {
    public static class_7922<class_2248> field_41175; // BLOCK
    public static class_7922<class_1299<?>> field_41177; // ENTITY_TYPE
}
