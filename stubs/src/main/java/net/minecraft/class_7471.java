// Stand-in for Minecraft's class_7471 (class_7471), written for this project.
package net.minecraft;

public class class_7471 {
    public java.lang.String method_44862() { return null; } // getSignedContent
}
