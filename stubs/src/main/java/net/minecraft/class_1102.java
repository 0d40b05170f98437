// Stand-in for Minecraft's client/sound/AbstractSoundInstance (class_1102), written for this project.
package net.minecraft;

/** A sound at a place; plays for `ticks` client ticks (a moving sound plays until done). */
public class class_1102 implements class_1113 {
    public final String id;
    public final class_3419 category;
    /**
     * Not in Minecraft; this stub ends non-moving sounds by ticks.
     */
    public int ticks = 20;
    public double field_5439; // x
    public class_1113.class_1114 field_5440; // attenuationType
    public float field_5442 = 1; // volume
    public boolean field_5446; // repeat
    public double field_5449; // z
    public double field_5450; // y
    public int field_5451; // repeatDelay
    public boolean field_18936; // relative

    protected class_1102(class_3414 sound, class_3419 category, class_5819 random) { this(String.valueOf(sound.method_14833()), category, 0, 0, 0, 1); }
    public class_1102(String id, class_3419 category, double x, double y, double z, float volume) {
        this.id = id;
        this.category = category;
        field_5439 = x;
        field_5450 = y;
        field_5449 = z;
        field_5442 = volume;
    }
    public class_3419 method_4774() { return category; } // getCategory
    public double method_4778() { return field_5449; } // getZ
    public double method_4779() { return field_5450; } // getY
    public double method_4784() { return field_5439; } // getX
}
