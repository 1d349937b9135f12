/*
 * Implements the judge gavel, a single-stack item with 100 durability that is used by right-click.
 * On the server, a judge within 15 blocks of the courtroom who is not on cooldown plays a sound
 * and gives every other player in a 30-block box around them two 3-minute effects at amplifier
 * 254. The gavel then starts a 2-minute cooldown and loses one durability. Role and courtroom
 * position come from PoliceData, and the tooltip shows three translated lines.
 */
package com.ElleDex.PoliceMod;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class JudgeGavelItem extends Item {
    public JudgeGavelItem() {
        super(new Properties()
                .m_41487_(1)
                .m_41503_(100) // Durability of 100 uses
                .m_41497_(Rarity.EPIC));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // Client-side calls and non-server players stop here, so all checks and effects run only
        // on the server.
        if (world.f_46443_ || !(player instanceof ServerPlayer judge)) {
            return InteractionResultHolder.m_19098_(stack);
        }

        ServerLevel level = (ServerLevel) world;
        PoliceData data = PoliceData.get(level);

        // Check if the player is a judge
        if (!data.isJudge(judge.m_20148_())) {
            // Non-judges get the same result as the client-side exit, unlike the failure result
            // used below.
            return InteractionResultHolder.m_19098_(stack);
        }

        // Check if within 15 blocks of the courtroom
        BlockPos courtroom = data.getCourtroomPos();
        // 225 is 15 squared, matching the message, so a judge 12 blocks along x and 9 along z is
        // at 144 + 81 = 225 and passes. The range check runs before the cooldown check, so an
        // out-of-range judge gets the message even while cooling down.
        if (courtroom == null || judge.m_20275_(courtroom.m_123341_(), courtroom.m_123342_(), courtroom.m_123343_()) > 225) {
            judge.m_213846_(Component.m_237113_("You must be within 15 blocks of the courtroom to use the gavel!"));
            return InteractionResultHolder.m_19100_(stack);
        }


        // Check cooldown
        if (judge.m_36335_().m_41519_(this)) {
            return InteractionResultHolder.m_19100_(stack);
        }

        // Play the gavel sound to players nearby
        level.m_6263_(null, judge.m_20185_(), judge.m_20186_(), judge.m_20189_(),
                SoundEvents.f_11699_, SoundSource.PLAYERS, 1.0F, 1.0F);

        // Apply effects to nearby players (15 blocks radius)
        AABB area = new AABB(judge.m_20185_() - 15, judge.m_20186_() - 15, judge.m_20189_() - 15,
                             judge.m_20185_() + 15, judge.m_20186_() + 15, judge.m_20189_() + 15);
        List<ServerPlayer> players = level.m_45976_(ServerPlayer.class, area);
        for (ServerPlayer target : players) {
            // Skipping by identity spares the judge, who is always inside the box.
            if (target == judge) continue; // Skip the judge
            // These are the same two effects that the staff applies and the key removes, here
            // lasting 3600 ticks, which is 3 minutes.
            target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 3600, 254, false, true, true));
            target.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 3600, 254, false, true, true));
        }

        // Set cooldown
        judge.m_36335_().m_41524_(this, 2400); // 2 minutes cooldown
        // If the stack breaks, the callback receives the hand that was used.
        stack.m_41622_(1, judge, p -> p.m_21190_(hand));

        return InteractionResultHolder.m_19090_(stack);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level world, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_("tooltip.policemod.judge_gavel.line1"));
        tooltip.add(Component.m_237115_("tooltip.policemod.judge_gavel.line2"));
        tooltip.add(Component.m_237115_("tooltip.policemod.judge_gavel.line3"));
        // The mod's lines are added first, so they appear above anything the superclass adds.
        super.m_7373_(stack, world, tooltip, flag);
    }
}
