// Stand-in for Minecraft's util/Identifier (class_2960), written for this project.
package net.minecraft;

public class class_2960 {
    public java.lang.String method_12832() { return null; } // getPath
    public static class_2960 method_60654(java.lang.String a0) { return null; } // of
    public static class_2960 method_60655(java.lang.String a0, java.lang.String a1) { return null; } // of
    public static class_2960 method_60656(java.lang.String a0) { return null; } // ofVanilla
}
