// Stand-in for Minecraft's text/Text (class_2561), written for this project.
package net.minecraft;

public class class_2561 {
    public String getString() { return null; }
    public static class_5250 method_43469(java.lang.String a0, java.lang.Object... a1) { return null; } // translatable
    public static class_5250 method_43470(java.lang.String a0) { return null; } // literal
    public static class_5250 method_43471(java.lang.String a0) { return null; } // translatable
}
