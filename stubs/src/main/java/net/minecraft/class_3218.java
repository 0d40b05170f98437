// Stand-in for Minecraft's server/world/ServerWorld (class_3218), written for this project.
package net.minecraft;

public class class_3218 extends class_1937 implements class_5425 {
    public class_3215 method_14178() { return null; } // getChunkManager
    public java.util.List<class_3222> method_18456() { return null; } // getPlayers
    public class_1297 method_14190(java.util.UUID a0) { return null; } // getEntity
    public class_26 method_17983() { return null; } // getPersistentStateManager
    public void method_23660() { } // wakeSleepingPlayers
    public void method_27910(int a0, int a1, boolean a2, boolean a3) { } // setWeather
    public void method_29199(long a0) { } // setTimeOfDay
}
