package com.obnenex.network;

import com.obnenex.client.ClientHooks;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/**
 * Server -> client: "here's the current height of player entity {@code entityId}."
 */
public class HeightSyncPacket {

    private final int entityId;
    private final int inches;

    public HeightSyncPacket(int entityId, int inches) {
        this.entityId = entityId;
        this.inches = inches;
    }

    public HeightSyncPacket(FriendlyByteBuf buf) {
        this.entityId = buf.m_130242_();
        this.inches = buf.m_130242_();
    }

    /**
     * Write order must match the read order in the buffer constructor.
     */
    public void encode(FriendlyByteBuf buf) {
        buf.m_130130_(entityId);
        buf.m_130130_(inches);
    }

    /**
     * On a dedicated server nothing runs here, so the packet is dropped.
     */
    public void handle(Supplier<NetworkEvent.Context> ctx) {
        // Defer client-only class reference until this packet actually executes on the client.
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
                () -> () -> ClientHooks.applyHeight(entityId, inches));
    }
}
