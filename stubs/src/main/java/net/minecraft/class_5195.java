// Stand-in for Minecraft's sound/MusicSound (class_5195), written for this project.
package net.minecraft;

public class class_5195 {
}
