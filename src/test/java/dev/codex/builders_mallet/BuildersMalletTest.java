/*
 * Tests the hammers of the mod that Main.loadMod loads, by driving the stub server. Each test gets
 * a fresh ServerLevel holding a 9x9x9 stone cube from -4 to 4. It hits blocks through
 * ServerPlayerGameMode.handleBlockBreakAction, which runs the attack callback and breaks only the
 * hit block on PASS. It then checks the whole cube with assertGone against a predicate of the
 * positions expected to be air.
 */
package dev.codex.builders_mallet;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.Main;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class BuildersMalletTest {
    private static final BlockPos TOP = new BlockPos(0, 4, 0);

    /**
     * JUnit's default per-method lifecycle rebuilds the level and cube for every test, while the
     * registries and language that loadMod fills are static and loaded once.
     */
    private final ServerLevel level = new ServerLevel();
    private final List<BlockPos> cube = Main.fillCube(this.level);

    @BeforeAll
    static void loadMod() throws Exception {
        Main.loadMod();
    }

    @Test
    void creativeTabListsTheHammersAsText() {
        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(BuildersMallet.id("hammers"));
        assertEquals("Builder's Mallets", tab.getDisplayName().getString());
        assertEquals(BuildersMallet.IRON_HAMMER, tab.getIconItem().getItem());
        assertEquals(List.of("Stone Hammer", "Iron Hammer", "Gold Hammer", "Diamond Hammer", "Netherite Hammer"),
                tab.getDisplayItems().stream().map(item -> item.getName().getString()).toList());
    }

    @Test
    void goldHammerBreaksTwoLayersIntoTheHitFace() {
        // A hit on the EAST face of x 4 reaches west into the cube: x 4 and 3, with y and z from
        // -1 to 1.
        hit(BuildersMallet.GOLD_HAMMER, false, new BlockPos(4, 0, 0), Direction.EAST);
        assertGone(pos -> pos.x() >= 3 && Math.abs(pos.y()) <= 1 && Math.abs(pos.z()) <= 1);
    }

    @Test
    void crouchAttackCyclesTheNetheriteShape() {
        ServerPlayer player = player(BuildersMallet.NETHERITE_HAMMER, false);
        player.crouching = true;
        // Crouching makes the hit a shape change: SUCCESS is not PASS, so the game mode destroys
        // nothing, and the new shape comes as an overlay message.
        assertEquals(InteractionResult.SUCCESS, player.gameMode.handleBlockBreakAction(TOP, Direction.UP));
        assertGone(pos -> false);
        assertEquals("Shape: 5x5x3", player.overlayMessages.get(0).getString());
        player.crouching = false;
        player.gameMode.handleBlockBreakAction(TOP, Direction.UP);
        // The box now goes down from TOP: y 4, 3 and 2, with x and z from -2 to 2.
        assertGone(pos -> pos.y() >= 2 && Math.abs(pos.x()) <= 2 && Math.abs(pos.z()) <= 2);
    }

    @Test
    void gameModeDecidesWhichHammerWorks() {
        // Stone fails in survival and diamond in creative; a FAIL skips destroyBlock, so even the
        // hit block stays.
        assertEquals(InteractionResult.FAIL, hit(BuildersMallet.STONE_HAMMER, false, TOP, Direction.UP));
        assertEquals(InteractionResult.FAIL, hit(BuildersMallet.DIAMOND_HAMMER, true, TOP, Direction.UP));
        assertGone(pos -> false);

        // Creative records the hit face too: the box lies on it, not across the facing.
        ServerPlayer player = player(BuildersMallet.STONE_HAMMER, true);
        player.facing = Direction.EAST;
        player.gameMode.handleBlockBreakAction(new BlockPos(0, 0, 0), Direction.UP);
        assertGone(pos -> pos.y() == 0 && Math.abs(pos.x()) <= 1 && Math.abs(pos.z()) <= 1);
    }

    @Test
    void areaBreakLeavesOtherBlocksStanding() {
        BlockPos dirt = new BlockPos(1, 4, 1);
        BlockPos chest = new BlockPos(1, 4, 0);
        this.level.setBlock(dirt, BlockState.DIRT, null);
        this.level.setBlock(chest, BlockState.STONE, new BlockEntity());
        // Unloads x -16..-1, z 0..15.
        this.level.unloadChunkAt(new BlockPos(-1, 0, 0));
        // Of the nine top-layer blocks round TOP, five go and four stay: the dirt, the
        // block-entity stone, and the two at x -1 with z 0 and 1, which are in the unloaded chunk.
        // The block at -1 4 -1 lies in chunk z -1, so it goes.
        hit(BuildersMallet.IRON_HAMMER, false, TOP, Direction.UP);
        Set<BlockPos> standing = Set.of(dirt, chest, new BlockPos(-1, 4, 0), new BlockPos(-1, 4, 1));
        Predicate<BlockPos> broken = pos -> pos.y() == 4 && Math.abs(pos.x()) <= 1 && Math.abs(pos.z()) <= 1
                && !standing.contains(pos);
        assertGone(broken);

        // Dirt, or any block broken with another item, goes alone.
        BlockPos bottom = new BlockPos(0, -4, 0);
        hit(BuildersMallet.IRON_HAMMER, false, dirt, Direction.UP);
        hit(new Item(new Item.Properties()), false, bottom, Direction.DOWN);
        assertGone(broken.or(dirt::equals).or(bottom::equals));
    }

    /**
     * A new player per call, un-crouched and facing NORTH by the Player defaults.
     */
    private ServerPlayer player(Item item, boolean creative) {
        ServerPlayer player = new ServerPlayer(this.level, creative);
        player.mainHand = new ItemStack(item);
        return player;
    }

    private InteractionResult hit(Item item, boolean creative, BlockPos pos, Direction face) {
        return player(item, creative).gameMode.handleBlockBreakAction(pos, face);
    }

    /**
     * Checks both ways, so an extra break fails as well as a missing one; pos -> false means the
     * cube must be whole.
     */
    private void assertGone(Predicate<BlockPos> gone) {
        for (BlockPos pos : this.cube) {
            assertEquals(gone.test(pos), this.level.getBlockState(pos).isAir(), pos::toString);
        }
    }
}
