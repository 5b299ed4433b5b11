// Stand-in for Minecraft's block position.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {
    public BlockPos offset(int x, int y, int z) {
        return new BlockPos(this.x + x, this.y + y, this.z + z);
    }

    public BlockPos relative(Direction direction, int distance) {
        return offset(direction.x * distance, direction.y * distance, direction.z * distance);
    }

    public BlockPos immutable() {
        return this;
    }
}
