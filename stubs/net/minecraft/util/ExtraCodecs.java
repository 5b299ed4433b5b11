// Stand-in for Minecraft's extra codecs.
package net.minecraft.util;

public final class ExtraCodecs {
    public static final Object NON_NEGATIVE_INT = "NON_NEGATIVE_INT";
}
