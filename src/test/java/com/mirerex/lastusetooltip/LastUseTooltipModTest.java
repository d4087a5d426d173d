/*
 * Checks, through the stub event bus, that player actions stamp the used stack and that tooltip
 * events add a coloured "Last used" line for each non-empty stack. usedAt builds stacks that
 * already hold a timestamp. tooltip posts one event per stack into a shared list, so each
 * assertion compares a whole list of lines.
 */
package com.mirerex.lastusetooltip;

import static net.minecraft.world.InteractionHand.OFF_HAND;
import static net.minecraftforge.common.MinecraftForge.EVENT_BUS;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import org.junit.jupiter.api.Test;

class LastUseTooltipModTest {
    static final Component NEVER = new Component("Last used: never", ChatFormatting.DARK_GRAY);
    static final Component JUST_NOW = new Component("Last used: just now", ChatFormatting.GRAY);

    static {
        // Built once when the class loads, before any test posts an event.
        new LastUseTooltipMod();
    }

    static List<Component> tooltip(ItemStack... stacks) {
        List<Component> lines = new ArrayList<>();
        // Every stack appends to the same list, so lines come back in stack order.
        for (ItemStack stack : stacks) EVENT_BUS.post(new ItemTooltipEvent(stack, lines));
        return lines;
    }

    static ItemStack usedAt(long ms) {
        CompoundTag tag = new CompoundTag();
        tag.m_128356_("lastusetooltip_last_used_ms", ms);
        ItemStack stack = new ItemStack(1);
        stack.m_322496_(CustomData.class, CustomData.m_321102_(tag));
        return stack;
    }

    static void assertStamps(boolean offHand, Function<Player, Object> event) {
        ItemStack main = new ItemStack(1), off = new ItemStack(1);
        // Player is abstract, hence the empty anonymous subclass; this non-server player is
        // expected to leave both stacks unstamped.
        EVENT_BUS.post(event.apply(new Player(main, off) {}));
        assertEquals(List.of(NEVER, NEVER), tooltip(main, off));
        EVENT_BUS.post(event.apply(new ServerPlayer(main, off)));
        // Listing the off-hand stack first when offHand is set makes the expected order JUST_NOW
        // then NEVER in both cases.
        assertEquals(List.of(JUST_NOW, NEVER), offHand ? tooltip(off, main) : tooltip(main, off));
    }

    @Test
    void eachUseStampsTheItemInItsHandForServerPlayersOnly() {
        assertStamps(true, p -> new PlayerInteractEvent.RightClickItem(p, OFF_HAND));
        assertStamps(true, p -> new PlayerInteractEvent.RightClickBlock(p, OFF_HAND));
        assertStamps(true, p -> new PlayerInteractEvent.EntityInteract(p, OFF_HAND));
        assertStamps(true, p -> new PlayerInteractEvent.EntityInteractSpecific(p, OFF_HAND));
        // These events carry no hand, so the main-hand stack is expected to be stamped.
        assertStamps(false, PlayerInteractEvent.LeftClickBlock::new);
        assertStamps(false, AttackEntityEvent::new);
    }

    @Test
    void tooltipReadsNeverOrTheElapsedTimeAndNothingForAnEmptyStack() {
        long now = System.currentTimeMillis(), hour = 3_600_000, day = 24 * hour;
        assertEquals(List.of(), tooltip(new ItemStack(0)));
        // A stack with no data and one stamped at 0 both read never, while a stamp an hour in the
        // future reads just now.
        assertEquals(List.of(NEVER, NEVER, JUST_NOW), tooltip(new ItemStack(1), usedAt(0), usedAt(now + hour)));
        // 90 000 ms is 1.5 minutes and 7*hour/2 is 3.5 hours, expected as 1 minute and 3 hours; 35
        // days plus an hour gives 1 month, and 362 days already gives 1 year.
        assertEquals(List.of("Last used: 1 minute ago", "Last used: 3 hours ago", "Last used: 1 month ago", "Last used: 1 year ago"),
                tooltip(usedAt(now - 90_000), usedAt(now - 7 * hour / 2), usedAt(now - 35 * day - hour), usedAt(now - 362 * day))
                        .stream().map(Component::text).toList());
    }
}
