/*
 * Registers the mod's items and its own creative tab through two Forge deferred registers, ITEMS
 * and TABS. Each item is built lazily by a supplier lambda, so a RegistryObject such as
 * HEIGHT_BOOSTERS only resolves after registration has run. addToCreativeTabs handles tab-building
 * events and adds these items to two vanilla tabs chosen by tab key, while OBNENEX_TAB lists them
 * in the mod's own tab.
 */
package com.obnenex.item;

import com.obnenex.entity.ModEntities;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModItems {

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "obnenex");

    /**
     * Boots-type armor made from BoosterArmorMaterial; HeightUtil.wearingBoosters compares the
     * feet slot against this item to raise effective height.
     */
    public static final RegistryObject<Item> HEIGHT_BOOSTERS = ITEMS.register("height_boosters", () ->
            new ArmorItem(BoosterArmorMaterial.INSTANCE, ArmorItem.Type.BOOTS, new Item.Properties()));

    /**
     * The egg is handed the ModEntities registry object rather than a resolved entity type, so the
     * entity does not need to exist when this supplier runs.
     */
    public static final RegistryObject<Item> EVIL_LIGHT_SKIN_SPAWN_EGG = ITEMS.register(
            "evil_light_skin_spawn_egg", () -> new ForgeSpawnEggItem(
                    ModEntities.EVIL_LIGHT_SKIN, 0x5C3A24, 0x7A7A4A, new Item.Properties()));

    public static final RegistryObject<Item> ABG_SPAWN_EGG = ITEMS.register(
            "abg_spawn_egg", () -> new ForgeSpawnEggItem(
                    ModEntities.ABG, 0xF6B6C8, 0x1E1E24, new Item.Properties()));

    public static final RegistryObject<Item> SNOW_BUNNY_SPAWN_EGG = ITEMS.register(
            "snow_bunny_spawn_egg", () -> new ForgeSpawnEggItem(
                    ModEntities.SNOW_BUNNY, 0x8E2B3A, 0xF3D26E, new Item.Properties()));

    private ModItems() {}

    /**
     * Each event builds one tab, so the two key checks are independent and any other tab gets
     * nothing from here.
     */
    public static void addToCreativeTabs(BuildCreativeModeTabContentsEvent event) {
        if (event.getTabKey() == CreativeModeTabs.f_256731_) {
            event.accept(EVIL_LIGHT_SKIN_SPAWN_EGG);
            event.accept(ABG_SPAWN_EGG);
            event.accept(SNOW_BUNNY_SPAWN_EGG);
        }
        if (event.getTabKey() == CreativeModeTabs.f_256797_) {
            event.accept(HEIGHT_BOOSTERS);
        }
    }

    // The mod's own creative tab.
    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(
                    Registries.f_279569_, "obnenex");

    /**
     * The icon and contents are suppliers, so get() on the item registry objects runs only when
     * the tab is built, after the items are registered.
     */
    public static final RegistryObject<CreativeModeTab>
            OBNENEX_TAB = TABS.register("obnenex", () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.obnenex"))
                    .m_257737_(() -> new ItemStack(ModItems.EVIL_LIGHT_SKIN_SPAWN_EGG.get()))
                    .m_257501_((params, output) -> {
                        // A new item has to be added to this list by hand to appear in the mod's
                        // tab.
                        output.m_246326_(EVIL_LIGHT_SKIN_SPAWN_EGG.get());
                        output.m_246326_(ABG_SPAWN_EGG.get());
                        output.m_246326_(SNOW_BUNNY_SPAWN_EGG.get());
                        output.m_246326_(HEIGHT_BOOSTERS.get());
                    }).m_257652_());
}
