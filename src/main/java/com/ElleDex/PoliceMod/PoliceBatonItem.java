/*
 * Defines an item type whose properties are all fixed in its no-argument constructor, including
 * rare rarity.
 */
package com.ElleDex.PoliceMod;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class PoliceBatonItem extends Item {
    public PoliceBatonItem() {
        super(new Properties()
                .m_41487_(1)
                .m_41503_(250) // Worn by 1 at each arrest
                .m_41497_(Rarity.RARE));
    }
}
