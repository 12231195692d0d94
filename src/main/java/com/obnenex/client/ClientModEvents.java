/*
 * Client setup on the mod bus. It binds the companion and tame-trade menu types to their screens,
 * registers the carry key and gives each of the three companion entity types a CompanionRenderer
 * with its own skin name. Forge runs these handlers while the mod loads.
 */
package com.obnenex.client;

import com.obnenex.entity.ModEntities;
import com.obnenex.menu.ModMenus;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "obnenex", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ClientModEvents {

    private ClientModEvents() {
    }

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // Screen binding goes through enqueueWork so it runs on the main thread rather than the
        // parallel setup thread.
        event.enqueueWork(() -> {
            MenuScreens.m_96206_(ModMenus.COMPANION.get(),
                    (menu, playerInv, title) -> new CompanionScreen(menu, playerInv, title));
            MenuScreens.m_96206_(ModMenus.TAME_TRADE.get(),
                    (menu, playerInv, title) -> new TameTradeScreen(menu, playerInv, title));
        });
    }

    @SubscribeEvent
    public static void registerKeys(RegisterKeyMappingsEvent event) {
        event.register(ModKeys.CARRY);
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // CompanionRenderer turns each skin string into textures/entity/<skin>.png under obnenex,
        // so every name needs a matching texture file.
        event.registerEntityRenderer(ModEntities.EVIL_LIGHT_SKIN.get(),
                ctx -> new CompanionRenderer(ctx, "evil_light_skin"));
        event.registerEntityRenderer(ModEntities.ABG.get(),
                ctx -> new CompanionRenderer(ctx, "abg"));
        event.registerEntityRenderer(ModEntities.SNOW_BUNNY.get(),
                ctx -> new CompanionRenderer(ctx, "snow_bunny"));
    }
}
