/*
 * Registers /setcourtroom, gated by m_6761_(2) on the source, which saves the running player's
 * block position and the name of their current level as the courtroom through
 * PoliceData.setCourtroom and echoes the coordinates.
 */
package com.ElleDex.PoliceMod;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class SetCourtroomCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("setcourtroom")
            .requires(source -> source.m_6761_(2))
            .executes(context -> {
                Entity entity = context.getSource().m_81373_();
                // A source whose entity is null or not a ServerPlayer, such as the server console,
                // returns 0 and changes nothing.
                if (entity instanceof ServerPlayer player) {
                    BlockPos pos = player.m_20183_();
                    // Data comes from the player's own level, and that level's key string becomes
                    // the courtroom dimension, replacing any earlier courtroom.
                    ServerLevel level = (ServerLevel) player.m_9236_();
                    PoliceData data = PoliceData.get(level);
                    data.setCourtroom(pos, level.m_46472_().m_135782_().toString());
                    context.getSource().m_288197_(() -> 
                        Component.m_237113_("Courtroom set at " + pos.m_123341_() + ", " + pos.m_123342_() + ", " + pos.m_123343_()), true);
                    // Returning 1 marks success; only the player branch reaches it.
                    return 1;
                }
                return 0;
            }));
    }
}
