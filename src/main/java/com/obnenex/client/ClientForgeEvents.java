/*
 * Sends carry-key presses to the server and draws a height and rank readout over the player's
 * inventory screen. Both handlers read the client Minecraft instance and stop while f_91074_ is
 * null. The tick handler acts once per tick and sends one CarryKeyPacket per press, and the render
 * handler acts only when the screen is an InventoryScreen.
 */
package com.obnenex.client;

import com.obnenex.height.HeightUtil;
import com.obnenex.network.CarryKeyPacket;
import com.obnenex.network.ModNetwork;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "obnenex", value = Dist.CLIENT)
public final class ClientForgeEvents {

    private ClientForgeEvents() {
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Client ticks fire in two phases; acting only at END polls the key once per tick.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) {
            return;
        }
        // Each pass handles one press, so two presses in one tick send two packets; a null
        // f_91076_ is sent as id -1.
        while (ModKeys.CARRY.m_90859_()) {
            Entity target = mc.f_91076_;
            ModNetwork.CHANNEL.sendToServer(new CarryKeyPacket(target != null ? target.m_19879_() : -1));
        }
    }

    @SubscribeEvent
    public static void onScreenRender(ScreenEvent.Render.Post event) {
        if (!(event.getScreen() instanceof InventoryScreen screen)) {
            return;
        }
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player == null) {
            return;
        }
        int real = HeightUtil.getInches(player);
        int effective = HeightUtil.getEffectiveInches(player);

        // The boosters part appears only when effective exceeds real, e.g. real 68 and effective
        // 71 shows both values; equal values show just one.
        String height = "Height: " + HeightUtil.format(real)
                + (effective > real ? " (" + HeightUtil.format(effective) + " in boosters)" : "");
        // Brackets are checked from the top, so reaching CHAD gives gold before the AVERAGE_MIN
        // white check; anything lower is red.
        int rankColor = effective >= HeightUtil.CHAD ? 0xFFD700
                : effective >= HeightUtil.AVERAGE_MIN ? 0xFFFFFF
                : 0xFF5555;

        GuiGraphics g = event.getGuiGraphics();
        Font font = Minecraft.m_91087_().f_91062_;
        // Drawn just above the inventory GUI.
        int x = screen.getGuiLeft();
        // Going 22 pixels up leaves room for two 11-pixel lines, with the rank line at y + 11.
        int y = screen.getGuiTop() - 22;
        g.m_280056_(font, height, x, y, 0xFFFFFF, true);
        g.m_280056_(font, "Rank: " + HeightUtil.rank(effective), x, y + 11, rankColor, true);
    }
}
