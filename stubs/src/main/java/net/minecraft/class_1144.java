// Stand-in for Minecraft's client/sound/SoundManager (class_1144), written for this project.
package net.minecraft;

public class class_1144 {
    public final class_1140 system = new class_1140();
    public void method_4873(class_1113 sound) { system.method_4854(sound); } // play
}
