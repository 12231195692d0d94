// Stand-in for Minecraft.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

/** The one server world, ticked by the host. */
public class ServerLevel extends Level implements ServerLevelAccessor {
    public int tickCount;

    public ServerLevel() { super(false); }
    @Override public ServerLevel getLevel() { return this; }

    /**
     * Returns count and sends nothing to players, whereas the game sends a packet to each player
     * in range and returns how many it reached.
     */
    public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count,
                                                  double dx, double dy, double dz, double speed) {
        this.events.add("particles " + count + " " + type);
        return count;
    }

    public List<ServerPlayer> serverPlayers() {
        return this.players().stream().filter(ServerPlayer.class::isInstance).map(ServerPlayer.class::cast).toList();
    }

    public void tick() {
        this.tickCount++;
        this.tickEntities();
        this.updateTracking();
    }

    /** Each player tracks the entities within their type's range, and hears when one comes into view. */
    public void updateTracking() {
        for (ServerPlayer viewer : this.serverPlayers()) {
            viewer.tracking.removeIf(id -> this.m_6815_(id) == null);
            List<Entity> seen = new ArrayList<>();
            for (Entity entity : this.getAllEntities()) {
                double range = entity.m_6095_().clientTrackingRange() * 16.0D;
                if (entity == viewer || viewer.m_20280_(entity) >= range * range) {
                    viewer.tracking.remove(entity.m_19879_());
                } else if (viewer.tracking.add(entity.m_19879_())) {
                    seen.add(entity);
                }
            }
            // The client is sent the entities before mods hear of them.
            if (!seen.isEmpty() && viewer.client != null) {
                viewer.client.f_91073_.syncFrom(this);
            }
            seen.forEach(entity -> MinecraftForge.EVENT_BUS.post(new PlayerEvent.StartTracking(viewer, entity)));
        }
    }
}
