// Stand-in for Minecraft's level; the stand-in is the server side only.
package net.minecraft.world.level;

public abstract class Level {
    public boolean isClientSide() {
        return false;
    }
}
