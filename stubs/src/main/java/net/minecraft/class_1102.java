// Stand-in for Minecraft's client/sound/AbstractSoundInstance (class_1102), written for this project.
package net.minecraft;

public class class_1102 implements class_1113 {
    public double field_5439; // x
    public class_1113.class_1114 field_5440; // attenuationType
    public float field_5442; // volume
    public boolean field_5446; // repeat
    public double field_5449; // z
    public double field_5450; // y
    public int field_5451; // repeatDelay
    public boolean field_18936; // relative
    public class_3419 method_4774() { return null; } // getCategory
    public double method_4778() { return 0; } // getZ
    public double method_4779() { return 0; } // getY
    public double method_4784() { return 0; } // getX
}
