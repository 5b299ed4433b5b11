// Stand-in for Minecraft's player game mode.
package net.minecraft.server.level;

import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public final class ServerPlayerGameMode {
    private final ServerLevel level;
    private final ServerPlayer player;
    private final boolean creative;

    ServerPlayerGameMode(ServerLevel level, ServerPlayer player, boolean creative) {
        this.level = level;
        this.player = player;
        this.creative = creative;
    }

    public boolean isSurvival() {
        return !this.creative;
    }

    /**
     * Drops no items, even in survival, unlike Minecraft.
     */
    public boolean destroyBlock(BlockPos pos) {
        BlockState state = this.level.getBlockState(pos);
        if (state.isAir()) {
            return false;
        }
        BlockEntity blockEntity = this.level.getBlockEntity(pos);
        this.level.setBlock(pos, BlockState.AIR, null);
        PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(this.level, this.player, pos, state, blockEntity);
        return true;
    }

    /**
     * In survival Minecraft mines over time unless the block breaks instantly; here a PASS breaks
     * it at once.
     */
    public InteractionResult handleBlockBreakAction(BlockPos pos, Direction face) {
        InteractionResult result = AttackBlockCallback.EVENT.invoker()
                .interact(this.player, this.level, InteractionHand.MAIN_HAND, pos, face);
        if (result == InteractionResult.PASS) {
            destroyBlock(pos);
        }
        return result;
    }
}
