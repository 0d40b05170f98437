// Stand-in for Minecraft's client/sound/MovingSoundInstance (class_1101), written for this project.
package net.minecraft;

/** A sound ticked each client tick while it plays, until setDone. */
public class class_1101 extends class_1102 {
    public boolean done;
    protected class_1101(class_3414 sound, class_3419 category, class_5819 random) { super(sound, category, random); }
    /**
     * Empty here; abstract in Minecraft.
     */
    public void method_16896() { } // tick
    public void method_24876() { done = true; } // setDone
}
