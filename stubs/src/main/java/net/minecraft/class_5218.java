// Stand-in for Minecraft's util/WorldSavePath (class_5218), written for this project.
package net.minecraft;

public class class_5218 {
    public static final class_5218 field_24188 = new class_5218(); // ROOT
}
