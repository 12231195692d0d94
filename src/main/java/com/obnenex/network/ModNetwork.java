package com.obnenex.network;

import com.obnenex.height.HeightUtil;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * Owns the single SimpleChannel for all Obnenex networking and exposes
 * helpers for sending common packet types. Packet ids are assigned in
 * registration order.
 */
public final class ModNetwork {

    /**
     * Both sides must report this exact string or the channel rejects the connection. Change it
     * whenever packet ids or layouts change.
     */
    private static final String VERSION = "1";

    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("obnenex", "main"),
            () -> VERSION,
            VERSION::equals,
            VERSION::equals
    );

    private ModNetwork() {}

    public static void register() {
        // Ids follow call order. Reordering or inserting a registration shifts every later id, so
        // client and server must register in the same order.
        int id = 0;
        // consumerMainThread runs handlers on the main thread, so they can touch world and entity
        // state directly.
        CHANNEL.messageBuilder(HeightSyncPacket.class, id++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(HeightSyncPacket::encode)
                .decoder(HeightSyncPacket::new)
                .consumerMainThread(HeightSyncPacket::handle)
                .add();

        CHANNEL.messageBuilder(RenameCompanionPacket.class, id++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(RenameCompanionPacket::encode)
                .decoder(RenameCompanionPacket::new)
                .consumerMainThread(RenameCompanionPacket::handle)
                .add();

        CHANNEL.messageBuilder(CarryKeyPacket.class, id++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(CarryKeyPacket::encode)
                .decoder(CarryKeyPacket::new)
                .consumerMainThread(CarryKeyPacket::handle)
                .add();
    }

    /** Sends {@code player}'s current height to every client tracking {@code player}, plus the player's own client. */
    public static void syncHeight(ServerPlayer player) {
        CHANNEL.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> player),
                new HeightSyncPacket(player.m_19879_(), HeightUtil.getInches(player)));
    }

    /** Pushes another player's height to a single client. */
    public static void sendHeightTo(ServerPlayer receiver, Player about) {
        // This lets one client catch up, since syncHeight reaches only clients that are tracking
        // at the moment it is called.
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> receiver),
                new HeightSyncPacket(about.m_19879_(), HeightUtil.getInches(about)));
    }
}
