// Stand-in for Minecraft's block/DoorBlock (class_2323), written for this project.
package net.minecraft;

public class class_2323 extends class_2248 {
    public static class_2753 field_10938; // FACING
    public static class_2754<class_2750> field_10941; // HINGE
    public static class_2746 field_10945; // OPEN
    public static class_2754<class_2756> field_10946; // HALF
    public void method_10033(class_1297 a0, class_1937 a1, class_2680 a2, class_2338 a3, boolean a4) { } // setOpen
}
