// Stand-in for Minecraft's client/sound/SoundSystem (class_1140), written for this project.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** "Plays" sounds: keeps the playing ones and logs each that starts (id, place, volume). */
public class class_1140 {
    public final List<class_1113> playing = new ArrayList<>();
    public final List<String> log = new ArrayList<>();

    /**
     * Logs and records the sound; no audio is played, unlike Minecraft.
     */
    public void method_4854(class_1113 sound) { // play
        String id = sound instanceof class_1102 s ? s.id : String.valueOf(sound);
        float volume = sound instanceof class_1102 s ? s.field_5442 : 1;
        String line = String.format("%s at (%.1f, %.1f, %.1f) volume %.2f", id, sound.method_4784(), sound.method_4779(), sound.method_4778(), volume);
        log.add(line);
        System.out.println("[sound] " + line);
        playing.add(sound);
    }

    public void stop(class_1113 sound) { playing.remove(sound); }

    /** One client tick: moving sounds tick until done, others count down their ticks. */
    public void tick() {
        playing.removeIf(s -> {
            if (s instanceof class_1101 m) {
                if (!m.done) m.method_16896();
                return m.done;
            }
            return !(s instanceof class_1102 p) || --p.ticks <= 0;
        });
    }
}
