/*
 * Runs a dragon's taming and tamed routines each tick. Untamed, it handles the cake: pathing to
 * it, eating when close, and stopping when a nearby player is not sneaking or eatTimer exceeds
 * eatMaxTimer. Tamed, it keeps the dragon near a DRAGON_NEST or DRAGON_STICK block and searches
 * for one when m_46467_ is a multiple of 200, making any find the new spawnPos.
 */
package com.evravan.nmcmobs.entities.hostile.dragon;

import com.evravan.nmcmobs.setup.init.ModBlocks;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.AABB;

public class DragonTamedManager {
   protected AbstractDragonEntity dragon;
   protected Level world;
   protected Random random;

   private static final int radiusAroundNest = 20;
   /**
    * Half-size of the cube around the dragon that is scanned for players while it eats.
    */
   private static final int radiusPlayerSneaking = 15;
   /**
    * Counts ticks spent eating; reset to 0 on any tick the dragon is not eating.
    */
   private int eatTimer = 0;
   private int eatMaxTimer = 600;

   public DragonTamedManager(AbstractDragonEntity dragon) {
      this.dragon = dragon;
      this.world = dragon.f_19853_;
      this.random = world.f_46441_;
   }

   public void update() {
      if (!dragon.isTamed()) {
         updateTameAction();
      } else {
         updateTamedBehaviour();
      }
   }

   /**
    * Forgets the nest when its block is no longer a nest or stick, or when m_20275_ to it exceeds
    * 400.
    */
   protected void updateTamedBehaviour() {
      if (dragon.nest != null) {
         Block b = world.m_8055_(dragon.nest).m_60734_();
         double nestX = (double)dragon.nest.m_123341_() + 0.5D;
         double nestY = (double)dragon.nest.m_123342_() + 0.5D;
         double nestZ = (double)dragon.nest.m_123343_() + 0.5D;

         if (b == ModBlocks.DRAGON_NEST.get() || b == ModBlocks.DRAGON_STICK.get()) {
            // Wander point within ±5 of the nest; the extra 0.5 on top of the centre puts the base
            // on the block edge. Navigation starts only when m_20275_ is over 100 and m_26572_ is
            // false.
            double x =  nestX + 0.5D + (double)random.nextInt(11)  - 5;
            double y =  nestY + 0.5D;
            double z = nestZ + 0.5D + (double)random.nextInt(11)  - 5;

            if (dragon.m_20275_(x, y, z) > 100 && !dragon.m_21573_().m_26572_()) {
               dragon.m_21573_().m_26519_(x, y, z, 1D);
            }
         } else {
            dragon.nest = null;
         }

         // A DRAGON_STICK nest is broken when m_20160_ holds and m_20275_ to it exceeds 16.
         if (b == ModBlocks.DRAGON_STICK.get() && dragon.m_20160_() && dragon.m_20275_(nestX, nestY, nestZ) > 16) {
            world.m_46961_(dragon.nest, false);
         }

         if (dragon.m_20275_(nestX, nestY, nestZ) > 400D) {
            dragon.nest = null;
         }

      } else if (world.m_46467_() % 200 == 0){
         dragon.nest = checkForNest();

         if (dragon.nest != null) {
            dragon.spawnPos = dragon.nest;
         }
      }
   }

   /**
    * Scans all 68921 positions within 20 on each axis, x outermost then y then z, and returns the
    * first stick or nest met in that order, not the nearest one.
    */
   private BlockPos checkForNest() {
      for (int i = -20; i <= 20; ++i) {
         for(int j = -20; j <= 20; ++j) {
            for(int k = -20; k <= 20; ++k) {
               int x = (int)(i + dragon.m_20185_());
               int y = (int)(j + dragon.m_20186_());
               int z = (int)(k + dragon.m_20189_());
               BlockPos pos = new BlockPos(x, y, z);

               if (world.m_8055_(pos).m_60734_() == ModBlocks.DRAGON_STICK.get() || world.m_8055_(pos).m_60734_() == ModBlocks.DRAGON_NEST.get()) {
                  return pos;
               }
            }
         }
      }

      return null;
   }

   /**
    * Within m_20275_ 25 of the cake's centre the dragon starts eating; farther off it paths to the
    * cake when m_46467_ is a multiple of 100.
    */
   protected void updateTameAction() {
      if (dragon.cake != null) {
         double cakeX = (double)dragon.cake.m_123341_() + 0.5D;
         double cakeY = (double)dragon.cake.m_123342_() + 0.5D;
         double cakeZ = (double)dragon.cake.m_123343_() + 0.5D;

         if (dragon.m_20275_(cakeX, cakeY, cakeZ) < 25) {
            dragon.setEating(true);
         } else if (world.m_46467_() % 100 == 0) {
            dragon.m_21573_().m_26519_(cakeX, cakeY, cakeZ,1.0D);
         }

         if (dragon.isEating()) {
            AABB box = new AABB(dragon.m_20185_() - radiusPlayerSneaking, dragon.m_20186_() - radiusPlayerSneaking,
                    dragon.m_20189_() - radiusPlayerSneaking, dragon.m_20185_() + radiusPlayerSneaking,
                    dragon.m_20186_() + radiusPlayerSneaking, dragon.m_20189_() + radiusPlayerSneaking);

            // Any nearby player who is not sneaking scares the dragon away from the cake
            for (Player player : world.m_45976_(Player.class, box)) {
               if (player.m_6144_()) {
                  continue;
               }

               // The first player who is not sneaking gets the message; the cake block is broken
               // and reset and the dragon sent flying, and break ensures only one player is
               // messaged.
               player.m_6352_(new TextComponent("You are making to much noise"), player.m_142081_());
               world.m_46961_(dragon.cake, false);
               dragon.resetCake();
               dragon.setFlying(true);
               break;
            }

            // Once eatTimer exceeds eatMaxTimer, on the 601st eating tick, the cake is broken and
            // the dragon flies off.
            eatTimer++;

            if (eatTimer > eatMaxTimer) {
               world.m_46961_(dragon.cake, false);
               dragon.resetCake();
               dragon.setFlying(true);
               world.m_46961_(dragon.cake, false);
            }
         } else {
            // Any tick without eating resets progress, so a broken-off meal starts again from 0.
            eatTimer = 0;
         }

         // Drops the cake reference once its block is no longer DRAGON_CAKE.
         if (world.m_8055_(dragon.cake).m_60734_() != ModBlocks.DRAGON_CAKE.get()) {
            dragon.cake = null;
         }
      }
   }
}
