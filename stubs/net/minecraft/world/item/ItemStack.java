// Stand-in for Minecraft's item stack.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.component.DataComponentType;

/**
 * No stack count here; Minecraft's ItemStack also tracks one.
 */
public final class ItemStack {
    private final Item item;
    private final Map<DataComponentType<?>, Object> components;

    public ItemStack(Item item) {
        this.item = item;
        this.components = new HashMap<>(item.components);
    }

    public Item getItem() {
        return this.item;
    }

    @SuppressWarnings("unchecked")
    public <T> T getOrDefault(DataComponentType<T> type, T fallback) {
        return (T) this.components.getOrDefault(type, fallback);
    }

    public <T> void set(DataComponentType<T> type, T value) {
        this.components.put(type, value);
    }
}
