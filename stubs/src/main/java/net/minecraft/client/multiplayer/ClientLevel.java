// Stand-in for Minecraft.
package net.minecraft.client.multiplayer;

import net.minecraft.client.player.RemotePlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** The client's world: a copy, with the same id, of every entity of the server's world. */
public class ClientLevel extends Level {

    public ClientLevel() { super(true); }

    /** What the server sends each tick: new entities, removed ones, and the state of the rest. */
    public void syncFrom(Level server) {
        for (Entity copy : this.getAllEntities()) {
            if (server.m_6815_(copy.m_19879_()) == null) {
                this.removeEntity(copy);
            }
        }
        for (Entity entity : server.getAllEntities()) {
            Entity copy = this.m_6815_(entity.m_19879_());
            if (copy == null) {
                copy = entity instanceof Player player ? new RemotePlayer(this, player.getName()) : entity.m_6095_().create(this);
                copy.setId(entity.m_19879_());
                this.addFreshEntity(copy);
            }
            copy.copyStateFrom(entity);
        }
    }
}
