// Stand-in for Minecraft's player.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

public abstract class Player {
    public final List<Component> overlayMessages = new ArrayList<>();
    public ItemStack mainHand;
    public boolean crouching;
    public Direction facing = Direction.NORTH;
    private final UUID uuid = UUID.randomUUID();

    /**
     * The hand is ignored; Minecraft returns the off-hand stack for OFF_HAND.
     */
    public ItemStack getItemInHand(InteractionHand hand) {
        return this.mainHand;
    }

    public ItemStack getMainHandItem() {
        return this.mainHand;
    }

    public boolean isCrouching() {
        return this.crouching;
    }

    public UUID getUUID() {
        return this.uuid;
    }

    public Direction getDirection() {
        return this.facing;
    }

    public void sendOverlayMessage(Component message) {
        this.overlayMessages.add(message);
    }

    public abstract boolean isCreative();
}
