// Stand-in for Forge's PlayerInteractEvent and its kinds.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;

public class PlayerInteractEvent {
    public record RightClickItem(Player getEntity, InteractionHand getHand) {}
    public record RightClickBlock(Player getEntity, InteractionHand getHand) {}
    /**
     * No hand here; Forge's LeftClickBlock reports the main hand.
     */
    public record LeftClickBlock(Player getEntity) {}
    public record EntityInteract(Player getEntity, InteractionHand getHand) {}
    public record EntityInteractSpecific(Player getEntity, InteractionHand getHand) {}
}
