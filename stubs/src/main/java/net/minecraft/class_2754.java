// Stand-in for Minecraft's state/property/EnumProperty (class_2754), written for this project.
package net.minecraft;

public class class_2754<T extends Enum<T>> extends class_2769<T> {
    public class_2754(String name, java.util.List<T> values) { super(name, values); }
    public class_2754(String name, Class<T> type) { this(name, java.util.List.of(type.getEnumConstants())); }
}
