// Stand-in for Minecraft's server level.
package net.minecraft.server.level;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public final class ServerLevel extends Level {
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final Set<BlockPos> unloadedChunks = new HashSet<>();

    public BlockState getBlockState(BlockPos pos) {
        return this.states.getOrDefault(pos, BlockState.AIR);
    }

    public BlockEntity getBlockEntity(BlockPos pos) {
        return this.blockEntities.get(pos);
    }

    /**
     * Minecraft's setBlock takes update flags here; this one takes the block entity to keep and
     * runs no block updates.
     */
    public void setBlock(BlockPos pos, BlockState state, BlockEntity blockEntity) {
        this.states.put(pos, state);
        this.blockEntities.put(pos, blockEntity);
    }

    public boolean hasChunkAt(BlockPos pos) {
        return !this.unloadedChunks.contains(chunk(pos));
    }

    public void unloadChunkAt(BlockPos pos) {
        this.unloadedChunks.add(chunk(pos));
    }

    private static BlockPos chunk(BlockPos pos) {
        return new BlockPos(pos.x() >> 4, 0, pos.z() >> 4);
    }
}
