// Stand-in for Minecraft's advancement/PlacedAdvancement (class_8781), written for this project.
package net.minecraft;

public class class_8781 {
    private final class_8779 entry;

    public class_8781(class_8779 entry) { this.entry = entry; }

    public class_8779 method_53649() { return entry; } // getAdvancementEntry
}
