// Stand-in for Minecraft's state/property/BooleanProperty (class_2746), written for this project.
package net.minecraft;

public class class_2746 extends class_2769<Boolean> {
    public class_2746(String name) { super(name, java.util.List.of(false, true)); }
}
