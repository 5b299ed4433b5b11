// Stand-in for Minecraft's level, server side only.
package net.minecraft.world.level;

public abstract class Level {
    public boolean isClientSide() {
        return false;
    }
}
