// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> f_256797_ = key("combat");
    public static final ResourceKey<CreativeModeTab> f_256731_ = key("spawn_eggs");
    /** The vanilla tabs the stand-in has; they hold only what mods add to them. */
    public static final Map<ResourceKey<CreativeModeTab>, CreativeModeTab> VANILLA = new LinkedHashMap<>(Map.of(
            f_256797_, CreativeModeTab.builder().m_257941_(Component.m_237113_("Combat")).m_257652_(),
            f_256731_, CreativeModeTab.builder().m_257941_(Component.m_237113_("Spawn Eggs")).m_257652_()));

    private CreativeModeTabs() {
    }

    private static ResourceKey<CreativeModeTab> key(String name) {
        return ResourceKey.create(Registries.f_279569_, new ResourceLocation(name));
    }
}
