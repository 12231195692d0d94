// Stand-in for Forge.
package net.minecraftforge.registries;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;

public final class ForgeRegistries {
    public static final IForgeRegistry<Item> ITEMS = create("item");
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = create("entity_type");
    public static final IForgeRegistry<MenuType<?>> MENU_TYPES = create("menu");
    public static final IForgeRegistry<CreativeModeTab> CREATIVE_MODE_TABS = new ForgeRegistry<>(Registries.f_279569_);
    /** In the order the loader fills them. */
    public static final List<IForgeRegistry<?>> ALL = List.of(ITEMS, ENTITY_TYPES, MENU_TYPES, CREATIVE_MODE_TABS);

    private ForgeRegistries() {
    }

    private static <V> IForgeRegistry<V> create(String name) {
        return new ForgeRegistry<>(ResourceKey.createRegistryKey(new ResourceLocation(name)));
    }

    @SuppressWarnings("unchecked")
    public static <V> IForgeRegistry<V> get(ResourceKey<? extends Registry<V>> key) {
        // Only these four registries exist here, unlike Forge; any other key throws
        // NoSuchElementException.
        return (IForgeRegistry<V>) ALL.stream().filter(r -> r.getRegistryKey().equals(key)).findFirst().orElseThrow();
    }
}
