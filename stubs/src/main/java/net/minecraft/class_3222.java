// Stand-in for Minecraft's server/network/ServerPlayerEntity (class_3222), written for this project.
package net.minecraft;

public class class_3222 extends class_1657 {
    public class_3222(class_1299<?> type, class_1937 world) { super(type, world); }
    public net.minecraft.server.MinecraftServer field_13995; // server
    public class_2985 method_14236() { return null; } // getAdvancementTracker
    public class_3442 method_14248() { return null; } // getStatHandler
    public void method_14251(class_3218 a0, double a1, double a2, double a3, float a4, float a5) { } // teleport
    public class_3441 method_14253() { return null; } // getRecipeBook
    public class_2338 method_26280() { return null; } // getSpawnPointPosition
    public void method_26284(class_5321 a0, class_2338 a1, float a2, boolean a3, boolean a4) { } // setSpawnPoint
    public boolean method_37413(boolean a0) { return false; } // dropSelectedItem
    public void method_43496(class_2561 a0) { } // sendMessage
    public class_3218 method_51469() { return null; } // getServerWorld
    public int method_52371() { return 0; } // getViewDistance
}
