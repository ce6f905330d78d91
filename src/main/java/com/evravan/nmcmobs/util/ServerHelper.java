/*
 * Holds static server state for the mod. This covers the running server set by initStarting, a
 * cache of levels by dimension key filled on demand, the time and nanosecond stamp of the latest
 * world tick, and a debug counter and timer. tick records the time and flushes the counter.
 * getWorld, getPlayer and getDimensionType dereference server, so initStarting must run first,
 * while getPlayers returns an empty list until then. teleport lets the Forge teleport event cancel
 * or redirect a move, then moves players or other entities within or across levels.
 */
package com.evravan.nmcmobs.util;

import com.evravan.nmcmobs.NMCMobs;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.level.TicketType;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityTeleportEvent;

public class ServerHelper {

  private static boolean serverSide = false;

  private static MinecraftServer server;
  /**
   * Only getWorld adds entries, on a cache miss. No method in this class removes them.
   */
  private static final Map<ResourceLocation, ServerLevel> worlds = new HashMap<>();
  /**
   * Set from whichever world's tick event is passed to tick. When several levels tick, it holds
   * the time from the last one handled.
   */
  private static long overworldTime = 0;
  private static long lastTickNs = System.nanoTime();

  public static ServerLevel overworld;
  public static ServerLevel nether;
  public static ServerLevel end;

  public static Collection<ServerLevel> getAllWorlds() {
      return worlds.values();
  }

  /**
   * One tick in seconds and in milliseconds: 0.05 s = 50 ms, which is 20 ticks per second.
   */
  public static final double TICK_DURATION = 0.05;
  public static final double TICK_DURATION_MS = 50;

  /**
   * When the debug count is nonzero, it is logged and reset once per call. Each logged value
   * therefore counts the increments since the previous tick event.
   */
  public static void tick(TickEvent.WorldTickEvent event) {
    overworldTime = event.world.m_46467_();
    lastTickNs = System.nanoTime();
    if (debugCount > 0) {
      NMCMobs.LOGGER.info("Debug count: {}", debugCount);
      debugCount = 0;
    }
  }

  public static boolean isServerSide()  { return serverSide; }
  public static MinecraftServer getServer()  { return server; }
  public static Collection<ServerLevel> getWorlds()  { return worlds.values(); }
  /**
   * On a miss, scans the server's levels for a matching key, caches the first match and stops. If
   * nothing matches, it logs an error and returns null from the map. Misses are not cached, so a
   * bad key rescans and logs on every call.
   */
  public static ServerLevel getWorld(ResourceLocation dimResLoc)  {
    if (!worlds.containsKey(dimResLoc)) {
      boolean found = false;
      for (ServerLevel world : server.m_129785_()) {
        ResourceLocation thisDimResLoc = NMCUtility.getWorldKey(world);
        if (thisDimResLoc.equals(dimResLoc)) {
          worlds.put(thisDimResLoc, world);
          found = true;
          break;
        }
      }
      if (!found) {
        NMCMobs.LOGGER.error("Attempted to retrieve a dimension that does not exist! \"{}\"", dimResLoc);
      }
    }
    return worlds.get(dimResLoc);
  }

  public static long getGameTime() {
    return overworldTime;
  }

  /**
   * Must run before any lookup that dereferences server. Nothing in this class sets serverSide
   * back to false.
   */
  public static void initStarting(MinecraftServer server) {
    serverSide = true;
    ServerHelper.server = server;
  }

  public static List<ServerPlayer> getPlayers() {
    return server == null ? Collections.emptyList() : server.m_6846_().m_11314_();
  }
  /**
   * Unlike getPlayers, this dereferences server without a null check.
   */
  @Nullable
  public static ServerPlayer getPlayer(UUID uuid) {
    return server.m_6846_().m_11259_(uuid);
  }

  public static void teleport(Collection<ServerPlayer> players, ServerLevel worldIn, double x, double y, double z, float yaw, float pitch) {
    for (ServerPlayer player : players) {
      teleport(player, worldIn, x, y, z, yaw, pitch);
    }
  }

  public static void teleport(Entity entityIn, ServerLevel worldIn, Vec3 pos, float yaw, float pitch) {
    teleport(entityIn, worldIn, pos.f_82479_, pos.f_82480_, pos.f_82481_, yaw, pitch);
  }

