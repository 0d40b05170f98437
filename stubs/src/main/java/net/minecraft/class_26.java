// Stand-in for Minecraft's world/PersistentStateManager (class_26), written for this project.
package net.minecraft;

public class class_26 {
    public <T extends class_18> T method_17924(class_18.class_8645<T> a0, java.lang.String a1) { return null; } // getOrCreate
}
