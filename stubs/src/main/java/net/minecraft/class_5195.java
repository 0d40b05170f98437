// Stand-in for Minecraft's sound/MusicSound (class_5195), written for this project.
package net.minecraft;

/** A kind of music: its sound. */
public class class_5195 {
    private final class_6880<class_3414> sound;
    public class_5195(class_6880<class_3414> sound) { this.sound = sound; }
    @Override public String toString() { return String.valueOf(sound.comp_349()); }
}
