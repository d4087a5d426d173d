// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public abstract class Player extends Entity {
    private final ItemStack[] hands;
    private final Inventory inventory = new Inventory();

    public Player(ItemStack mainHand, ItemStack offHand) {
        hands = new ItemStack[] {mainHand, offHand};
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return hands[hand.ordinal()];
    }

    public Inventory m_150109_() {
        return inventory;
    }

    public static class Inventory {
        public boolean changed;

        public void m_6596_() {
            changed = true;
        }
    }
}
