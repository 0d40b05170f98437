// Stand-in for Brigadier's CommandDispatcher, written for this project.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The registered command trees; input is split at spaces and walked one word per level. */
public class CommandDispatcher<S> {
    private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();

    public void register(LiteralArgumentBuilder<S> command) {
        roots.add(command);
    }

    /** Runs the command the input names; unknown, forbidden or incomplete input throws. */
    public int execute(String input, S source) throws CommandSyntaxException {
        List<ArgumentBuilder<S, ?>> level = roots;
        ArgumentBuilder<S, ?> node = null;
        Map<String, Object> args = new HashMap<>();
        for (String word : input.trim().split("\\s+")) {
            node = null;
            for (ArgumentBuilder<S, ?> child : level) {
                if (!child.getRequirement().test(source)) continue;
                // Unlike Brigadier, which prefers a matching literal over argument nodes, this
                // stub takes the first permitted child in registration order, so an earlier
                // argument child takes any word.
                if (child instanceof RequiredArgumentBuilder<?, ?> arg) {
                    args.put(arg.getName(), arg.getType().parse(word));
                } else if (!((LiteralArgumentBuilder<?>) child).getLiteral().equals(word)) {
                    continue;
                }
                node = child;
                break;
            }
            if (node == null) throw new CommandSyntaxException("Unknown or incomplete command at '" + word + "': " + input);
            level = node.getChildren();
        }
        if (node == null || node.getCommand() == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        return node.getCommand().run(new CommandContext<>(source, args));
    }
}
