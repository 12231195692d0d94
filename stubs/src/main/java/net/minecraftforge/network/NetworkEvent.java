// Stand-in for Forge.
package net.minecraftforge.network;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerPlayer;

public final class NetworkEvent {
    private NetworkEvent() {
    }

    /** Where a message arrived: the sending player on the server, none on the client. */
    public record Context(@Nullable ServerPlayer getSender) {
    }
}
