// Stand-in for Minecraft.
package net.minecraft.server.level;

import java.util.HashSet;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

/** A player on the server; client is the game client playing as them, if any. */
public class ServerPlayer extends Player {
    @Nullable
    public Minecraft client;
    /** Ids of the entities this player's client is sent. */
    public final Set<Integer> tracking = new HashSet<>();
    private boolean disconnected;
    private int containerCounter;

    public ServerPlayer(ServerLevel level, String name) { super(level, name); }
    public boolean m_9232_() { return this.disconnected; }

    public void disconnect() {
        this.disconnected = true;
        this.doCloseContainer();
        this.client = null;
        this.m_146870_();
    }

    public int nextContainerCounter() {
        this.containerCounter = this.containerCounter % 100 + 1;
        return this.containerCounter;
    }

    @Override
    public void m_5661_(Component message, boolean onActionBar) {
        super.m_5661_(message, onActionBar);
        if (this.client != null) {
            this.client.f_91074_.m_5661_(message, onActionBar);
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!this.containerMenu.m_6875_(this)) {
            this.m_6915_();
        }
        this.syncMenu();
    }

    /** Sends the open menu's slots and data to the client's copy of the menu. */
    public void syncMenu() {
        if (this.client != null && this.client.f_91074_.containerMenu.f_38840_ == this.containerMenu.f_38840_) {
            this.containerMenu.copyTo(this.client.f_91074_.containerMenu);
        }
    }

    @Override
    public void m_6915_() {
        if (this.client != null) {
            this.client.f_91074_.clientSideCloseContainer();
        }
        this.doCloseContainer();
    }

    /** The server's side of closing the open menu. */
    public void doCloseContainer() {
        this.containerMenu.m_6877_(this);
        this.containerMenu = this.inventoryMenu;
    }
}
