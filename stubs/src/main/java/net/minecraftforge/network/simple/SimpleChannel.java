// Stand-in for Forge.
package net.minecraftforge.network.simple;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * Each message is written into bytes with its id, read back on the other side by the decoder of
 * that id, and handled there at once. Both sides must accept the channel's version.
 */
public class SimpleChannel {
    private final ResourceLocation name;
    private final Map<Integer, Message<?>> byId = new LinkedHashMap<>();
    private final Map<Class<?>, Message<?>> byType = new LinkedHashMap<>();

    public SimpleChannel(ResourceLocation name, Supplier<String> version, Predicate<String> clientAccepts,
                         Predicate<String> serverAccepts) {
        this.name = name;
        // Forge checks versions only against the other side when connecting, but here a version
        // that either predicate refuses fails at once.
        if (!clientAccepts.test(version.get()) || !serverAccepts.test(version.get())) {
            throw new IllegalStateException("Channel " + name + " refuses its own version " + version.get());
        }
    }

    public ResourceLocation getName() { return this.name; }

    public Map<Integer, Class<?>> getMessages() {
        Map<Integer, Class<?>> messages = new LinkedHashMap<>();
        this.byId.forEach((id, m) -> messages.put(id, m.type));
        return messages;
    }

    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int id, NetworkDirection direction) {
        return new MessageBuilder<>(new Message<>(type, id, direction));
    }

    public <M> void sendToServer(M message) {
        ServerPlayer sender = Minecraft.m_91087_().connection;
        this.deliver(message, NetworkDirection.PLAY_TO_SERVER, sender);
    }

    /** Reaches the clients of the target's players; players without a client get nothing. */
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        for (ServerPlayer player : target.players()) {
            if (player.client != null) {
                this.deliver(message, NetworkDirection.PLAY_TO_CLIENT, null);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, NetworkDirection direction, ServerPlayer sender) {
        Message<M> sent = (Message<M>) this.byType.get(message.getClass());
        if (sent == null || sent.direction != direction) {
            throw new IllegalStateException(message.getClass() + " is not registered for " + direction + " on " + this.name);
        }
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        buf.m_130130_(sent.id);
        sent.encoder.accept(message, buf);
        Message<Object> received = (Message<Object>) this.byId.get(buf.m_130242_());
        Object decoded = received.decoder.apply(buf);
        NetworkEvent.Context context = new NetworkEvent.Context(sender);
        // The handler runs at once on the calling thread, whereas Forge queues a
        // consumerMainThread handler onto the receiving side's main thread.
        received.handler.accept(decoded, () -> context);
    }

    private static final class Message<M> {
        final Class<M> type;
        final int id;
        final NetworkDirection direction;
        BiConsumer<M, FriendlyByteBuf> encoder;
        Function<FriendlyByteBuf, M> decoder;
        BiConsumer<M, Supplier<NetworkEvent.Context>> handler;

        Message(Class<M> type, int id, NetworkDirection direction) {
            this.type = type;
            this.id = id;
            this.direction = direction;
        }
    }

    public final class MessageBuilder<M> {
        private final Message<M> message;

        MessageBuilder(Message<M> message) { this.message = message; }

        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) {
            this.message.encoder = encoder;
            return this;
        }

        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) {
            this.message.decoder = decoder;
            return this;
        }

        public MessageBuilder<M> consumerMainThread(BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
            this.message.handler = handler;
            return this;
        }

        public void add() {
            SimpleChannel.this.byId.put(this.message.id, this.message);
            SimpleChannel.this.byType.put(this.message.type, this.message);
        }
    }
}
