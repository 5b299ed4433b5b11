// Stand-in for Minecraft's server level: blocks and block entities by position, air where none was set.
package net.minecraft.server.level;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public final class ServerLevel extends Level {
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final Set<List<Integer>> unloadedChunks = new HashSet<>();

    public BlockState getBlockState(BlockPos pos) {
        return this.states.getOrDefault(pos, BlockState.AIR);
    }

    public BlockEntity getBlockEntity(BlockPos pos) {
        return this.blockEntities.get(pos);
    }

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

    // A chunk is a 16x16 column.
    private static List<Integer> chunk(BlockPos pos) {
        return List.of(pos.x() >> 4, pos.z() >> 4);
    }
}
