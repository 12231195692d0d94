// Stand-in for Forge.
package net.minecraftforge.network;

import java.util.function.Consumer;

import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;

public final class NetworkHooks {
    private NetworkHooks() {
    }

    /**
     * Opens the provider's menu on the server; the player's client builds its own menu from the
     * extra data through the menu's type and opens the screen registered for it.
     */
    public static void openScreen(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraData) {
        if (player.containerMenu != player.inventoryMenu) {
            player.m_6915_();
        }
        int id = player.nextContainerCounter();
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        extraData.accept(buf);
        AbstractContainerMenu menu = provider.m_7208_(id, player.m_150109_(), player);
        if (menu == null) {
            return;
        }
        Minecraft client = player.client;
        if (client != null) {
            LocalPlayer local = client.f_91074_;
            AbstractContainerMenu clientMenu = menu.getType().create(id, local.m_150109_(), buf);
            client.m_91152_(MenuScreens.create(menu.getType(), clientMenu, local.m_150109_(), provider.m_5446_()));
            local.containerMenu = clientMenu;
        }
        player.containerMenu = menu;
        player.syncMenu();
    }
}
