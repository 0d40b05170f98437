// Stand-in for Minecraft's world/LocalDifficulty (class_1266), written for this project.
package net.minecraft;

public class class_1266 {
    public final class_1267 difficulty;
    public class_1266(class_1267 difficulty) { this.difficulty = difficulty; }
}
