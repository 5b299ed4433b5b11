// Stand-in for Minecraft's block entity, such as a chest's contents.
package net.minecraft.world.level.block.entity;

public final class BlockEntity {
}
