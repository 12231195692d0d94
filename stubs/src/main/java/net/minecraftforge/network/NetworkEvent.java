// Stand-in for Forge.
package net.minecraftforge.network;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerPlayer;

public final class NetworkEvent {
    private NetworkEvent() {
    }

    /** Where a message arrived: the sending player on the server, none on the client. */
    public static class Context {
        private final NetworkDirection direction;
        @Nullable
        private final ServerPlayer sender;

        public Context(NetworkDirection direction, @Nullable ServerPlayer sender) {
            this.direction = direction;
            this.sender = sender;
        }

        public NetworkDirection getDirection() { return this.direction; }

        @Nullable
        public ServerPlayer getSender() { return this.sender; }
        public void enqueueWork(Runnable work) { work.run(); }

        public void setPacketHandled(boolean handled) {
        }
    }
}
