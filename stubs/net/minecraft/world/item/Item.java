// Stand-in for the host (see README).
package net.minecraft.world.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Item {
    public final int durability;

    public Item(Properties properties) {
        durability = properties.durability;
    }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return InteractionResultHolder.m_19098_(player.m_21120_(hand));
    }

    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
    }

    public boolean isDamageable(ItemStack stack) {
        return durability > 0;
    }

    /** The stand-in's stacks hold one item and draw no name colours: only the durability counts. */
    public static class Properties {
        private int durability;

        /**
         * Ignores the size and checks nothing, where the real method throws if a durability was
         * already set.
         */
        public Properties m_41487_(int stackSize) {
            return this;
        }

        public Properties m_41503_(int durability) {
            this.durability = durability;
            return this;
        }

        public Properties m_41497_(Rarity rarity) {
            return this;
        }
    }
}
