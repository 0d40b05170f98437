// Stand-in for Minecraft's sound/SoundEvent (class_3414), written for this project.
package net.minecraft;

public class class_3414 {
}
