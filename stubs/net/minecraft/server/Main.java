// Stand-in for the host's start and Fabric Loader's mod loading.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.api.ModInitializer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public final class Main {
    /**
     * Fabric Loader would start every listed main entrypoint, not just one.
     */
    public static String loadMod() throws Exception {
        Map<String, String> mod = read("fabric.mod.json");
        Component.LANGUAGE.putAll(read("assets/" + mod.get("id") + "/lang/en_us.json"));
        ((ModInitializer) Class.forName(mod.get("main")).getDeclaredConstructor().newInstance()).onInitialize();
        return mod.get("id");
    }

    /**
     * Unlike Minecraft's server entry, this starts no server. args[0] names a mod item, and
     * args[1] is creative or not. Each later argument is either a face name, hit four blocks out
     * on that side, or crouch, a crouched hit on 0 4 0 from above.
     */
    public static void main(String[] args) throws Exception {
        String id = loadMod();
        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(Identifier.fromNamespaceAndPath(id, "hammers"));
        System.out.println("Tab: " + tab.getDisplayName().getString());
        System.out.println("Icon: " + tab.getIconItem().getItem().getName().getString());
        tab.getDisplayItems().forEach(item -> System.out.println("  " + item.getName().getString()));

        ServerLevel level = new ServerLevel();
        List<BlockPos> cube = fillCube(level);
        ServerPlayer player = new ServerPlayer(level, args[1].equals("creative"));
        player.mainHand = new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.fromNamespaceAndPath(id, args[0])));

        for (int i = 2; i < args.length; i++) {
            player.crouching = args[i].equals("crouch");
            Direction face = player.crouching ? Direction.UP : Direction.valueOf(args[i].toUpperCase());
            System.out.println(args[i] + ": " + player.gameMode.handleBlockBreakAction(new BlockPos(0, 0, 0).relative(face, 4), face));
            player.overlayMessages.forEach(message -> System.out.println("  " + message.getString()));
            player.overlayMessages.clear();
            System.out.println("  " + cube.stream().filter(pos -> level.getBlockState(pos).isAir()).count() + " blocks gone");
        }
    }

    // A 9x9x9 stone cube centred on 0 0 0.
    public static List<BlockPos> fillCube(ServerLevel level) {
        List<BlockPos> cube = new ArrayList<>();
        for (int x = -4; x <= 4; x++) {
            for (int y = -4; y <= 4; y++) {
                for (int z = -4; z <= 4; z++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    cube.add(pos);
                    level.setBlock(pos, BlockState.STONE, null);
                }
            }
        }
        return cube;
    }

    // Each "key": "text" of a flat JSON file; for an entrypoint list, its first class.
    private static Map<String, String> read(String resource) throws Exception {
        Matcher matcher = Pattern.compile("\"([^\"]+)\"\\s*:\\s*\\[?\\s*\"([^\"]*)\"")
                .matcher(new String(ClassLoader.getSystemResourceAsStream(resource).readAllBytes()));
        Map<String, String> values = new HashMap<>();
        while (matcher.find()) {
            values.put(matcher.group(1), matcher.group(2));
        }
        return values;
    }
}
