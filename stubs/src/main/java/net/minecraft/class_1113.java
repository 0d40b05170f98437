// Stand-in for Minecraft's client/sound/SoundInstance (class_1113), written for this project.
package net.minecraft;

public interface class_1113 {
    class_3419 method_4774(); // getCategory
    double method_4778(); // getZ
    double method_4779(); // getY
    double method_4784(); // getX
    // client/sound/SoundInstance$AttenuationType
    public static enum class_1114 {
        NONE, field_5478;
    }
}
