/*
 * Registers the "911" command, which any player can run to summon police. After PoliceData accepts
 * and records the call, the command broadcasts the caller's name and block coordinates to everyone
 * online, alerts police with an action-bar message and a sound, and applies a 3-minute effect to
 * players near the caller. It returns 0 when PoliceData refuses the call and 1 otherwise.
 */
package com.ElleDex.PoliceMod;

import java.util.List;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.phys.AABB;

public class Call911Command {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("911")
            .executes(context -> {
                ServerPlayer player = context.getSource().m_81375_();
                ServerLevel level = (ServerLevel) player.m_9236_();
                PoliceData data = PoliceData.get(level);
                // The call is logged only after this check passes, so a refused call stores
                // nothing.
                if (!data.canCall911(player.m_20148_())) {
                    context.getSource().m_81352_(Component.m_237113_("You must wait 15 minutes between 911 calls!"));
                    return 0;
                }
                // This record is what answercall later reads as the last 911 position and
                // dimension.
                data.log911Call(player);


                BlockPos pos = player.m_20183_();
                // The §c prefix colours the chat line red.
                String message = "§c[911] Police called by " + player.m_7755_().getString() + " at " + pos.m_123341_() + ", " + pos.m_123342_() + ", " + pos.m_123343_();
                for (ServerPlayer p : level.m_7654_().m_6846_().m_11314_()) {
                    p.m_213846_(Component.m_237113_(message));
                }
                // Alert police on the action bar with a sound
                for (ServerPlayer p : level.m_7654_().m_6846_().m_11314_()) {
                    // Police membership is checked per player, so every online officer gets the
                    // alert, including the caller if they are police.
                    if (PoliceData.get(level).isPolice(p.m_20148_())) {
                        p.m_5661_(Component.m_237113_("§c911 EMERGENCY CALL!"), true);
                        p.m_5496_(SoundEvents.f_12355_.get(), 1.0F, 1.0F);
                    }
                }

                // Give players within 15 blocks a 3-minute effect
                AABB area = new AABB(player.m_20185_() - 15, player.m_20186_() - 15, player.m_20189_() - 15,
                                     player.m_20185_() + 15, player.m_20186_() + 15, player.m_20189_() + 15);
                // The box is 30 blocks per side and centred on the caller, so the caller is always
                // included, and its corners reach about 26 blocks away.
                List<ServerPlayer> nearbyPlayers = level.m_45976_(ServerPlayer.class, area);
                for (ServerPlayer nearby : nearbyPlayers) {
                    // 3600 ticks is 3 minutes at 20 ticks per second, and amplifier 0 is the
                    // effect's lowest level.
                    nearby.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 3600, 0, false, false, true));
                }

                context.getSource().m_288197_(() -> Component.m_237113_("Police have been notified!"), true);
                return 1;
            }));
    }
}
