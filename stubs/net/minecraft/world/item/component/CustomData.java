// Stand-in for Minecraft's CustomData.
package net.minecraft.world.item.component;

import net.minecraft.nbt.CompoundTag;

public record CustomData(CompoundTag m_323330_) {
    /**
     * Keeps the given tag itself; Minecraft's copies it.
     */
    public static CustomData m_321102_(CompoundTag tag) {
        return new CustomData(tag);
    }
}
