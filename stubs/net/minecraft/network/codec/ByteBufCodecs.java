// Stand-in for Minecraft's network codecs: a named constant only.
package net.minecraft.network.codec;

public final class ByteBufCodecs {
    public static final Object VAR_INT = "VAR_INT";

    private ByteBufCodecs() {
    }
}
