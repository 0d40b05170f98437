// Stand-in for Minecraft's client/sound/MovingSoundInstance (class_1101), written for this project.
package net.minecraft;

public class class_1101 extends class_1102 {
    protected class_1101(class_3414 sound, class_3419 category, class_5819 random) { }
    public void method_16896() { } // tick
    public void method_24876() { } // setDone
}
