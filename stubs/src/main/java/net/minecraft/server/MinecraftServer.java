// Stand-in for Minecraft's MinecraftServer, written for this project.
package net.minecraft.server;

import net.minecraft.*;

public class MinecraftServer {
    public void execute(Runnable task) { }
    public class_3324 method_3760() { return null; } // getPlayerManager
    public class_1863 method_3772() { return null; } // getRecipeManager
    public int method_3780() { return 0; } // getTicks
    public boolean method_3816() { return false; } // isDedicated
    public class_2989 method_3851() { return null; } // getAdvancementLoader
    public java.nio.file.Path method_27050(class_5218 a0) { return null; } // getSavePath
    public class_3218 method_30002() { return null; } // getOverworld
}
