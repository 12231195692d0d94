// Stand-in for Minecraft.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;

/** The client's copy of another player. */
public class RemotePlayer extends Player {
    public RemotePlayer(ClientLevel level, String name) { super(level, name); }
}
