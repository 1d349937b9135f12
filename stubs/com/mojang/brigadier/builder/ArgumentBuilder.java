// Stand-in for the host (see README).
package com.mojang.brigadier.builder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** The builder is also the node of the host's command tree. */
public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    public final String name;
    public final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();
    public Predicate<S> requirement = source -> true;
    public Command<S> command;

    protected ArgumentBuilder(String name) {
        this.name = name;
    }

    public T then(ArgumentBuilder<S, ?> child) {
        children.add(child);
        return self();
    }

    public T requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return self();
    }

    public T executes(Command<S> command) {
        this.command = command;
        return self();
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    /** Host: what this node takes from a word, or null. */
    public abstract Object parse(String word) throws CommandSyntaxException;
}
