/*
 * Registers the "answercall" command, which sends a police player to where the most recent 911
 * call was made. It reads the police roster and the stored call position and dimension from
 * PoliceData, resolves the dimension name to a loaded ServerLevel, and moves the player there.
 * Each failure path sends an error and returns 0, while success returns 1.
 */
package com.ElleDex.PoliceMod;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

public class AnswerCallCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("answercall")
            .requires(source -> source.m_6761_(2))
            .executes(context -> {
                ServerPlayer police = context.getSource().m_81375_();
                ServerLevel level = (ServerLevel) police.m_9236_();
                PoliceData data = PoliceData.get(level);
                
                if (!data.isPolice(police.m_20148_())) {
                    context.getSource().m_81352_(Component.m_237113_("Only police can answer 911 calls!"));
                    return 0;
                }
                
                BlockPos callPos = data.getLast911Position();
                String callDim = data.getLast911Dimension();
                
                // A null position means no call has been logged, and the dimension string is only
                // parsed after this guard.
                if (callPos == null) {
                    context.getSource().m_81352_(Component.m_237113_("No active 911 calls!"));
                    return 0;
                }
                
                // The stored dimension text is parsed as a ResourceLocation, and a dimension that
                // is not loaded makes the lookup return null, which is handled below.
                ResourceKey<Level> dimKey = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(callDim));
                ServerLevel targetLevel = level.m_7654_().m_129880_(dimKey);
                
                if (targetLevel == null) {
                    context.getSource().m_81352_(Component.m_237113_("911 caller dimension not found!"));
                    return 0;
                }
                
                // Adding 0.5 to x and z puts the player on the block centre, so a call at (10, 64,
                // -3) becomes (10.5, 64, -2.5), and the player's current rotation is kept.
                police.m_8999_(targetLevel, callPos.m_123341_() + 0.5, callPos.m_123342_(), callPos.m_123343_() + 0.5, police.m_146908_(), police.m_146909_());
                context.getSource().m_288197_(() -> Component.m_237113_("Responding to 911 call!"), true);
                return 1;
            }));
    }
}
