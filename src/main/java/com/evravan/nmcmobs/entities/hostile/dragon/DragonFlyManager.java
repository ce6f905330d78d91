/*
 * Drives a dragon's movement each tick. update() picks one mode in priority order: climbing while
 * isCalamity, the dive attack while isDiving, or free flight when m_142592_ holds and no cake is
 * set. It then calls setFlying(false) if m_20069_ is true. Free flight rolls random waypoints near
 * the dragon and keeps them near spawnPos, and flyToTarget eases motion toward the current
 * waypoint while turning yaw and pitch. The manager shares currentFlightTarget, spawnPos, dive and
 * cake with the dragon and keeps its own pitch accumulator in currentAngle.
 */
package com.evravan.nmcmobs.entities.hostile.dragon;

import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.sounds.AmbientSound;
import com.evravan.nmcmobs.setup.init.SoundInit;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

public class DragonFlyManager {
   protected AbstractDragonEntity dragon;

   private Level world;
   private Random random;

   /**
    * Pitch bounds and the per-tick pitch step used by rotatePitch; currentAngle sums those steps
    * and starts at 0.
    */
   private int maxAngle;
   private int minAngle;
   private int currentAngle;
   private int angleIncreass;

   protected AmbientSound soundWing;

   public DragonFlyManager(AbstractDragonEntity dragon, int minAngle, int maxAngle, int angleIncreass) {
      this.dragon = dragon;
      this.world = dragon.f_19853_;
      this.random = world.f_46441_;
      this.minAngle = minAngle;
      this.maxAngle = maxAngle;
      this.angleIncreass = angleIncreass;
      this.currentAngle = 0;

      // Wing-flap sound for this dragon, ticked from update only while m_142592_ holds.
      soundWing = new AmbientSound(dragon, 180, SoundInit.soundMap.get("dragon_wing_flap"), 1);
      soundWing.setVolume(4.0F);
   }

   public void update() {
      if (dragon.m_142592_()) {
         soundWing.update();
      }

      // The modes exclude each other and are checked in priority order, so a calamity climb
      // overrides a dive, and free flight runs only when neither applies and no cake is set.
      if (dragon.isCalamity()) {
         goUp();
      } else if (dragon.isDiving()) {
         diveAttack();
      } else if (dragon.m_142592_() && dragon.cake == null) {
         goFlyMyDragon();
      }

      // Checked after the movement step, so setFlying(false) happens whichever mode ran this tick.
      if  (dragon.m_20069_()) {
         dragon.setFlying(false);
      }
   }

   /**
    * Does nothing without a target. Each axis moves 8% (5% vertically) of the way from its current
    * motion toward 0.6 (0.7 vertically) in the target's direction; e.g. X motion 0 with the target
    * at larger X gives 0 + (0.6 - 0) * 0.08 = 0.048 this tick.
    */
   private void flyToTarget() {
      if(dragon.currentFlightTarget != null) {
         // Offsets aim at the block's horizontal centre and one block above its base; only their
         // sign is used below.
         double targetX = (double)dragon.currentFlightTarget.m_123341_() + 0.5D - dragon.m_20185_();
         double targetY = (double)dragon.currentFlightTarget.m_123342_() + 1D - dragon.m_20186_();
         double targetZ = (double)dragon.currentFlightTarget.m_123343_() + 0.5D - dragon.m_20189_();

         // Gradually steer the current motion towards the flight target
         double motionX = dragon.m_20184_().f_82479_ + (Math.signum(targetX) * 0.6D - dragon.m_20184_().f_82479_) * 0.08D;
         double motionY = dragon.m_20184_().f_82480_ + (Math.signum(targetY) * 0.7D - dragon.m_20184_().f_82480_) * 0.05D;
         double motionZ = dragon.m_20184_().f_82481_ + (Math.signum(targetZ) * 0.6D - dragon.m_20184_().f_82481_) * 0.08D;

         dragon.m_20334_(motionX, motionY, motionZ);

         // The new heading in degrees is shifted by 90, and the difference from m_146908_ is
         // applied one tenth per tick, so a 90 degree difference turns 9 degrees now.
         float newYaw =  (float)(Math.atan2(motionZ, motionX) * 180D / Math.PI) - 90.0F;
         float yaw = Mth.m_14177_(newYaw - dragon.m_146908_());
         dragon.f_20902_ = 0.5F;
         dragon.m_146922_(dragon.m_146908_() + yaw / 10.0F);

         rotatePitch(motionY);
      }
   }

