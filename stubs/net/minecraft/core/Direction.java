// Stand-in for Minecraft's direction.
package net.minecraft.core;

public enum Direction {
    DOWN(Axis.Y, 0, -1, 0),
    UP(Axis.Y, 0, 1, 0),
    NORTH(Axis.Z, 0, 0, -1),
    SOUTH(Axis.Z, 0, 0, 1),
    WEST(Axis.X, -1, 0, 0),
    EAST(Axis.X, 1, 0, 0);

    final int x;
    final int y;
    final int z;
    private final Axis axis;

    Direction(Axis axis, int x, int y, int z) {
        this.axis = axis;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Axis getAxis() {
        return this.axis;
    }

    public Direction getOpposite() {
        // Opposites stand in pairs: DOWN/UP, NORTH/SOUTH, WEST/EAST.
        return values()[this.ordinal() ^ 1];
    }

    public enum Axis {
        X, Y, Z
    }
}
