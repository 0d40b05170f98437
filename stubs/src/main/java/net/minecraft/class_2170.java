// Stand-in for Minecraft's server/command/CommandManager (class_2170), written for this project.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.server.MinecraftServer;

/** Builders for the mod's commands; host side: one dispatcher per server, and running a typed line. */
public class class_2170 {
    private static MinecraftServer owner;
    private static CommandDispatcher<class_2168> dispatcher;

    public static LiteralArgumentBuilder<class_2168> method_9247(String name) { // literal
        return LiteralArgumentBuilder.literal(name);
    }

    public static <T> RequiredArgumentBuilder<class_2168, T> method_9244(String name, ArgumentType<T> type) { // argument
        return RequiredArgumentBuilder.argument(name, type);
    }

    /** The server's dispatcher; made, and CommandRegistrationCallback fired, the first time for each server. */
    public static synchronized CommandDispatcher<class_2168> dispatcher(MinecraftServer server) {
        if (dispatcher == null || server != owner) {
            owner = server;
            dispatcher = new CommandDispatcher<>();
            // Passes null registry access and environment; Fabric passes real ones.
            CommandRegistrationCallback.EVENT.invoker().register(dispatcher, null, null);
        }
        return dispatcher;
    }

    /** Runs a command line (a leading '/' is dropped) for the player (level 4 for an operator or the console, else 0); bad input is sent back as an error. Returns the command's result, 0 on error. */
    public static int run(MinecraftServer server, class_3222 player, String line) {
        class_2168 source = new class_2168(server, player, player == null || player.operator ? 4 : 0);
        try {
            return dispatcher(server).execute(line.startsWith("/") ? line.substring(1) : line, source);
        } catch (CommandSyntaxException e) {
            source.method_9213(class_2561.method_43470(e.getMessage()));
            return 0;
        }
    }
}
