/*
 * Registers, when the class loads, a saved and network-synchronized integer component that holds a
 * hammer's shape profile, plus five hammer items, each built from a tool material, a tier and a
 * durability. The mod loader then calls onInitialize, which hooks the hammer's attack and break
 * events and registers the creative tab that lists these items.
 */
package dev.codex.builders_mallet;

import net.fabricmc.api.ModInitializer;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.ExtraCodecs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ToolMaterial;

public final class BuildersMallet implements ModInitializer {
    public static final String MOD_ID = "builders_mallet";

    /**
     * Declared above the hammer fields on purpose: static initializers run in textual order, and
     * register reads PROFILE for customizable tiers, so moving it below them would pass a null
     * component type. Saved values must be zero or greater.
     */
    public static final DataComponentType<Integer> PROFILE = Registry.register(
            BuiltInRegistries.DATA_COMPONENT_TYPE,
            id("profile"),
            DataComponentType.<Integer>builder()
                    .persistent(ExtraCodecs.NON_NEGATIVE_INT)
                    .networkSynchronized(ByteBufCodecs.VAR_INT)
                    .build());

    public static final Item STONE_HAMMER = register("stone_hammer", ToolMaterial.STONE, HammerItem.Tier.STONE, 131);
    public static final Item IRON_HAMMER = register("iron_hammer", ToolMaterial.IRON, HammerItem.Tier.IRON, 250);
    public static final Item GOLD_HAMMER = register("gold_hammer", ToolMaterial.GOLD, HammerItem.Tier.GOLD, 32);
    public static final Item DIAMOND_HAMMER = register("diamond_hammer", ToolMaterial.DIAMOND, HammerItem.Tier.DIAMOND, 1561);
    public static final Item NETHERITE_HAMMER = register("netherite_hammer", ToolMaterial.NETHERITE, HammerItem.Tier.NETHERITE, 2031);

    @Override
    public void onInitialize() {
        HammerItem.registerEvents();
        ModItems.registerCreativeTab();
    }

    private static Item register(String name, ToolMaterial material, HammerItem.Tier tier, int durability) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, id(name));
        Item.Properties properties = new Item.Properties().setId(key).durability(durability);
        // Only customizable tiers (stone and netherite) get a stored profile, seeded from the tier
        // default: index 3 for stone and 0 for netherite.
        if (tier.isCustomizable()) {
            properties.component(PROFILE, tier.defaultProfile());
        }

        Item hammer = new HammerItem(material, tier, properties);
        return Registry.register(BuiltInRegistries.ITEM, key, hammer);
    }

    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }
}
