// Stand-in for Minecraft's sound/MusicType (class_1143), written for this project.
package net.minecraft;

public class class_1143 {
    public static class_5195 field_5586; // GAME
}
