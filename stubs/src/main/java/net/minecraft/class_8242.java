// Stand-in for Minecraft's block/entity/SignText (class_8242), written for this project.
package net.minecraft;

public class class_8242 {
    public class_8242 method_49857(int a0, class_2561 a1) { return null; } // withMessage
    public class_2561 method_49859(int a0, boolean a1) { return null; } // getMessage
}
