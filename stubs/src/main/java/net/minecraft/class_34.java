// Stand-in for Minecraft's world/level/storage/LevelSummary (class_34), written for this project.
package net.minecraft;

public class class_34 {
    public java.lang.String method_248() { return null; } // getName
    public long method_249() { return 0; } // getLastPlayed
    public java.nio.file.Path method_27020() { return null; } // getIconPath
}
