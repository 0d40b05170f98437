// Stand-in for Minecraft's block/Block (class_2248), written for this project.
package net.minecraft;

public class class_2248 {
    public static int method_9507(class_2680 a0) { return 0; } // getRawIdFromState
    public static class_2680 method_9531(int a0) { return null; } // getStateFromRawId
    public class_2680 method_9564() { return null; } // getDefaultState
    public class_2680 method_34725(class_2680 a0) { return null; } // getStateWithProperties
}
