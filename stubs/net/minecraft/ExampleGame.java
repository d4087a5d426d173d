// Stand-in for the game: loads the mod, has a player use an item, prints its tooltip.
package net.minecraft;

import com.mirerex.lastusetooltip.LastUseTooltipMod;
import java.util.ArrayList;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

/**
 * Unlike the real game, this runs one fixed script: load the mod, post one right-click, print the
 * tooltip before and after.
 */
public class ExampleGame {
    public static void main(String[] args) {
        new LastUseTooltipMod();
        ItemStack item = new ItemStack(1);
        printTooltip(item);
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(new ServerPlayer(item, new ItemStack(0)), InteractionHand.MAIN_HAND));
        printTooltip(item);
    }

    private static void printTooltip(ItemStack item) {
        System.out.println(MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(item, new ArrayList<>())).getToolTip());
    }
}
