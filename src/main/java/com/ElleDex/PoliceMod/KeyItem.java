/*
 * Defines the key as a non-stackable uncommon item with two translated tooltip lines. Its
 * effect-clearing behaviour is in the hurt-event handler, which acts when a player strikes an
 * entity while holding it.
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

public class KeyItem extends Item {
    public KeyItem() {
        super(new Properties()
                .m_41487_(1) // Non-stackable
                .m_41497_(Rarity.UNCOMMON));
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level world, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_("tooltip.policemod.key.line1"));
        tooltip.add(Component.m_237115_("tooltip.policemod.key.line2"));
        super.m_7373_(stack, world, tooltip, flag);
    }
}
