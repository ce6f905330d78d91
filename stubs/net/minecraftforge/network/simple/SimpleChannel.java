// Stand-in for Forge 40: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraftforge.network.simple;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import io.netty.buffer.Unpooled;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/** Each message is encoded (discriminator first), decoded and handled on the receiving side; client-bound ones without a client are recorded in SENT. */
public class SimpleChannel {
    public static final List<Sent> SENT = Collections.synchronizedList(new ArrayList<>());
    @Nullable
    private static ServerPlayer clientPlayer;

    private final ResourceLocation name;
    private final String version;
    private final Predicate<String> clientAcceptedVersions;
    private final Predicate<String> serverAcceptedVersions;
    private final Map<Integer, Codec<?>> byIndex = new HashMap<>();
    private final Map<Class<?>, Codec<?>> byType = new HashMap<>();

    public SimpleChannel(ResourceLocation name, String version, Predicate<String> clientAcceptedVersions, Predicate<String> serverAcceptedVersions) {
        this.name = name;
        this.version = version;
        this.clientAcceptedVersions = clientAcceptedVersions;
        this.serverAcceptedVersions = serverAcceptedVersions;
    }

    /** The server-side player that the local client plays as; the sender of sendToServer. */
    public static void setClientPlayer(@Nullable ServerPlayer player) {
        clientPlayer = player;
    }

    /** How many discriminators the channel decodes, printed by the loader stand-in. */
    public int messageCount() {
        return byIndex.size();
    }

    public <MSG> void registerMessage(int index, Class<MSG> messageType, BiConsumer<MSG, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> messageConsumer) {
        int discriminator = index & 0xff;
        Codec<MSG> codec = new Codec<>(discriminator, messageType, encoder, decoder, messageConsumer);
        if (byIndex.put(discriminator, codec) != null) {
            System.err.println("[network] " + name + ": discriminator " + discriminator + " registered twice");
        }
        byType.put(messageType, codec);
    }

    public <MSG> void send(PacketDistributor.PacketTarget target, MSG message) {
        FriendlyByteBuf buf = encode(message);
        int size = buf.readableBytes();
        Decoded<?> decoded = decode(buf);
        boolean client = FMLEnvironment.dist == Dist.CLIENT;
        // Unlike Forge, which writes the packet to each selected player's connection and runs its
        // handler there later, this stub decodes the bytes straight back and runs the handler at
        // once on the calling thread, and only when the client distribution is running and the
        // target reaches its player.
        boolean handled = client && reachesClient(target);
        SENT.add(new Sent(name, target.toString(), message, decoded.message, size, handled));
        System.out.println("[network] " + name + " " + message.getClass().getSimpleName() + " (" + size + " bytes) -> " + target
                + (handled ? ", handled on the client" : client ? ", not for this client's player" : ", recorded (no client running)"));
        if (handled) {
            decoded.handle(new NetworkEvent.Context(NetworkDirection.PLAY_TO_CLIENT, null));
        }
    }

    /** As the server's player list would: whether the target takes in the local client's player (any target while none is set). */
    private static boolean reachesClient(PacketDistributor.PacketTarget target) {
        ServerPlayer player = clientPlayer;
        if (player == null) {
            // With no client player set, every target counts as reaching the client, whereas Forge
            // delivers only to the players that the target selects.
            return true;
        }
        Object input = target.getInput();
        if (target.getDistributor() == PacketDistributor.PLAYER) {
            return input == player;
        }
        if (target.getDistributor() == PacketDistributor.DIMENSION) {
            return player.f_19853_.m_46472_().equals(input);
        }
        if (input instanceof PacketDistributor.TargetPoint point) {
            return point.excluded != player && player.f_19853_.m_46472_().equals(point.dim)
                    && player.m_20275_(point.x, point.y, point.z) < point.r2 * point.r2;
        }
        return true;
    }

    public <MSG> void sendToServer(MSG message) {
        if (FMLEnvironment.dist != Dist.CLIENT) {
            throw new IllegalStateException("sendToServer called without a client");
        }
        // The message never leaves the process: the server-side handler runs synchronously inside
        // this call, with the set client player (null if none) as sender.
        receiveFromClient(clientPlayer, message);
    }

    /** A message that the client of the given player sent, handled on the server side with that player as sender. */
    public <MSG> void receiveFromClient(@Nullable ServerPlayer sender, MSG message) {
        FriendlyByteBuf buf = encode(message);
        int size = buf.readableBytes();
        Decoded<?> decoded = decode(buf);
        SENT.add(new Sent(name, "SERVER", message, decoded.message, size, true));
        System.out.println("[network] " + name + " " + message.getClass().getSimpleName() + " (" + size + " bytes) -> SERVER, from " + (sender != null ? sender.m_6302_() : "no player"));
        decoded.handle(new NetworkEvent.Context(NetworkDirection.PLAY_TO_SERVER, sender));
    }

    private FriendlyByteBuf encode(Object message) {
        // Forge checks these predicates against the remote side's version during the login
        // handshake, but this stub tests the channel's own version on every send instead.
        if (!clientAcceptedVersions.test(version) || !serverAcceptedVersions.test(version)) {
            throw new IllegalStateException("Channel " + name + " refuses its own protocol version " + version);
        }
        Codec<?> codec = byType.get(message.getClass());
        if (codec == null) {
            throw new IllegalArgumentException("Received invalid message " + message.getClass().getName() + " on channel " + name);
        }
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        buf.writeByte(codec.index);
        codec.write(message, buf);
        return buf;
    }

    private Decoded<?> decode(FriendlyByteBuf buf) {
        int index = buf.readUnsignedByte();
        Codec<?> codec = byIndex.get(index);
        if (codec == null) {
            throw new IllegalStateException("Received invalid discriminator byte " + index + " on channel " + name);
        }
        Decoded<?> decoded = codec.read(buf);
        if (buf.readableBytes() > 0) {
            System.err.println("[network] " + name + ": " + buf.readableBytes() + " bytes left after decoding " + codec.type.getSimpleName());
        }
        return decoded;
    }

    public record Sent(ResourceLocation channel, String target, Object message, Object decoded, int bytes, boolean handled) {
    }

    private record Codec<MSG>(int index, Class<MSG> type, BiConsumer<MSG, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> consumer) {
        void write(Object message, FriendlyByteBuf buf) {
            encoder.accept(type.cast(message), buf);
        }

        Decoded<MSG> read(FriendlyByteBuf buf) {
            return new Decoded<>(this, decoder.apply(buf));
        }
    }

    private record Decoded<MSG>(Codec<MSG> codec, MSG message) {
        void handle(NetworkEvent.Context context) {
            codec.consumer.accept(message, () -> context);
        }
    }
}
