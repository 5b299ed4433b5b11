// Stand-in for Minecraft's server-side player.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;

public final class ServerPlayer extends Player {
    public final ServerPlayerGameMode gameMode;

    /**
     * A creative flag, not Minecraft's four modes.
     */
    public ServerPlayer(ServerLevel level, boolean creative) {
        this.gameMode = new ServerPlayerGameMode(level, this, creative);
    }

    @Override
    public boolean isCreative() {
        return !this.gameMode.isSurvival();
    }
}
