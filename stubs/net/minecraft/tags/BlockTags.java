// Stand-in for Minecraft's block tags.
package net.minecraft.tags;

import net.minecraft.resources.Identifier;

public final class BlockTags {
    public static final Identifier MINEABLE_WITH_PICKAXE = Identifier.fromNamespaceAndPath("minecraft", "mineable/pickaxe");
}
