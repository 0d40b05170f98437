// Stand-in for Minecraft's client/sound/MusicTracker (class_1142), written for this project.
package net.minecraft;

/** Plays game music when none plays. */
public class class_1142 {
    private final class_1144 sounds;
    public class_1102 current;
    public class_1142(class_1144 sounds) { this.sounds = sounds; }

    public void method_4858(class_5195 music) { // play
        method_4859();
        current = new class_1102(String.valueOf(music), class_3419.field_15253, 0, 0, 0, 1);
        current.field_18936 = true;
        current.ticks = 3600;
        sounds.method_4873(current);
    }
    public void method_4859() { // stop
        if (current != null) sounds.system.stop(current);
        current = null;
    }
    public void method_18669() { // tick
        // Restarts at once; Minecraft waits a random delay first.
        if (current == null || !sounds.system.playing.contains(current)) method_4858(class_1143.field_5586);
    }
}
