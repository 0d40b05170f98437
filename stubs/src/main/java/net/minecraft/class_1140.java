// Stand-in for Minecraft's client/sound/SoundSystem (class_1140), written for this project.
package net.minecraft;

public class class_1140 {
    public void method_4854(class_1113 a0) { } // play
}
