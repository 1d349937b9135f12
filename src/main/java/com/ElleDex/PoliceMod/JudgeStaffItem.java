/*
 * Defines the judge staff as a single-stack, 100-durability epic item with a two-line translated
 * tooltip. Its courtroom behaviour lives in the hurt-event handler, which looks for this item in
 * the attacker's main hand.
 */
package com.ElleDex.PoliceMod;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class JudgeStaffItem extends Item {
    public JudgeStaffItem() {
        super(new Properties()
                .m_41487_(1)
                .m_41503_(100)
                .m_41497_(Rarity.EPIC));
    }

    @Override
    public boolean isDamageable(ItemStack stack) {
        return true;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level world, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_("tooltip.policemod.judge_staff.line1"));
        tooltip.add(Component.m_237115_("tooltip.policemod.judge_staff.line2"));
        super.m_7373_(stack, world, tooltip, flag);
    }
}
