/*
 * Handles two combat events that drive the police and court mechanics. When a police player kills
 * another player while holding the baton in the main hand and a jail is set, the death is
 * cancelled and the victim is moved to the jail at full health. When a judge hits a player with
 * the staff near the jail, the target is sent to the courtroom with two hour-long effects. Hitting
 * any living entity with the key cancels the damage and removes those same two effects. Jail,
 * courtroom and role data all come from PoliceData.
 */
package com.ElleDex.PoliceMod;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventHandler {
    @SubscribeEvent
    public void onPlayerKill(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer victim)) return;
        
        DamageSource source = event.getSource();
        // Deaths whose source entity is not a server player return early.
        if (!(source.m_7640_() instanceof ServerPlayer killer)) return;
        
        ServerLevel level = (ServerLevel) victim.m_9236_();
        PoliceData data = PoliceData.get(level);
        
        if (data.isPolice(killer.m_20148_()) && isHoldingPoliceBaton(killer)) {
            BlockPos jailPos = data.getJailPos();
            // Without a jail set, the death goes ahead normally.
            if (jailPos != null) {
                event.setCanceled(true);
                
                victim.m_8999_(level.m_7654_().m_129880_(ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(data.getJailDimension()))), 
                    jailPos.m_123341_() + 0.5, jailPos.m_123342_(), jailPos.m_123343_() + 0.5, 
                    victim.m_146908_(), victim.m_146909_());
                
                // Because the death is cancelled, the victim's health is set from m_21233_ so they
                // are not left at zero.
                victim.m_21153_(victim.m_21233_());
                
                ItemStack baton = killer.m_21205_();
                // The baton loses one durability per arrest, and the callback runs if it breaks.
                baton.m_41622_(1, killer, p -> p.m_21190_(p.m_7655_()));
            }
        }
    }

    @SubscribeEvent
    public void onLivingHurt(LivingHurtEvent event) {
        if (!(event.getSource().m_7640_() instanceof Player attacker)) return;
        
        ItemStack heldItem = attacker.m_21205_();
        // The attacker's level must be a ServerLevel, because PoliceData is read from one.
        if (!(attacker.m_9236_() instanceof ServerLevel)) return;
        ServerLevel level = (ServerLevel) attacker.m_9236_();
        PoliceData data = PoliceData.get(level);
        
        // Judge staff logic
        if (heldItem.m_41720_() == ItemInit.JUDGE_STAFF.get() && data.isJudge(attacker.m_20148_()) && event.getEntity() instanceof Player target) {
            BlockPos jailPos = data.getJailPos();
            // 25 is 5 squared, matching the 5-block limit in the message, so a judge 3 blocks
            // along x and 4 along z from the jail is at 9 + 16 = 25 and passes. A failed check
            // also cancels the hit, so the target takes no damage.
            if (jailPos == null || attacker.m_20275_(jailPos.m_123341_(), jailPos.m_123342_(), jailPos.m_123343_()) > 25) {
                attacker.m_213846_(Component.m_237113_("You must be within 5 blocks of the jail to use the judge staff!"));
                event.setCanceled(true);
                return;
            }
            
            BlockPos courtroom = data.getCourtroomPos();
            // If no courtroom is set, the hit is not cancelled and deals normal damage.
            if (courtroom != null) {
                event.setCanceled(true);
                ResourceKey<Level> dimKey = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(data.getCourtroomDimension()));
                ServerLevel courtroomLevel = level.m_7654_().m_129880_(dimKey);
                if (courtroomLevel != null && target instanceof ServerPlayer serverTarget) {
                    serverTarget.m_8999_(courtroomLevel, courtroom.m_123341_() + 0.5, courtroom.m_123342_(), courtroom.m_123343_() + 0.5, serverTarget.m_146908_(), serverTarget.m_146909_());
                    // 72000 ticks is one hour, and amplifier 254 is effect level 255.
                    serverTarget.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 72000, 254, false, false, true));
                    serverTarget.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 72000, 254, false, false, true));
                }
            }
        }
        // Key item logic
        else if (heldItem.m_41720_() == ItemInit.KEY.get() && event.getEntity() instanceof LivingEntity) {
            LivingEntity livingTarget = event.getEntity();
            event.setCanceled(true);
            // Removes exactly the two effects that the staff and the gavel apply.
            if (livingTarget.m_21023_(MobEffects.f_19597_)) {
                livingTarget.m_21195_(MobEffects.f_19597_);
            }
            if (livingTarget.m_21023_(MobEffects.f_19599_)) {
                livingTarget.m_21195_(MobEffects.f_19599_);
            }
            // Each use of the key costs one durability.
            heldItem.m_41622_(1, attacker, p -> p.m_21190_(attacker.m_7655_()));
        }
    }


    /**
     * Only the main hand is checked, the same stack that takes baton damage after an arrest.
     */
    private boolean isHoldingPoliceBaton(Player player) {
        ItemStack mainHand = player.m_21205_();
        return mainHand.m_41720_() == ItemInit.POLICE_BATON.get();
    }
}
