/*
 * Records, on the server, the wall-clock time at which a player's held item stack was last used,
 * and shows the time since then in that stack's tooltip. Six interaction and attack handlers all
 * pass into markUsedFromEntity, which keeps only server players and writes a millisecond timestamp
 * under one key in the stack's custom data. The tooltip handler reads that key back and treats a
 * missing or non-positive value as never used. formatElapsed turns the gap from the current time
 * into a coarse English phrase.
 */
package com.mirerex.lastusetooltip;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(LastUseTooltipMod.MOD_ID)
public class LastUseTooltipMod {

    public static final String MOD_ID = "lastusetooltip";

    /**
     * The writer and the tooltip reader share this key, so renaming it makes every stack stamped
     * earlier show "never".
     */
    private static final String LAST_USED_KEY = "lastusetooltip_last_used_ms";
    private static final Logger LOGGER = LogManager.getLogger();

    public LastUseTooltipMod() {
        // Registering this instance is what connects every @SubscribeEvent method here to Forge's
        // event bus.
        MinecraftForge.EVENT_BUS.register(this);
        LOGGER.info("LastUseTooltip initialized.");
    }

    // --- Mark as "used" when the player uses item/targets things ---

    @SubscribeEvent
    public void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        markUsedFromEntity(event.getEntity(), event.getHand());
    }

    @SubscribeEvent
    public void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        markUsedFromEntity(event.getEntity(), event.getHand());
    }

    @SubscribeEvent
    public void onLeftClickBlock(PlayerInteractEvent.LeftClickBlock event) {
        // Left-click-block and attack events are passed the main hand here instead of a hand read
        // from the event.
        markUsedFromEntity(event.getEntity(), InteractionHand.MAIN_HAND);
    }

    @SubscribeEvent
    public void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
        markUsedFromEntity(event.getEntity(), event.getHand());
    }

    @SubscribeEvent
    public void onEntityInteractSpecific(PlayerInteractEvent.EntityInteractSpecific event) {
        markUsedFromEntity(event.getEntity(), event.getHand());
    }

    @SubscribeEvent
    public void onAttackEntity(AttackEntityEvent event) {
        markUsedFromEntity(event.getEntity(), InteractionHand.MAIN_HAND);
    }

    // --- Tooltip ---

    @SubscribeEvent
    public void onTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        if (stack == null || stack.m_41619_()) return;

        CompoundTag tag = getCustomDataTag(stack);
        if (tag == null || !tag.m_128441_(LAST_USED_KEY)) {
            event.getToolTip().add(Component.m_237113_("Last used: never").m_130940_(ChatFormatting.DARK_GRAY));
            return;
        }

        long lastUsedMs = tag.m_128454_(LAST_USED_KEY);
        // A zero or negative stamp is shown the same way as a missing key.
        if (lastUsedMs <= 0L) {
            event.getToolTip().add(Component.m_237113_("Last used: never").m_130940_(ChatFormatting.DARK_GRAY));
            return;
        }

        // Clamped at zero, so a stamp later than the current clock reads "just now" rather than as
        // a negative span.
        long elapsedMs = Math.max(0L, System.currentTimeMillis() - lastUsedMs);
        event.getToolTip().add(Component.m_237113_("Last used: " + formatElapsed(elapsedMs)).m_130940_(ChatFormatting.GRAY));
    }

    // --- Helpers ---

    private CompoundTag getCustomDataTag(ItemStack stack) {
        CustomData customData = stack.m_323252_(DataComponents.f_316665_);
        if (customData == null) return null;
        return customData.m_323330_();
    }

    private void markUsedFromEntity(Entity entity, InteractionHand hand) {
        if (!(entity instanceof Player player)) return;
        markUsed(player, hand);
    }

    private void markUsed(Player player, InteractionHand hand) {
        // Server-only
        if (!(player instanceof ServerPlayer)) return;
        if (hand == null) return;

        ItemStack stack = player.m_21120_(hand);
        if (stack == null || stack.m_41619_()) return;

        CompoundTag tag = getCustomDataTag(stack);
        // With no custom data a new tag holds only the stamp; otherwise the stamp is written into
        // the existing tag.
        if (tag == null) tag = new CompoundTag();

        tag.m_128356_(LAST_USED_KEY, System.currentTimeMillis());
        // The edited tag is wrapped in a CustomData value and set back on the stack under the same
        // component the reader uses.
        stack.m_322496_(DataComponents.f_316665_, CustomData.m_321102_(tag));

        // Notify inventory listeners
        player.m_150109_().m_6596_();
    }

    private String formatElapsed(long elapsedMs) {
        // Integer division truncates, so 4,999 ms gives 4 seconds, which reads "just now", and
        // 90,000 ms gives 90 seconds, which becomes 1 minute.
        long seconds = elapsedMs / 1000L;

        if (seconds < 5L) return "just now";
        if (seconds < 60L) return plural(seconds, "second");

        long minutes = seconds / 60L;
        if (minutes < 60L) return plural(minutes, "minute");

        long hours = minutes / 60L;
        if (hours < 24L) return plural(hours, "hour");

        long days = hours / 24L;
        if (days < 7L) return plural(days, "day");

        long weeks = days / 7L;
        if (weeks < 5L) return plural(weeks, "week");

        // Months and years come from days, using 30 and 365 days. For example, 40 days is 5 weeks,
        // which is not below 5, so it gives 1 month. At 360 days, months is 12, years is 0, and it
        // is clamped to "1 year ago".
        long months = days / 30L;
        if (months < 12L) return plural(Math.max(1L, months), "month");

        long years = days / 365L;
        return plural(Math.max(1L, years), "year");
    }

    private String plural(long amount, String unit) {
        // Only an amount of exactly one takes the singular unit; any other amount adds an "s", as
        // in "3 hours ago".
        if (amount == 1L) return "1 " + unit + " ago";
        return amount + " " + unit + "s ago";
    }
}
