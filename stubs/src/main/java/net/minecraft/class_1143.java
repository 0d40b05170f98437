// Stand-in for Minecraft's sound/MusicType (class_1143), written for this project.
package net.minecraft;

public class class_1143 {
    public static final class_5195 field_5586 = new class_5195(class_3417.field_14681); // GAME
}
