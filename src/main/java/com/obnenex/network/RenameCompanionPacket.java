/*
 * Carries a companion rename request from a client to the server as an entity id and a name
 * string. The main-thread handler looks the entity up in the sender's level and renames it only
 * once the entity checks, a range check and name cleaning all pass. On any failure it returns with
 * no reply.
 */
package com.obnenex.network;

import com.obnenex.entity.CompanionEntity;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.NetworkEvent;

/**
 * Client -> server: rename our tamed companion. Server enforces tamed + owner
 * and a 16-block range before applying.
 */
public class RenameCompanionPacket {

    public static final int MAX_LENGTH = 32;

    private final int entityId;
    private final String name;

    public RenameCompanionPacket(int entityId, String name) {
        this.entityId = entityId;
        this.name = name;
    }

    public RenameCompanionPacket(FriendlyByteBuf buf) {
        this.entityId = buf.m_130242_();
        // Reads fields in the same order encode writes them, with the same 128-character string
        // cap, so the buffer stays aligned.
        this.name = buf.m_130136_(128);
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130130_(entityId);
        buf.m_130072_(name, 128);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ServerPlayer sender = ctx.get().getSender();
        if (sender == null) {
            return;
        }
        Entity entity = sender.m_9236_().m_6815_(entityId);
        if (!(entity instanceof CompanionEntity companion)) {
            return;
        }
        if (!companion.m_21824_() || !companion.m_21830_(sender)) {
            return;
        }
        // Compares squared distance against 256, so a companion 17 blocks away (289) is rejected.
        if (sender.m_20280_(companion) > 16.0 * 16.0) {
            return;
        }
        // Whitespace is stripped before the 32-character cut, so padding never uses up the limit.
        // A name of only spaces ends up empty and is dropped.
        String clean = name.strip();
        if (clean.length() > MAX_LENGTH) {
            clean = clean.substring(0, MAX_LENGTH);
        }
        if (clean.isEmpty()) {
            return;
        }
        companion.m_6593_(Component.m_237113_(clean));
        companion.m_20340_(true);
        sender.m_5661_(Component.m_237113_("Renamed her to " + clean + "."), true);
    }
}
