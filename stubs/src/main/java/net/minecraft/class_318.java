// Stand-in for Minecraft's client/util/ScreenshotRecorder (class_318), written for this project.
package net.minecraft;

public class class_318 {
    public static void method_22690(java.io.File a0, java.lang.String a1, class_276 a2, java.util.function.Consumer a3) { } // saveScreenshot
}
