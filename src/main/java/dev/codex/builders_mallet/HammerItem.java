/*
 * Makes a pickaxe-like item break an area: when a player holding a hammer breaks a
 * pickaxe-mineable block on the server, nearby mineable blocks in a box aligned to the struck face
 * are destroyed too. The attack callback records, per player, the block and face hit in LAST_HIT.
 * When the player is crouching with a customizable tier, the attack callback instead advances the
 * shape profile stored on the stack. The break callback consumes that record to orient the box.
 * The box is one of five presets for customizable tiers, or 3 by 3 by the tier depth otherwise,
 * and BREAKING_AREA keeps the nested breaks from starting new areas.
 */
package dev.codex.builders_mallet;

import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ToolMaterial;
import net.minecraft.world.level.block.state.BlockState;

public final class HammerItem extends Item {
    /**
     * Width, height and depth presets, picked by the stack's PROFILE index; for example, index 3
     * is a single 3 by 3 layer.
     */
    private static final Shape[] CUSTOM_SHAPES = new Shape[] {
            new Shape(3, 3, 3),
            new Shape(5, 5, 3),
            new Shape(5, 5, 5),
            new Shape(3, 3, 1),
            new Shape(5, 5, 1)
    };
    /**
     * For each player, the block and face last attacked on the server. The break
     * handler consumes it.
     */
    private static final Map<UUID, LastHit> LAST_HIT = new ConcurrentHashMap<>();
    /**
     * Players whose area break is running; the entry is added before the loops and removed in
     * finally.
     */
    private static final Set<UUID> BREAKING_AREA = ConcurrentHashMap.newKeySet();

    private final Tier tier;

    public HammerItem(ToolMaterial material, Tier tier, Properties properties) {
        // Gives the item pickaxe mining for the material, with an attack damage bonus of 2 and an
        // attack speed modifier of -3.1.
        super(properties.pickaxe(material, 2.0F, -3.1F));
        this.tier = tier;
    }

    public static void registerEvents() {
        AttackBlockCallback.EVENT.register((player, level, hand, pos, face) -> {
            ItemStack stack = player.getItemInHand(hand);
            if (!(stack.getItem() instanceof HammerItem hammer)) {
                return InteractionResult.PASS;
            }
            // Stone hammers act only in creative mode and the other tiers only outside it; FAIL
            // stops the attack in the other mode.
            if (hammer.tier == Tier.STONE && !player.isCreative()) {
                return InteractionResult.FAIL;
            }
            if (hammer.tier != Tier.STONE && player.isCreative()) {
                return InteractionResult.FAIL;
            }

            // Crouch-attacking with stone or netherite cycles the profile instead of mining; only
            // the server changes the stack, while both sides return SUCCESS so the block is not
            // attacked.
            if (player.isCrouching() && hammer.tier.isCustomizable()) {
                if (!level.isClientSide()) {
                    hammer.cycleProfile(stack, player);
                }
                return InteractionResult.SUCCESS;
            }

            // Remember the clicked face so the area break can be oriented to it
            if (!level.isClientSide()
                    && level instanceof ServerLevel
                    && player instanceof ServerPlayer serverPlayer
                    && (serverPlayer.gameMode.isSurvival() || player.isCreative())) {
                // immutable() keeps the stored position from changing if the caller reuses a
                // mutable one.
                LAST_HIT.put(player.getUUID(), new LastHit(pos.immutable(), face));
            }
            return InteractionResult.PASS;
        });

        PlayerBlockBreakEvents.AFTER.register((level, player, pos, state, blockEntity) -> {
            if (!(level instanceof ServerLevel serverLevel)
                    || !(player instanceof ServerPlayer serverPlayer)) {
                return;
            }

            ItemStack held = serverPlayer.getMainHandItem();
            if (!(held.getItem() instanceof HammerItem hammer)) {
                return;
            }
            // Repeats the mode rules of the attack callback: stone needs creative, and other tiers
            // need survival game mode.
            if (hammer.tier == Tier.STONE && !serverPlayer.isCreative()) {
                return;
            }
            if (hammer.tier != Tier.STONE && !serverPlayer.gameMode.isSurvival()) {
                return;
            }
            // A block with a block entity is never the origin of an area break.
            if (!state.is(BlockTags.MINEABLE_WITH_PICKAXE) || blockEntity != null) {
                return;
            }

            // Guards against re-entry, since destroyBlock fires this event again
            UUID uuid = serverPlayer.getUUID();
            if (!BREAKING_AREA.add(uuid)) {
                return;
            }

            try {
                LastHit hit = LAST_HIT.remove(uuid);
                // Uses the recorded face only when it belongs to this block; otherwise it uses the
                // face pointing back toward the player, opposite the direction the player is
                // looking.
                Direction face = hit != null && hit.pos().equals(pos)
                        ? hit.face()
                        : serverPlayer.getDirection().getOpposite();
                Shape shape = hammer.shape(serverPlayer.getMainHandItem());
                Direction inward = face.getOpposite();

                // Depth 0 is the layer that holds the broken block; with width 5, horizontal runs
                // from -2 to 2, so odd sizes stay centred on it.
                for (int depth = 0; depth < shape.depth(); depth++) {
                    for (int horizontal = -shape.width() / 2; horizontal <= shape.width() / 2; horizontal++) {
                        for (int vertical = -shape.height() / 2; vertical <= shape.height() / 2; vertical++) {
                            BlockPos target = offsetOnFace(pos, face, inward, horizontal, vertical, depth);
                            // Skips the origin, which is already broken, and any target whose
                            // chunk is not loaded.
                            if (target.equals(pos) || !serverLevel.hasChunkAt(target)) {
                                continue;
                            }

                            BlockState targetState = serverLevel.getBlockState(target);
                            if (targetState.isAir()
                                    || !targetState.is(BlockTags.MINEABLE_WITH_PICKAXE)
                                    || serverLevel.getBlockEntity(target) != null) {
                                continue;
                            }
                            // destroyBlock breaks as the player and fires the after-break event
                            // again; the BREAKING_AREA entry makes that nested call return early.
                            serverPlayer.gameMode.destroyBlock(target);
                        }
                    }
                }
            } finally {
                BREAKING_AREA.remove(uuid);
            }
        });
    }

