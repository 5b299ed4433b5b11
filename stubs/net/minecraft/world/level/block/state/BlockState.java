// Stand-in for Minecraft's block state.
package net.minecraft.world.level.block.state;

import java.util.Set;

import net.minecraft.resources.Identifier;
import net.minecraft.tags.BlockTags;

public record BlockState(String name, Set<Identifier> tags) {
    public static final BlockState AIR = new BlockState("air", Set.of());
    public static final BlockState STONE = new BlockState("stone", Set.of(BlockTags.MINEABLE_WITH_PICKAXE));
    public static final BlockState DIRT = new BlockState("dirt", Set.of());

    public boolean is(Identifier tag) {
        return this.tags.contains(tag);
    }

    /**
     * Only AIR counts; Minecraft also counts cave and void air.
     */
    public boolean isAir() {
        return this.equals(AIR);
    }
}
