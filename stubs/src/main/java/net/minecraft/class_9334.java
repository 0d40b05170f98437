// Stand-in for Minecraft's component/DataComponentTypes (class_9334), written for this project.
package net.minecraft;

public class class_9334 {
    public static final class_9331<class_2561> field_49631 = new class_9331<>(); // CUSTOM_NAME
}
