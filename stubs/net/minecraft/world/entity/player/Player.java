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

    // No inventory listeners here, so there is no one to notify.
    public static class Inventory {
        public void m_6596_() {}
    }
}
