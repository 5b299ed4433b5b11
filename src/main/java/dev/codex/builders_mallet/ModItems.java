/*
 * Builds a creative inventory tab, with an iron hammer icon and a translatable title, that lists
 * the five hammers in tier order from stone to netherite. registerCreativeTab, called from the mod
 * initializer, registers the tab under the mod's hammers key.
 */
package dev.codex.builders_mallet;

import net.fabricmc.fabric.api.creativetab.v1.FabricCreativeModeTab;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

public final class ModItems {
    private static final ResourceKey<CreativeModeTab> BUILDERS_MALLETS_KEY = ResourceKey.create(
            BuiltInRegistries.CREATIVE_MODE_TAB.key(),
            BuildersMallet.id("hammers")
    );
    private static final CreativeModeTab BUILDERS_MALLETS_TAB = FabricCreativeModeTab.builder()
            .icon(() -> new ItemStack(BuildersMallet.IRON_HAMMER))
            .title(Component.translatable("itemGroup.builders_mallets"))
            .displayItems((parameters, output) -> {
                // Items appear in the tab in the order they are accepted here.
                output.accept(BuildersMallet.STONE_HAMMER);
                output.accept(BuildersMallet.IRON_HAMMER);
                output.accept(BuildersMallet.GOLD_HAMMER);
                output.accept(BuildersMallet.DIAMOND_HAMMER);
                output.accept(BuildersMallet.NETHERITE_HAMMER);
            })
            .build();

    private ModItems() {
    }

    public static void registerCreativeTab() {
        // Called once from onInitialize, which binds the prebuilt tab to its key.
        Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB, BUILDERS_MALLETS_KEY, BUILDERS_MALLETS_TAB);
    }
}
