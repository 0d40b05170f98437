// Stand-in for Minecraft's world/World (class_1937), written for this project.
package net.minecraft;

public class class_1937 implements class_1936, class_1922, class_4538 {
    public static class_5321 field_25179; // OVERWORLD
    public static class_5321 field_25180; // NETHER
    public boolean method_8311(class_2338 a0) { return false; } // isSkyVisible
    public int method_8314(class_1944 a0, class_2338 a1) { return 0; } // getLightLevel
    public class_3610 method_8316(class_2338 a0) { return null; } // getFluidState
    public class_2680 method_8320(class_2338 a0) { return null; } // getBlockState
    public class_2586 method_8321(class_2338 a0) { return null; } // getBlockEntity
    public java.util.List<class_1297> method_8333(class_1297 a0, class_238 a1, java.util.function.Predicate<? super class_1297> a2) { return null; } // getOtherEntities
    public <T extends class_1297> java.util.List<T> method_8390(java.lang.Class<T> a0, class_238 a1, java.util.function.Predicate<? super T> a2) { return null; } // getEntitiesByClass
    public boolean method_8393(int a0, int a1) { return false; } // isChunkLoaded
    public void method_8396(class_1657 a0, class_2338 a1, class_3414 a2, class_3419 a3, float a4, float a5) { } // playSound
    public class_1266 method_8404(class_2338 a0) { return null; } // getLocalDifficulty
    public class_1267 method_8407() { return null; } // getDifficulty
    public class_5819 method_8409() { return null; } // getRandom
    public void method_8413(class_2338 a0, class_2680 a1, class_2680 a2, int a3) { } // updateListeners
    public boolean method_8419() { return false; } // isRaining
    public void method_8427(class_2338 a0, class_2248 a1, int a2, int a3) { } // addSyncedBlockEvent
    public class_1928 method_8450() { return null; } // getGameRules
    public void method_8486(double a0, double a1, double a2, class_3414 a3, class_3419 a4, float a5, float a6, boolean a7) { } // playSound
    public net.minecraft.server.MinecraftServer method_8503() { return null; } // getServer
    public long method_8510() { return 0; } // getTime
    public boolean method_8530() { return false; } // isDay
    public long method_8532() { return 0; } // getTimeOfDay
    public boolean method_8608() { return false; } // isClient
    public int method_8624(class_2902.class_2903 a0, int a1, int a2) { return 0; } // getTopY
    public boolean method_8649(class_1297 a0) { return false; } // spawnEntity
    public boolean method_8650(class_2338 a0, boolean a1) { return false; } // removeBlock
    public boolean method_8652(class_2338 a0, class_2680 a1, int a2) { return false; } // setBlockState
    public class_3965 method_17742(class_3959 a0) { return null; } // raycast
    public boolean method_17892(class_1297 a0) { return false; } // isSpaceEmpty
    public java.util.List<? extends class_1657> method_18456() { return null; } // getPlayers
    public <T extends class_1297> java.util.List<T> method_18467(java.lang.Class<T> a0, class_238 a1) { return null; } // getNonSpectatingEntities
    public void method_20290(int a0, class_2338 a1, int a2) { } // syncWorldEvent
    public int method_22339(class_2338 a0) { return 0; } // getLightLevel
    public boolean method_22340(class_2338 a0) { return false; } // isChunkLoaded
    public boolean method_23886() { return false; } // isNight
    public class_5321 method_27983() { return null; } // getRegistryKey
    public class_5455 method_30349() { return null; } // getRegistryManager
    public class_2338 method_43126() { return null; } // getSpawnPos
    public void method_43128(class_1657 a0, double a1, double a2, double a3, class_3414 a4, class_3419 a5, float a6, float a7) { } // playSound
    public class_2818 method_8497(int a0, int a1) { return null; } // getChunk
}
