package com.ElleDex.PoliceMod;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

/**
 * Registers /setpolice with one player argument; running it toggles that player's police status in
 * PoliceData, removing it when present and adding it otherwise, and reports which change was made.
 */
public class SetPoliceCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("setpolice")
            .requires(source -> source.m_6761_(2))
            .then(Commands.m_82129_("player", EntityArgument.m_91466_())
                .executes(context -> {
                    ServerPlayer player = EntityArgument.m_91474_(context, "player");
                    // The data is fetched from the command source's level, not from the level the
                    // target player is in.
                    ServerLevel level = context.getSource().m_81372_();
                    PoliceData data = PoliceData.get(level);
                    
                    // Membership is decided by the player's UUID, so the toggle follows the player
                    // across name changes.
                    if (data.isPolice(player.m_20148_())) {
                        data.removePolice(player.m_20148_());
                        context.getSource().m_288197_(() -> 
                            Component.m_237113_("Removed police status from " + player.m_7755_().getString()), true);
                    } else {
                        data.addPolice(player.m_20148_());
                        context.getSource().m_288197_(() -> 
                            Component.m_237113_("Set " + player.m_7755_().getString() + " as police officer"), true);
                    }
                    
                    // Always returns 1 because both branches change the police set.
                    return 1;
                })));
    }
}
