// Stand-in for Minecraft's registry/tag/DamageTypeTags (class_8103), written for this project.
package net.minecraft;

public class class_8103 {
    public static final class_6862<Object> field_42242 = null;
}
