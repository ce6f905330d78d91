// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.server.dedicated;

import net.minecraft.client.StandInSinglePlayer;
import net.minecraft.client.player.Input;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.MovementInputUpdateEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.fml.loading.StandInLoader;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The stand-in dedicated server: boots the mod (as a dedicated server unless already booted), starts a server with an
 * overworld of flat grass ground whose top is y=63 (stand on y=64), and offers the steps tests and the console share.
 */
public final class StandInServer {
    public static final int GROUND_TOP = 63;
    private static MinecraftServer server;

    private StandInServer() {
    }

    public static synchronized MinecraftServer start() {
        if (server != null) {
            return server;
        }
        if (!StandInLoader.isBooted()) {
            StandInLoader.boot(Dist.DEDICATED_SERVER, false);
        }
        if (Registry.DIMENSION_TYPE.m_7745_(DimensionType.f_63845_.m_135782_()) == null) {
            Registry.DIMENSION_TYPE.register(DimensionType.f_63845_.m_135782_(), new DimensionType(true, false, -64, 384));
        }
        MinecraftServer started = new MinecraftServer();
        ServerLevel level = started.addLevel(Level.f_46428_);
        level.setFlatGround(GROUND_TOP, Blocks.f_50440_.m_49966_());
        server = started;
        if (FMLEnvironment.dist == Dist.CLIENT) {
            StandInSinglePlayer.start(level);
        }
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(started));
        return started;
    }

    public static MinecraftServer server() {
        return start();
    }

    public static ServerLevel level() {
        return start().m_129783_();
    }

    /** Logs a player in: a server player with its connection, in the player list and in the level. */
    public static ServerPlayer addPlayer(String name, double x, double y, double z) {
        MinecraftServer srv = start();
        ServerLevel level = srv.m_129783_();
        ServerPlayer player = new ServerPlayer(srv, level, name);
        new ServerGamePacketListenerImpl(srv, player);
        player.m_7678_(x, y, z, 0.0F, 0.0F);
        srv.m_6846_().m_11314_().add(player);
        level.m_7967_(player);
        StandInSinglePlayer.joined(player);
        return player;
    }

    /** As the summon command does: create, place, finalize a mob's spawn, add to the level. Null for an unknown id. */
    public static Entity summon(String id, double x, double y, double z) {
        EntityType<?> type = ForgeRegistries.ENTITIES.getValue(new ResourceLocation(id));
        return type == null ? null : summon(type, x, y, z);
    }

    public static <T extends Entity> T summon(EntityType<T> type, double x, double y, double z) {
        ServerLevel level = level();
        T entity = type.m_20615_(level);
        if (entity == null) {
            return null;
        }
        entity.m_7678_(x, y, z, level.f_46441_.nextFloat() * 360.0F, 0.0F);
        if (entity instanceof Mob mob) {
            mob.m_6518_(level, level.m_6436_(new BlockPos(x, y, z)), MobSpawnType.COMMAND, null, null);
        }
        level.m_7967_(entity);
        return entity;
    }

    /**
     * The player's client presses (or lets go of) sneak: its movement input passes Forge's MovementInputUpdateEvent as
     * on a client (its listeners are there only when the mod was booted as a client), then the server takes the shift key.
     */
    public static boolean sneak(ServerPlayer player, boolean pressed) {
        Input input = new Input();
        input.f_108573_ = pressed;
        MinecraftForge.EVENT_BUS.post(new MovementInputUpdateEvent(player, input));
        player.m_20260_(input.f_108573_);
        return player.m_6144_();
    }

    /** Ticks the server n times: 20 ticks are one second of game time. Beside a client, each server tick also runs a client tick. */
    public static void tick(int n) {
        MinecraftServer srv = start();
        for (int i = 0; i < n; i++) {
            srv.tick();
            if (StandInSinglePlayer.running()) {
                StandInSinglePlayer.tick();
            }
        }
    }
}
