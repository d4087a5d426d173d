// Stand-in for Minecraft's ItemStack: a count and its data components.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemStack {
    private final int count;
    private final Map<Class<?>, Object> components = new HashMap<>();

    public ItemStack(int count) {
        this.count = count;
    }

    /**
     * Only the count decides here; Minecraft also treats an air item as empty.
     */
    public boolean m_41619_() {
        return count <= 0;
    }

    public <T> T m_323252_(Class<T> key) {
        return key.cast(components.get(key));
    }

    public <T> void m_322496_(Class<T> key, T value) {
        components.put(key, value);
    }
}
