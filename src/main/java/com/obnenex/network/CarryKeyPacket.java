package com.obnenex.network;

import com.obnenex.entity.CompanionEntity;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.NetworkEvent;

/**
 * Client -> server: the carry bind-key was pressed. If the sender is currently
 * carrying a companion, put that one down. Otherwise, if the targeted companion
 * (the entity they're looking at) is tamed, owned by the sender and not leaving,
 * pick her up when she is close enough and not already carried.
 */
public class CarryKeyPacket {

    /**
     * Negative skips the entity lookup in handle. Any other value is resolved on the server and
     * checked there.
     */
    private final int targetId; // negative = not looking at anyone valid

    public CarryKeyPacket(int targetId) {
        this.targetId = targetId;
    }

    public CarryKeyPacket(FriendlyByteBuf buf) {
        this.targetId = buf.m_130242_();
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130130_(targetId);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ServerPlayer player = ctx.get().getSender();
        if (player == null) {
            return;
        }

        // First option: sender is already carrying -> put her down.
        List<CompanionEntity> held = player.m_9236_().m_6443_(CompanionEntity.class,
                player.m_20191_().m_82400_(8.0),
                c -> c.getCarrierId() == player.m_19879_());
        // Putting down wins over picking up, so one key press never lifts a second companion. Only
        // the first match in the 8-block box is set down.
        if (!held.isEmpty()) {
            held.get(0).putDown(player);
            return;
        }

        // Otherwise: try to pick up the entity the player is targeting.
        Entity target = targetId >= 0 ? player.m_9236_().m_6815_(targetId) : null;
        // This also covers a negative id, an id with no entity, and an entity that is not a
        // companion.
        if (!(target instanceof CompanionEntity companion)) {
            player.m_5661_(
                    Component.m_237113_("Look at your companion to pick her up."), true);
            return;
        }

        if (!companion.m_21824_() || !companion.m_21830_(player) || companion.isLeaving()) {
            // Only the owner may carry a tamed companion that isn't leaving.
            player.m_5661_(
                    Component.m_237113_("You can only pick up your own companion."), true);
            return;
        }

        // The sender is not carrying anyone nearby, so another carrier holds her. Ignored
        // silently.
        if (companion.isCarried()) {
            return;
        }

        // Must be within 6 blocks (squared distance 36).
        if (player.m_20280_(companion) > 36.0) {
            // Out of range is ignored without the action-bar message the earlier checks send.
            return;
        }

        companion.pickUp(player);
    }
}
