// Stand-in for Minecraft.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;

/** Sends the player's clicks in an open menu to the server, which runs them on its menu of that id. */
public class MultiPlayerGameMode {
    private final Minecraft minecraft;

    public MultiPlayerGameMode(Minecraft minecraft) { this.minecraft = minecraft; }

    private AbstractContainerMenu serverMenu(int containerId) {
        ServerPlayer player = this.minecraft.connection;
        AbstractContainerMenu menu = player.containerMenu;
        return menu.f_38840_ == containerId && !player.m_5833_() && menu.m_6875_(player) ? menu : null;
    }

    public void m_105208_(int containerId, int buttonId) {
        AbstractContainerMenu menu = this.serverMenu(containerId);
        if (menu != null && menu.m_6366_(this.minecraft.connection, buttonId)) {
            this.minecraft.connection.syncMenu();
        }
    }

    /** A shift-click on the slot of that menu. */
    public void quickMove(int containerId, int slot) {
        AbstractContainerMenu menu = this.serverMenu(containerId);
        if (menu != null) {
            menu.quickMove(this.minecraft.connection, slot);
            this.minecraft.connection.syncMenu();
        }
    }
}