  /**
   * The method uses only the target coordinates from the event, and a cancelled event leaves
   * everything unchanged. Players are moved in their level or across levels and keep their mount.
   * Other entities are moved in place within one level; across levels, a new instance is made in
   * worldIn and the old one is discarded.
   */
  public static void teleport(Entity entityIn, ServerLevel worldIn, double x, double y, double z, float yaw, float pitch) {
    //Fire EntityTeleportEvent
    EntityTeleportEvent.TeleportCommand event = ForgeEventFactory.onEntityTeleportCommand(entityIn, x, y, z);
    if (event.isCanceled()) return;

    //Use values from the event
    x = event.getTargetX();
    y = event.getTargetY();
    z = event.getTargetZ();

    if (entityIn instanceof ServerPlayer) {
      ServerPlayer player = (ServerPlayer) entityIn;
      // The chunk ticket uses the coordinates the event returned, so it covers the chunk the
      // player is moved to.
      ChunkPos chunkpos = new ChunkPos(new BlockPos(x, y, z));
      worldIn.m_7726_().m_8387_(TicketType.f_9448_, chunkpos, 1, player.m_142049_());
      // The mount is read before m_8127_ runs. If the mount is in another level, it is replaced by
      // the result of m_5489_, which may be null. Only a mount that remains is placed at the
      // target.
      Entity ridingEntity = player.m_20202_();
      player.m_8127_();
      if (player.m_5803_())
        player.m_6145_(true, true);
      if (ridingEntity != null) {
        if (ridingEntity.m_183503_() != worldIn)
          ridingEntity = ridingEntity.m_5489_(worldIn);
        if (ridingEntity != null)
          ridingEntity.m_6034_(x,y,z);
      }
      if (worldIn == player.f_19853_)
        player.f_8906_.m_9774_(x, y, z, yaw, pitch);
      else {
        player.m_8999_(worldIn, x, y, z, yaw, pitch);
      }
      // Mount the player again on the entity with the ridden entity's UUID
      if (ridingEntity != null) {
        // Searches the target level by UUID because the mount object may have been replaced during
        // the level change. The first match is the one the player is mounted on.
        UUID ridingEntityUUID = ridingEntity.m_142081_();
        for (Entity entity : worldIn.m_142646_().m_142273_()) {
          if (entity.m_142081_().equals(ridingEntityUUID)) {
            player.m_20329_(entity);
            break;
          }
        }
      }

      player.m_5616_(yaw);
    } else {
      // Yaw and pitch for non-players go through Mth.m_14177_. Pitch then goes through
      // Mth.m_14036_ with bounds -90 and 90 before it is used.
      float wrappedYaw = Mth.m_14177_(yaw);
      float wrappedPitch = Mth.m_14177_(pitch);

      wrappedPitch = Mth.m_14036_(wrappedPitch, -90, 90);
      if (worldIn == entityIn.f_19853_) {
        entityIn.m_7678_(x, y, z, wrappedYaw, wrappedPitch);
        entityIn.m_5616_(wrappedYaw);
      } else {
        // If m_20615_ returns null, the method returns, and the original has only had m_19877_
        // called on it. Otherwise the new entity receives the old one through m_20361_, is placed,
        // and is added to worldIn before the old one is discarded.
        entityIn.m_19877_();
        Entity entity = entityIn;
        entityIn = entityIn.m_6095_().m_20615_(worldIn);

        if (entityIn == null) return;
        entityIn.m_20361_(entity);
        entityIn.m_7678_(x, y, z, wrappedYaw, wrappedPitch);
        entityIn.m_5616_(wrappedYaw);
        worldIn.m_143334_(entityIn);
        entity.m_146870_();
      }
    }

    // Unless the entity is gliding, drop its vertical motion and mark it as on the ground.
    if (!(entityIn instanceof LivingEntity) || !((LivingEntity) entityIn).m_21255_()) {
      entityIn.m_20256_(entityIn.m_20184_().m_82542_(1.0D, 0.0D, 1.0D));
      entityIn.m_6853_(true);
    }

    // entityIn was reassigned, so after a copy across levels this acts on the new instance.
    if (entityIn instanceof Mob) {
        ((Mob) entityIn).m_21573_().m_26573_();
    }
  }

  public static DimensionType getDimensionType(MinecraftServer server) {
    return server.m_206579_().m_175515_(Registry.f_122818_).m_123013_(DimensionType.f_63845_);
  }

  /**
   * Returns the first online player whose inventory check passes for stack, or null. An unset
   * server gives an empty player list, so the result is null.
   */
  public static ServerPlayer getOwnerOfItemStack(ItemStack stack) {
    for (ServerPlayer player : getPlayers()) {
      if (player.m_150109_().m_36063_(stack))
        return player;
    }

    return null;
  }

  public static long getLastTickNs() {
    return lastTickNs;
  }
  /**
   * Nanoseconds since the latest tick event. For example, 50,000,000 means one full 50 ms tick has
   * passed.
   */
  public static long getLastTickDeltaNs() {
    return System.nanoTime() - lastTickNs;
  }

  /**
   * Anyone can increment this; tick logs it and sets it back to zero.
   */
  private static int debugCount = 0;
  public static void incrementDebugCount() {
    ++debugCount;
  }

  private static long debugTimer = 0L;
  public static void startDebugTimer() {
    debugTimer = System.nanoTime();
  }
  /**
   * Converts elapsed nanoseconds to milliseconds, so 2,500,000 ns gives 2.5. Before any
   * startDebugTimer call the timer is 0, so the result is System.nanoTime itself in milliseconds.
   */
  public static double getDebugTimeMs() {
    return (System.nanoTime() - debugTimer) / 1000000.0d;
  }

}
