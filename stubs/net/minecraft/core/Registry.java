// Stand-in for Minecraft's registry.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class Registry<T> {
    private final ResourceKey<Registry<T>> key;
    private final Map<Identifier, T> values = new LinkedHashMap<>();

    public Registry(String name) {
        this.key = new ResourceKey<>(Identifier.fromNamespaceAndPath("minecraft", name));
    }

    public static <T, V extends T> V register(Registry<T> registry, Identifier id, V value) {
        // A repeated id replaces the value here, where Minecraft throws on a duplicate key.
        registry.values.put(id, value);
        return value;
    }

    public static <T, V extends T> V register(Registry<T> registry, ResourceKey<T> key, V value) {
        return register(registry, key.identifier(), value);
    }

    public ResourceKey<Registry<T>> key() {
        return this.key;
    }

    public T getValue(Identifier id) {
        return this.values.get(id);
    }
}
