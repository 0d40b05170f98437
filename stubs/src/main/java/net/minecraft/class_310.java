// Stand-in for Minecraft's client/MinecraftClient (class_310), written for this project.
package net.minecraft;

public class class_310 {
    public class_638 field_1687; // world
    public class_315 field_1690; // options
    public java.io.File field_1697; // runDirectory
    public class_746 field_1724; // player
    public class_437 field_1755; // currentScreen
    public class_1144 method_1483() { return null; } // getSoundManager
    public void method_1504(class_1297 a0) { } // setCameraEntity
    public class_276 method_1522() { return null; } // getFramebuffer
    public class_1142 method_1538() { return null; } // getMusicTracker
    public static class_310 method_1551() { return null; } // getInstance
    public class_1297 method_1560() { return null; } // getCameraEntity
    public class_634 method_1562() { return null; } // getNetworkHandler
    public class_374 method_1566() { return null; } // getToastManager
}
