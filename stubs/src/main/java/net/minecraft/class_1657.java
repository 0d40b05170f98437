// Stand-in for Minecraft's entity/player/PlayerEntity (class_1657), written for this project.
package net.minecraft;

public class class_1657 extends class_1309 {
    public class_1657(class_1299<?> type, class_1937 world) { super(type, world); }
    public int method_7254(java.util.Collection a0) { return 0; } // unlockRecipes
    public int method_7297() { return 0; } // getSleepTimer
    public boolean method_7337() { return false; } // isCreative
    public void method_7342(class_3445 a0, int a1) { } // increaseStat
    public class_1702 method_7344() { return null; } // getHungerManager
    public void method_7353(class_2561 a0, boolean a1) { } // sendMessage
    public void method_17356(class_3414 a0, class_3419 a1, float a2, float a3) { } // playSoundToPlayer
    public class_1661 method_31548() { return null; } // getInventory
    // entity/player/PlayerEntity$SleepFailureReason
    public static enum class_1658 {
        field_7532, NOT_POSSIBLE_NOW;
    }
}
