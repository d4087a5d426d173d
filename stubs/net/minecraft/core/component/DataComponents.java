// Stand-in for Minecraft's DataComponents: a component's key is its class.
package net.minecraft.core.component;

import net.minecraft.world.item.component.CustomData;

public class DataComponents {
    public static final Class<CustomData> f_316665_ = CustomData.class;
}
