// Stand-in for Forge 40: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.eventbus.api.Event;

public class NetworkEvent extends Event {
    /** The receiving side runs on one thread here, so queued work runs at once; a failing task is logged, as the game's task queue does. */
    public static class Context {
        private final NetworkDirection direction;
        @Nullable
        private final ServerPlayer sender;
        private boolean packetHandled;

        public Context(NetworkDirection direction, @Nullable ServerPlayer sender) {
            this.direction = direction;
            this.sender = sender;
        }

        @Nullable
        public ServerPlayer getSender() {
            return sender;
        }

        public CompletableFuture<Void> enqueueWork(Runnable runnable) {
            try {
                runnable.run();
                return CompletableFuture.completedFuture(null);
            } catch (RuntimeException e) {
                System.err.println("[network] Error executing task on " + direction.getReceptionSide() + ": " + e);
                e.printStackTrace();
                return CompletableFuture.failedFuture(e);
            }
        }

        public void setPacketHandled(boolean packetHandled) {
            this.packetHandled = packetHandled;
        }
    }
}
