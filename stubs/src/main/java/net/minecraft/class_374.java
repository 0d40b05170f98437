// Stand-in for Minecraft's client/toast/ToastManager (class_374), written for this project.
package net.minecraft;

public class class_374 {
    public void method_1999(class_368 a0) { } // add
}
