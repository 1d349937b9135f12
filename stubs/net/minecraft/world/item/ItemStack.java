// Stand-in for the host (see README).
package net.minecraft.world.item;

import java.util.function.Consumer;

import net.minecraft.world.entity.LivingEntity;

public class ItemStack {
    private Item item;
    public int damage;

    public ItemStack(Item item) {
        this.item = item;
    }

    public Item m_41720_() {
        return item;
    }

    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        // Skips the real checks for creative mode and Unbreaking.
        if (item == null || !item.isDamageable(this)) return;
        damage += amount;
        if (damage >= item.durability) {
            onBroken.accept(entity);
            item = null;
            damage = 0;
        }
    }
}
