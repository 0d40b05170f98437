// Stand-in for Minecraft's client/toast/ToastManager (class_374), written for this project.
package net.minecraft;

public class class_374 {
    public final java.util.List<class_368> shown = new java.util.ArrayList<>();
    /**
     * The game draws it; this only records and prints it.
     */
    public void method_1999(class_368 toast) { // add
        shown.add(toast);
        System.out.println("[toast] " + toast);
    }
}
