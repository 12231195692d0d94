// Stand-in for Minecraft.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;

/** The client's own player. */
public class LocalPlayer extends Player {
    private final Minecraft minecraft;

    public LocalPlayer(Minecraft minecraft, ClientLevel level, String name) {
        super(level, name);
        this.minecraft = minecraft;
    }

    @Override
    public void m_6915_() {
        this.minecraft.connection.doCloseContainer();
        this.clientSideCloseContainer();
    }

    public void clientSideCloseContainer() {
        this.containerMenu = this.inventoryMenu;
        this.minecraft.m_91152_(null);
    }
}
