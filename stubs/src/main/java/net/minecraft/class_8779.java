// Stand-in for Minecraft's advancement/AdvancementEntry (class_8779), written for this project.
package net.minecraft;

public class class_8779 {
}