    // Maps a position in the plane of the hit face to world coordinates, then moves it inward by depth
    private static BlockPos offsetOnFace(
            BlockPos center,
            Direction face,
            Direction inward,
            int horizontal,
            int vertical,
            int depth
    ) {
        // Y faces spread over x and z, X faces over z and y, and Z faces over x and y. Example:
        // face UP at (10, 64, 10), with horizontal -1, vertical 1 and depth 1, gives (9, 64, 11),
        // then one step down to (9, 63, 11).
        BlockPos base = switch (face.getAxis()) {
            case Y -> center.offset(horizontal, 0, vertical);
            case X -> center.offset(0, vertical, horizontal);
            case Z -> center.offset(horizontal, vertical, 0);
        };
        return base.relative(inward, depth);
    }

    private Shape shape(ItemStack stack) {
        if (this.tier.isCustomizable()) {
            // floorMod keeps any stored value in range; for example, a profile of 7 picks index 2,
            // which is 5 by 5 by 5.
            int index = Math.floorMod(
                    stack.getOrDefault(BuildersMallet.PROFILE, this.tier.defaultProfile()),
                    CUSTOM_SHAPES.length
            );
            return CUSTOM_SHAPES[index];
        }
        // Fixed tiers always use a 3 by 3 face and vary only depth: 1 for iron, 2 for gold and 3
        // for diamond.
        return new Shape(3, 3, this.tier.defaultDepth);
    }

    private void cycleProfile(ItemStack stack, Player player) {
        int current = Math.floorMod(
                stack.getOrDefault(BuildersMallet.PROFILE, this.tier.defaultProfile()),
                CUSTOM_SHAPES.length
        );
        // Wraps after the last preset, so index 4 becomes 0.
        int next = (current + 1) % CUSTOM_SHAPES.length;
        stack.set(BuildersMallet.PROFILE, next);

        Shape shape = CUSTOM_SHAPES[next];
        // Shows the new dimensions as an overlay message, passing width, height and depth as
        // arguments of the translation.
        player.sendOverlayMessage(Component.translatable(
                "message.builders_mallet.profile",
                shape.width(),
                shape.height(),
                shape.depth()
        ));
    }

    /**
     * defaultDepth is read only for non-customizable tiers and defaultProfile only for
     * customizable ones, so the -1 profiles of iron, gold and diamond are never used.
     */
    public enum Tier {
        STONE(1, 3, true),
        IRON(1, -1, false),
        GOLD(2, -1, false),
        DIAMOND(3, -1, false),
        NETHERITE(3, 0, true);

        private final int defaultDepth;
        private final int defaultProfile;
        private final boolean customizable;

        Tier(int defaultDepth, int defaultProfile, boolean customizable) {
            this.defaultDepth = defaultDepth;
            this.defaultProfile = defaultProfile;
            this.customizable = customizable;
        }

        public boolean isCustomizable() {
            return this.customizable;
        }

        public int defaultProfile() {
            return this.defaultProfile;
        }
    }

    private record Shape(int width, int height, int depth) {
    }

    /**
     * Block and face from the player's last server-side attack; the break handler uses the face
     * only when pos matches the broken block.
     */
    private record LastHit(BlockPos pos, Direction face) {
    }
}
