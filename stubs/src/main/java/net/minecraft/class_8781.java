// Stand-in for Minecraft's advancement/PlacedAdvancement (class_8781), written for this project.
package net.minecraft;

public class class_8781 {
    public class_8779 method_53649() { return null; } // getAdvancementEntry
}