   /**
    * Waypoints are rerolled only while shouldLand is false and either m_46461_ is false or the
    * dragon has daylight burn protection; the daylight retreat check and flyToTarget run on every
    * call.
    */
   private void goFlyMyDragon() {
      if (!dragon.shouldLand() && (!world.m_46461_() || EntityHelper.hasNMCDaylightBurnProtection(dragon))) {
         // When m_46467_ is a multiple of 100, spawnPos moves to the m_5448_ entity, capped at 30
         // above the surface there and never above the dragon; e.g. surface 64 and dragon y 120
         // give y = min(120, 94) = 94.
         if (dragon.m_5448_() != null && world.m_46467_() % 100 == 0) {
            Vec3 targetPos = dragon.m_5448_().m_20182_();
            BlockPos surface = EntityHelper.getSurfaceLevel(world, dragon.m_5448_().m_142538_());
            dragon.spawnPos = new BlockPos(targetPos.m_7096_(), Math.min(dragon.m_20186_(), surface.m_123342_() + 30), targetPos.m_7094_());
         }

         // Drops a target that fails m_46859_, lies below y 1, or has Blocks.f_49990_ at its
         // m_7494_ position.
         if (dragon.currentFlightTarget != null && (!world.m_46859_(dragon.currentFlightTarget) || dragon.currentFlightTarget.m_123342_() < 1
                 || world.m_8055_(dragon.currentFlightTarget.m_7494_()).m_60734_() == Blocks.f_49990_)) {
            dragon.currentFlightTarget = null;
         }

         // When f_19862_ is set without f_19863_, vertical motion is forced to 0.1 and horizontal
         // motion is kept.
         if (dragon.f_19862_ && !dragon.f_19863_) {
            dragon.m_20334_(dragon.m_20184_().f_82479_, 0.1D, dragon.m_20184_().f_82481_);
         }

         // A new waypoint is rolled when there is no target, on a 1 in 30 chance, when m_20275_ to
         // it is under 64, or when f_19862_ is set.
         if (dragon.currentFlightTarget == null || random.nextInt(30) == 0 || dragon.m_20275_(dragon.currentFlightTarget.m_123341_(),
                 dragon.currentFlightTarget.m_123342_(), dragon.currentFlightTarget.m_123343_()) < 64 || dragon.f_19862_) {
            // Horizontal offsets span -6..6 and lean toward 0 because each is the difference of
            // two rolls; the vertical offset is -1, 0 or 1.
            double x = random.nextInt(7) - random.nextInt(7);
            double y= random.nextInt(3) - 1;
            double z = random.nextInt(7) - random.nextInt(7);

            // With f_19862_ set, offsets are multiplied by the negated Vec3.m_82498_ vector scaled
            // to 10; e.g. x = 3 and dir x = 0.5 give -15.
            if (dragon.f_19862_) {
               Vec3 dir = Vec3.m_82498_(dragon.m_146909_(), dragon.m_146908_()).m_82490_(10D);
               x *= -dir.m_7096_();
               z *= -dir.m_7094_();
            }

            BlockPos newTarget = new BlockPos((int)dragon.m_20185_() + x, (int)dragon.m_20186_() + y, (int)dragon.m_20189_() + z);

            // A waypoint with m_123331_ over 576 from spawnPos is replaced by a point within ±15
            // horizontally and -3..3 vertically of spawnPos, lifted by 5 when under 5 above the
            // surface.
            if (dragon.spawnPos != null && dragon.spawnPos.m_123331_(newTarget) > 576) {
               newTarget = dragon.spawnPos.m_142082_(random.nextInt(16) - random.nextInt(16),
                       random.nextInt(7) - 3, random.nextInt(16) - random.nextInt(16));

               if (newTarget.m_123342_() - EntityHelper.getSurfaceLevel(world, newTarget).m_123342_() < 5) {
                  newTarget = newTarget.m_6630_(5);
               }
            }

            dragon.currentFlightTarget = newTarget;

            // The waypoint is kept only if its state equals the default state of Blocks.f_50016_;
            // otherwise the target is cleared and the next call rolls again.
            if (world.m_8055_(dragon.currentFlightTarget) != Blocks.f_50016_.m_49966_())  {
               dragon.currentFlightTarget = null;
            }
         }
      }

      // Untamed dragons without burn protection clear their m_6710_ target and retreat whenever
      // m_46461_ holds, whatever shouldLand says.
      if (!EntityHelper.hasNMCDaylightBurnProtection(dragon) && world.m_46461_() && !dragon.isTamed()) {
         flyFromAway();
         dragon.m_6710_(null);
      }

      flyToTarget();
   }

