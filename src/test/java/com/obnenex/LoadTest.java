/*
 * Starts the client game and checks everything loading the mod registers: the three entity types
 * and their attributes and spawn rules, the mod's items in order and the creative tabs they land
 * in, two menu types, a network channel with three messages, the carry key, and the client's menu
 * screens and entity renderers. assertCommonParts holds the checks that do not depend on the
 * client and only reads the registries.
 */
package com.obnenex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obnenex.client.ModKeys;
import com.obnenex.entity.CompanionEntity;
import com.obnenex.entity.CompanionType;
import com.obnenex.entity.ModEntities;
import com.obnenex.item.ModItems;
import com.obnenex.menu.ModMenus;
import com.obnenex.network.ModNetwork;

import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;
import standin.Game;

/** J1 on the client: loading fills the registries, and the client parts are registered too. */
class LoadTest {

    static void assertCommonParts() {
        // Registration order is part of the check: evil light skin, ABG, then snow bunny, matching
        // CompanionType order.
        assertEquals(List.of("obnenex:evil_light_skin", "obnenex:abg", "obnenex:snow_bunny"),
                ForgeRegistries.ENTITY_TYPES.getValues().stream().map(t -> ForgeRegistries.ENTITY_TYPES.getKey(t).toString()).toList());
        // Only items in the obnenex namespace are kept; boosters come first in the registry, ahead
        // of the three eggs.
        assertEquals(List.of("height_boosters", "evil_light_skin_spawn_egg", "abg_spawn_egg", "snow_bunny_spawn_egg"),
                ForgeRegistries.ITEMS.getValues().stream().map(ForgeRegistries.ITEMS::getKey)
                        .filter(k -> k.getNamespace().equals("obnenex")).map(ResourceLocation::getPath).toList());
        // The mod's own tab lists the eggs first and the boosters last, one of each, reversing
        // registry order.
        assertEquals("[1 Evil Light Skin Spawn Egg, 1 ABG Spawn Egg, 1 Snow Bunny Spawn Egg, 1 Height Boosters]",
                ModItems.OBNENEX_TAB.get().displayItems.toString());
        assertEquals("Obnenex", ModItems.OBNENEX_TAB.get().getDisplayName().getString());
        // One vanilla tab gets exactly the three eggs and another gets only the boosters.
        assertEquals("[1 Evil Light Skin Spawn Egg, 1 ABG Spawn Egg, 1 Snow Bunny Spawn Egg]",
                CreativeModeTabs.VANILLA.get(CreativeModeTabs.f_256731_).displayItems.toString());
        assertEquals(List.of(ModItems.HEIGHT_BOOSTERS.get()),
                CreativeModeTabs.VANILLA.get(CreativeModeTabs.f_256797_).displayItems.stream().map(ItemStack::m_41720_).toList());
        // These are the only two menu types in the registry.
        assertEquals(2, ForgeRegistries.MENU_TYPES.getValues().size());
        assertTrue(ModMenus.COMPANION.isPresent() && ModMenus.TAME_TRADE.isPresent());
        assertEquals("obnenex:main", ModNetwork.CHANNEL.getName().toString());
        // The channel carries exactly three message types.
        assertEquals(3, ModNetwork.CHANNEL.getMessages().size());
        List<RegistryObject<EntityType<CompanionEntity>>> types = List.of(ModEntities.EVIL_LIGHT_SKIN, ModEntities.ABG, ModEntities.SNOW_BUNNY);
        for (int i = 0; i < 3; i++) {
            // Pairs each kind with an entity type by position, so CompanionType's declaration
            // order must match the list above.
            CompanionType kind = CompanionType.values()[i];
            AttributeSupplier attributes = DefaultAttributes.getSupplier(types.get(i).get());
            // Health, speed, damage and armor defaults must equal the kind's own fields.
            assertEquals(List.of(kind.health, kind.speed, kind.damage, kind.armor), List.of(attributes.getValue(Attributes.f_22276_),
                    attributes.getValue(Attributes.f_22279_), attributes.getValue(Attributes.f_22281_), attributes.getValue(Attributes.f_22284_)));
            assertTrue(SpawnPlacements.hasRule(types.get(i).get()));
        }
    }

    @Test
    void clientLoadsEverything() {
        Game game = Game.start(Dist.CLIENT);
        assertEquals(List.of("obnenex"), game.mods);
        assertCommonParts();
        // The carry binding is the only key mapping registered, on code 72, the same value
        // ClientTest presses.
        assertEquals(List.of(ModKeys.CARRY), KeyMapping.REGISTERED);
        assertEquals(72, ModKeys.CARRY.getKey());
        assertTrue(MenuScreens.has(ModMenus.COMPANION.get()) && MenuScreens.has(ModMenus.TAME_TRADE.get()));
        assertTrue(EntityRenderers.has(ModEntities.EVIL_LIGHT_SKIN.get()) && EntityRenderers.has(ModEntities.ABG.get())
                && EntityRenderers.has(ModEntities.SNOW_BUNNY.get()));
    }
}
