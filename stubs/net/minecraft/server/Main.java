// Stand-in for the host's start: loads the mod as Fabric Loader does and lets one player act on a stone cube.
package net.minecraft.server;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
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
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public final class Main {
    private Main() {
    }

    // Reads fabric.mod.json, fills the language from the mod's lang file and runs the main entrypoint.
    public static String loadMod() throws ReflectiveOperationException, IOException {
        String mod = read("fabric.mod.json");
        String id = find(mod, "\"id\"\\s*:\\s*\"([^\"]+)\"");
        Matcher lang = Pattern.compile("\"([^\"]+)\"\\s*:\\s*\"([^\"]*)\"")
                .matcher(read("assets/" + id + "/lang/en_us.json"));
        while (lang.find()) {
            Component.LANGUAGE.put(lang.group(1), lang.group(2));
        }
        String entrypoint = find(mod, "\"main\"\\s*:\\s*\\[\\s*\"([^\"]+)\"");
        ((ModInitializer) Class.forName(entrypoint).getDeclaredConstructor().newInstance()).onInitialize();
        return id;
    }

    // Usage: <item> <survival|creative> <action>..., each action a face name or crouch.
    public static void main(String[] args) throws Exception {
        String id = loadMod();
        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(Identifier.fromNamespaceAndPath(id, "hammers"));
        System.out.println("Tab: " + tab.getDisplayName().getString());
        System.out.println("Icon: " + tab.getIconItem().getItem().getName().getString());
        for (Item item : tab.getDisplayItems()) {
            System.out.println("  " + item.getName().getString());
        }

        ServerLevel level = new ServerLevel();
        List<BlockPos> cube = new ArrayList<>();
        for (int x = -4; x <= 4; x++) {
            for (int y = -4; y <= 4; y++) {
                for (int z = -4; z <= 4; z++) {
                    cube.add(new BlockPos(x, y, z));
                    level.setBlock(new BlockPos(x, y, z), BlockState.STONE, null);
                }
            }
        }
        ServerPlayer player = new ServerPlayer(level, args[1].equals("creative"));
        player.mainHand = new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.fromNamespaceAndPath(id, args[0])));

        for (int i = 2; i < args.length; i++) {
            player.crouching = args[i].equals("crouch");
            Direction face = player.crouching ? Direction.UP : Direction.valueOf(args[i].toUpperCase(Locale.ROOT));
            // The centre block of that side of the cube.
            BlockPos pos = new BlockPos(0, 0, 0).relative(face, 4);
            System.out.println(args[i] + ": " + player.gameMode.handleBlockBreakAction(pos, face));
            for (Component message : player.overlayMessages) {
                System.out.println("  " + message.getString());
            }
            player.overlayMessages.clear();
            long gone = cube.stream().filter(block -> level.getBlockState(block).isAir()).count();
            System.out.println("  " + gone + " of " + cube.size() + " blocks gone");
        }
    }

    private static String read(String resource) throws IOException {
        try (InputStream in = Main.class.getClassLoader().getResourceAsStream(resource)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static String find(String text, String regex) {
        Matcher matcher = Pattern.compile(regex).matcher(text);
        matcher.find();
        return matcher.group(1);
    }
}
