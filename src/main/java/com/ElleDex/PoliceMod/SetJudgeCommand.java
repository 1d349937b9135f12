package com.ElleDex.PoliceMod;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

/**
 * Registers /setjudge with one player argument; running it toggles that player's judge status in
 * PoliceData, removing it when present and adding it otherwise, and reports which change was made.
 */
public class SetJudgeCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("setjudge")
            .requires(source -> source.m_6761_(2))
            .then(Commands.m_82129_("player", EntityArgument.m_91466_())
                .executes(context -> {
                    ServerPlayer player = EntityArgument.m_91474_(context, "player");
                    // Unlike the jail and courtroom commands, the data is fetched from the command
                    // source's level rather than from the target player's level.
                    ServerLevel level = context.getSource().m_81372_();
                    PoliceData data = PoliceData.get(level);
                    
                    // Running the command twice on the same player restores the original state,
                    // since each run flips membership.
                    if (data.isJudge(player.m_20148_())) {
                        data.removeJudge(player.m_20148_());
                        context.getSource().m_288197_(() -> 
                            Component.m_237113_("Removed judge status from " + player.m_7755_().getString()), true);
                    } else {
                        data.addJudge(player.m_20148_());
                        context.getSource().m_288197_(() -> 
                            Component.m_237113_("Set " + player.m_7755_().getString() + " as judge"), true);
                    }
                    
                    // Always returns 1 because both branches change the judge set.
                    return 1;
                })));
    }
}
