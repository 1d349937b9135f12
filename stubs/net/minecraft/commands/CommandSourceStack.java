// Stand-in for the host (see README).
package net.minecraft.commands;

import java.util.function.Supplier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

/** Who runs a command: a player, or the console (no entity, the overworld, permission 4). */
public class CommandSourceStack {
    public final MinecraftServer server;
    private final Entity entity;
    private final ServerLevel level;
    private final int permission;
    private final String name;

    public CommandSourceStack(MinecraftServer server, Entity entity, ServerLevel level, int permission, String name) {
        this.server = server;
        this.entity = entity;
        this.level = level;
        this.permission = permission;
        this.name = name;
    }

    public boolean m_6761_(int level) {
        return permission >= level;
    }

    public ServerPlayer m_81375_() throws CommandSyntaxException {
        if (entity instanceof ServerPlayer player) return player;
        throw new CommandSyntaxException("A player is required to run this command here");
    }

    public Entity m_81373_() {
        return entity;
    }

    public ServerLevel m_81372_() {
        return level;
    }

    public void m_81352_(Component message) {
        server.tell(name, "error: " + message.getString());
    }

    /**
     * The flag is ignored here and only the source is told; Minecraft can also relay the message
     * to operators.
     */
    public void m_288197_(Supplier<Component> message, boolean broadcastToOps) {
        server.tell(name, message.get().getString());
    }
}
