// Stand-in for the host (see README).
package com.mojang.brigadier.builder;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class RequiredArgumentBuilder<S, A> extends ArgumentBuilder<S, RequiredArgumentBuilder<S, A>> {
    private final ArgumentType<A> type;

    public RequiredArgumentBuilder(String name, ArgumentType<A> type) {
        super(name);
        this.type = type;
    }

    @Override
    public Object parse(String word) throws CommandSyntaxException {
        // Gets one word here; Brigadier passes a reader instead.
        return type.parse(word);
    }
}
