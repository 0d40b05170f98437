// Stand-in for Minecraft's entity/attribute/EntityAttributes (class_5134), written for this project.
package net.minecraft;

public class class_5134 {
    public static final class_6880<Object> field_23716 = null;
    public static final class_6880<Object> field_23717 = null;
    public static final class_6880<Object> field_23719 = null;
    public static final class_6880<Object> field_23721 = null;
}
