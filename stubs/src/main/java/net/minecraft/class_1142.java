// Stand-in for Minecraft's client/sound/MusicTracker (class_1142), written for this project.
package net.minecraft;

public class class_1142 {
    public void method_4858(class_5195 a0) { } // play
    public void method_4859() { } // stop
    public void method_18669() { } // tick
}
