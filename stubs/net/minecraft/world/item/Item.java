// Stand-in for Minecraft's item.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;

public class Item {
    final Map<DataComponentType<?>, Object> components;
    private final ResourceKey<Item> id;

    public Item(Properties properties) {
        this.id = properties.id;
        this.components = properties.components;
    }

    public Component getName() {
        return Component.translatable("item." + this.id.identifier().namespace() + "." + this.id.identifier().path());
    }

    public static class Properties {
        private final Map<DataComponentType<?>, Object> components = new HashMap<>();
        private ResourceKey<Item> id;

        public Properties setId(ResourceKey<Item> id) {
            this.id = id;
            return this;
        }

        /**
         * Ignored here; Minecraft sets the maximum damage and a damage of zero.
         */
        public Properties durability(int durability) {
            return this;
        }

        public <T> Properties component(DataComponentType<T> type, T value) {
            this.components.put(type, value);
            return this;
        }

        /**
         * Ignored here; Minecraft adds the tool rules and attack attributes.
         */
        public Properties pickaxe(ToolMaterial material, float attackDamage, float attackSpeed) {
            return this;
        }
    }
}
