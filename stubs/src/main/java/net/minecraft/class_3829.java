// Stand-in for Minecraft's util/Clearable (class_3829), written for this project.
package net.minecraft;

public interface class_3829 {
    void method_5448(); // clear
}
