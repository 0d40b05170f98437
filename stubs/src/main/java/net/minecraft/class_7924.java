// Stand-in for Minecraft's registry/RegistryKeys (class_7924), written for this project.
package net.minecraft;

public class class_7924 {
    public static final class_5321<class_2378<class_2248>> field_41254 = null;
    public static final class_5321<class_2378<Object>> field_41265 = null;
    public static class_5321 field_41246; // STRUCTURE
}
