// Stand-in for Minecraft's server-side player.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Unlike the game's server player, this one is built from just its two hand stacks.
 */
public class ServerPlayer extends Player {
    public ServerPlayer(ItemStack mainHand, ItemStack offHand) {
        super(mainHand, offHand);
    }
}
