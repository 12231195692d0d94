// Stand-in for Forge.
package net.minecraftforge.network;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

/** Which players' clients a message goes to. */
public final class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>(List::of);
    /** The players tracking the entity, and the entity itself if it is a player. */
    public static final PacketDistributor<Entity> TRACKING_ENTITY_AND_SELF = new PacketDistributor<>(entity -> {
        List<ServerPlayer> to = new ArrayList<>(((ServerLevel) entity.m_9236_()).serverPlayers().stream()
                .filter(p -> p.tracking.contains(entity.m_19879_())).toList());
        if (entity instanceof ServerPlayer self) {
            to.add(self);
        }
        return to;
    });

    private final Function<T, List<ServerPlayer>> players;

    private PacketDistributor(Function<T, List<ServerPlayer>> players) { this.players = players; }
    /**
     * The supplier is called and the players are fixed right here, whereas Forge defers both until
     * the message is sent.
     */
    public PacketTarget with(Supplier<T> input) { return new PacketTarget(this.players.apply(input.get())); }

    public record PacketTarget(List<ServerPlayer> players) {
    }
}
