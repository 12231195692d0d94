package com.obnenex;

import com.obnenex.entity.ModEntities;
import com.obnenex.item.ModItems;
import com.obnenex.menu.ModMenus;
import com.obnenex.network.ModNetwork;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * Starts the mod: its registers and listeners go on the mod bus, and the network channel gets its
 * packets.
 */
@Mod("obnenex")
public class ObnenexMod {

    public ObnenexMod() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModEntities.ENTITY_TYPES.register(modBus);
        ModItems.ITEMS.register(modBus);
        ModItems.TABS.register(modBus);
        ModMenus.MENUS.register(modBus);
        modBus.addListener(ModEntities::registerAttributes);
        modBus.addListener(ModEntities::registerSpawnPlacements);
        modBus.addListener(ModItems::addToCreativeTabs);
        ModNetwork.register();
    }
}
