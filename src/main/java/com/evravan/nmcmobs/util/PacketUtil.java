/*
 * Wraps the shared PacketHandler channel in static helpers that choose a PacketDistributor target
 * for a SimplePacket. The targets are players near a point, every player in one level or in each
 * cached level, one player or a collection of players, or the server. Each helper sends at once
 * and keeps no state.
 */
package com.evravan.nmcmobs.util;

import com.evravan.nmcmobs.network.PacketHandler;
import com.evravan.nmcmobs.network.SimplePacket;

import java.util.Collection;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.PacketDistributor;

public class PacketUtil {
  /**
   * Targets players within radius of the block coordinates of pos, in the dimension of world. The
   * radius is passed to the target point as given.
   */
  public static void playToAllNear(ServerLevel world, BlockPos pos, double radius, SimplePacket packetIn) {
      PacketHandler.INSTANCE.send(PacketDistributor.NEAR.with(PacketDistributor.TargetPoint.p(pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), radius, world.m_46472_())), packetIn);
  }

  /**
   * Loops over the world cache in ServerHelper, which only getWorld fills. Only levels already
   * looked up there get the packet, and an empty cache sends nothing.
   */
  public static void playToAll(SimplePacket packetIn) {
    for (ServerLevel world : ServerHelper.getAllWorlds())
    PacketHandler.INSTANCE.send(PacketDistributor.DIMENSION.with(world::m_46472_), packetIn);
  }

  public static void playToAll(ServerLevel world, SimplePacket packetIn) {
    PacketHandler.INSTANCE.send(PacketDistributor.DIMENSION.with(world::m_46472_), packetIn);
  }

  /**
   * Sends one packet per player, in the collection's iteration order.
   */
  public static void sendToClient(Collection<ServerPlayer> players, SimplePacket packetIn) {
      for(ServerPlayer player : players)
          sendToClient(player, packetIn);
  }

  public static void sendToClient(ServerPlayer p, SimplePacket packetIn) {
      PacketHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> p), packetIn);
  }

  /**
   * Goes from client to server, so unlike the other helpers it takes no target.
   */
  public static void sendToServer(SimplePacket simplePacket) {
      PacketHandler.INSTANCE.sendToServer(simplePacket);
  }
}
