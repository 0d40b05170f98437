// Stand-in for Minecraft's server/command/ServerCommandSource (class_2168), written for this project.
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.function.Supplier;
import net.minecraft.server.MinecraftServer;

/** Who runs a command: a server, the player (null for the console) and a permission level (an operator has 4). */
public class class_2168 {
    private final MinecraftServer server;
    private final class_3222 player;
    private final int level;

    public class_2168(MinecraftServer server, class_3222 player, int level) {
        this.server = server;
        this.player = player;
        this.level = level;
    }

    public class_3222 method_9207() throws CommandSyntaxException { // getPlayerOrThrow
        if (player == null) throw new CommandSyntaxException("A player is required to run this command here");
        return player;
    }

    public MinecraftServer method_9211() { return server; } // getServer

    /**
     * Ignores broadcastToOps; Minecraft also tells other operators when it is true.
     */
    public void method_9226(Supplier<class_2561> text, boolean broadcastToOps) { send(text.get()); } // sendFeedback

    public void method_9213(class_2561 text) { send(text); } // sendError

    public boolean method_9259(int level) { return this.level >= level; } // hasPermissionLevel

    private void send(class_2561 text) {
        if (player != null) player.method_43496(text);
        else System.out.println("[console] " + text.getString());
    }
}
