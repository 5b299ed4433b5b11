// Stand-in for Minecraft's data component type.
package net.minecraft.core.component;

public final class DataComponentType<T> {
    public static <T> DataComponentType<T> builder() {
        return new DataComponentType<>();
    }

    /**
     * The codec is ignored; Minecraft stores it.
     */
    public DataComponentType<T> persistent(Object codec) {
        return this;
    }

    public DataComponentType<T> networkSynchronized(Object codec) {
        return this;
    }

    public DataComponentType<T> build() {
        return this;
    }
}
