// Stand-in for the host (see README).
package com.mojang.brigadier;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
    public final Map<String, LiteralArgumentBuilder<S>> roots = new LinkedHashMap<>();

    public void register(LiteralArgumentBuilder<S> command) {
        // A second command under the same name replaces the first here, while Brigadier merges
        // both into one node.
        roots.put(command.name, command);
    }

    /** Host: a node whose requirement fails is unknown to the source. */
    public int execute(String line, S source) throws CommandSyntaxException {
        CommandContext<S> context = new CommandContext<>(source);
        Collection<? extends ArgumentBuilder<S, ?>> nodes = roots.values();
        ArgumentBuilder<S, ?> node = null;
        for (String word : line.trim().split("\\s+")) {
            node = null;
            for (ArgumentBuilder<S, ?> candidate : nodes) {
                Object value = candidate.requirement.test(source) ? candidate.parse(word) : null;
                if (value != null) {
                    node = candidate;
                    context.arguments.put(candidate.name, value);
                    break;
                }
            }
            if (node == null) break;
            nodes = node.children;
        }
        if (node == null || node.command == null) {
            throw new CommandSyntaxException("Unknown or incomplete command: " + line.trim());
        }
        return node.command.run(context);
    }
}