   /**
    * Sets spawnPos to the current position if it is unset, then draws waypoints from
    * EntityHelper.getRandomPos around it, with 60 and the current height plus 200 as arguments.
    * Discards the dragon when m_45930_ finds no player within 150.
    */
   private void flyFromAway() {
      if (dragon.spawnPos == null) {
         dragon.spawnPos = new BlockPos(dragon.m_142538_());
      }

      if (dragon.currentFlightTarget == null || dragon.m_20275_(dragon.currentFlightTarget.m_123341_(), dragon.currentFlightTarget.m_123342_(),
              dragon.currentFlightTarget.m_123343_()) < 64) {
         dragon.currentFlightTarget = EntityHelper.getRandomPos(world, random, dragon.spawnPos, 60, (int)(dragon.m_20186_() + 200));
      }

      // Despawn once no player is close enough to see it leave
      if (world.m_45930_(dragon, 150) == null) {
         dragon.m_142687_(Entity.RemovalReason.DISCARDED);
      }
   }

   /**
    * Steps currentAngle by angleIncreass in the direction of vertical motion (no change at 0) and
    * applies it clamped by Mth.m_14045_ to minAngle..maxAngle. currentAngle itself is not clamped,
    * so after a long climb it must step back below maxAngle before the applied pitch changes.
    */
   protected void rotatePitch(double motionY) {
      if (motionY > 0D) {
         currentAngle += angleIncreass;
      } else if (motionY < 0) {
         currentAngle -=  angleIncreass;
      }

      dragon.m_146926_(Mth.m_14045_(currentAngle, minAngle, maxAngle));
   }

   /**
    * Rises at 0.4 per tick with no horizontal motion until 50 above the surface at its position,
    * then sets all motion to zero.
    */
   protected void goUp() {
      if (dragon.m_20186_() < (EntityHelper.getSurfaceLevel(world, dragon.m_142538_()).m_6630_(50).m_123342_())) {
         dragon.m_20334_(0.0D, 0.4F, 0.0D);
      } else {
         dragon.m_20334_(0.0D, 0.0D, 0.0D);
      }
   }

   /**
    * Each tick faces the dive block and sets motion to the m_82541_ vector toward it scaled by
    * 1.5. The dive is cleared and setDive(false) called as soon as dive or the m_5448_ entity is
    * null, f_19862_ or f_19863_ is set, or a cake exists.
    */
   protected void diveAttack() {
      if (dragon.dive != null && !dragon.f_19862_ && !dragon.f_19863_
              && dragon.m_5448_() != null && dragon.cake == null) {
         EntityHelper.faceBlock(dragon, dragon.dive, 80F, 80F);
         
         double motionX = (double)dragon.dive.m_123341_() - dragon.m_20185_();
         double motionY = (double)dragon.dive.m_123342_() - dragon.m_20186_();
         double motionZ = (double)dragon.dive.m_123343_() - dragon.m_20189_();

         Vec3 motion = new Vec3(motionX, motionY, motionZ).m_82541_().m_82542_(1.5D, 1.5D, 1.5D);
         dragon.m_20256_(motion);
      } else {
         dragon.dive = null;
         dragon.setDive(false);
      }
   }
}
