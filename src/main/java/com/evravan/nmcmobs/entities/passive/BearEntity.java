/*
 * Defines a bear mob whose melee attack is split into a timed bite or swipe. When TickAttackGoal
 * finds the target in reach, m_7327_ picks attack ID 1 or 2 on the server. BiteGoal or SwipeGoal
 * then starts, resets attackTick through setAttackID and sends the ID to clients as a negated
 * entity event that m_7822_ decodes. m_8119_ advances attackTick while an ID is set, and each
 * attack goal deals damage on one fixed tick if the target is close and in front, then sets the ID
 * back to 0. The same attackID picks the GeckoLib animation in predicate, and the spawn data
 * methods copy both counters to a newly created client entity.
 */
package com.evravan.nmcmobs.entities.passive;

import com.evravan.nmcmobs.entities.NCAnimalEntity;
import com.evravan.nmcmobs.setup.init.ModEntityTypes;
import com.evravan.nmcmobs.setup.init.SoundInit;
import com.evravan.nmcmobs.util.NMCUtility;

import java.util.EnumSet;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.entity.IEntityAdditionalSpawnData;
import net.minecraftforge.network.NetworkHooks;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class BearEntity extends NCAnimalEntity implements IEntityAdditionalSpawnData {
   private final AnimationFactory factory = GeckoLibUtil.createFactory(this);
   /**
    * Values held by attackID; the goals and predicate compare against the literals 1 and 2, so
    * these constants must stay in step with them.
    */
   public static final byte BITE_ATTACK = 1;
   public static final byte SWIPE_ATTACK = 2;
   /**
    * 0 means no attack is running, 1 a bite and 2 a swipe.
    */
   private int attackID;
   /**
    * Ticks since the current attack began; it counts only while attackID is non-zero and is reset
    * by setAttackID and by m_7822_.
    */
   private int attackTick;

   public BearEntity(EntityType<? extends BearEntity> type, Level worldIn) {
      super(type, worldIn);
      this.f_19793_ = 1.0F;
      this.f_21364_ = 20;
   }

   /**
    * Movement goals go in f_21345_ and targeting goals in f_21346_. The bite and swipe goals sit
    * at priority 0, ahead of TickAttackGoal at 1, which is what starts them by making m_7327_ set
    * attackID.
    */
   public void m_8099_() {
      super.m_8099_();
      this.f_21345_.m_25352_(0, new FloatGoal(this));
      this.f_21345_.m_25352_(0, new BearEntity.BiteGoal());
      this.f_21345_.m_25352_(0, new BearEntity.SwipeGoal());
      // A 20-tick cooldown between m_7327_ calls, the same as the field's default.
      this.f_21345_.m_25352_(1, (new BearEntity.TickAttackGoal(this, 1.4D)).setMaxAttackTick(20));
      this.f_21345_.m_25352_(2, new BearEntity.ProtectBearCubGoal(this));
      this.f_21345_.m_25352_(3, new BreedGoal(this, 1.0D));
      this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 1.0D));
      this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 16.0F));
      this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
      this.f_21346_.m_25352_(0, (new HurtByTargetGoal(this)));
      this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<Player>(this, Player.class, true));
      this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<Slime>(this, Slime.class, true));
      this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<Zombie>(this, Zombie.class, true));
   }

   /**
    * Counts once per call only during an attack; BiteGoal and SwipeGoal read this count to time
    * their hit and their end.
    */
   public void m_8119_() {
      super.m_8119_();
      if (this.attackID != 0) {
         ++this.attackTick;
      }

   }

   public int getAttackID() {
      return this.attackID;
   }

   public void setAttackID(int attackID) {
      // Clearing the tick here means each goal measures its hit tick from its own start, not from
      // when m_7327_ chose the ID.
      this.attackID = attackID;
      this.attackTick = 0;
      // The attack is sent to clients as a non-positive entity event
      this.f_19853_.m_7605_(this, (byte) -attackID);
   }

   /**
    * The f_22281_ value of 6.0 is what the bite and swipe goals add 6 and 8 to, and the f_22279_
    * value of 0.23 is the speed they pass to navigation while chasing.
    */
   public static AttributeSupplier.Builder setCustomAttributes() {
      return Mob.m_21552_().m_22268_(Attributes.f_22276_, 90.0D).m_22268_(Attributes.f_22279_, 0.23D).m_22268_(Attributes.f_22281_, 6.0D).m_22268_(Attributes.f_22277_, 12.0D).m_22268_(Attributes.f_22278_, 12.0D);
   }

   /**
    * The offspring is always a new entity of the registered BEAR type, whatever the partner is.
    */
   @Nullable
   public AgeableMob m_142606_(ServerLevel serverWorld, AgeableMob ageableEntity) {
      return (AgeableMob) ModEntityTypes.BEAR.get().m_20615_(serverWorld);
   }

   /**
    * Returns STOP when m_91104_ on the client instance is true. When f_20924_ lies strictly
    * between -0.05 and 0.05, attackID chooses bite, swipe or the blink loop; otherwise the walking
    * loop plays, so an attack animation shows only while f_20924_ is near zero.
    */
   private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
      if (Minecraft.m_91087_().m_91104_()) {
         return PlayState.STOP;
      } else if (this.f_20924_ > -0.05F && this.f_20924_ < 0.05F) {
         if (this.attackID == 1) {
            event.getController().setAnimation((new AnimationBuilder()).addAnimation("animation.bear.bite", ILoopType.EDefaultLoopTypes.LOOP));
         } else if (this.attackID == 2) {
            event.getController().setAnimation((new AnimationBuilder()).addAnimation("animation.bear.swipe", ILoopType.EDefaultLoopTypes.LOOP));
         } else {
            event.getController().setAnimation((new AnimationBuilder()).addAnimation("animation.bear.blink", ILoopType.EDefaultLoopTypes.LOOP));
         }

         return PlayState.CONTINUE;
      } else {
         event.getController().setAnimation((new AnimationBuilder()).addAnimation("animation.bear.walking", ILoopType.EDefaultLoopTypes.LOOP));
         return PlayState.CONTINUE;
      }
   }

   public void registerControllers(AnimationData data) {
      // A transition length of 0 makes each switch between animations immediate.
      data.addAnimationController(new AnimationController(this, "movementController", 0, this::predicate));
   }

   public AnimationFactory getFactory() {
      return this.factory;
   }

   /**
    * Deals no damage itself and always returns true. When f_46443_ is false and no attack is
    * running, nextInt(4) yields 0 to 3: 1, 2 or 3 pick the bite (3 in 4) and 0 picks the swipe (1
    * in 4). attackID is set directly, so no event is sent until the matching goal calls
    * setAttackID.
    */
   public boolean m_7327_(Entity entityIn) {
      if (!this.f_19853_.f_46443_ && this.attackID == 0) {
         if (this.f_19796_.nextInt(4) != 0) {
            this.attackID = 1;
         } else {
            this.attackID = 2;
         }
      }

      return true;
   }

   /**
    * Non-positive bytes carry attack IDs from setAttackID: -1 gives 1, -2 gives 2 and 0 clears the
    * attack. Positive bytes go to the parent handling.
    */
   public void m_7822_(byte id) {
      if (id <= 0) {
         this.attackID = Math.abs(id);
         this.attackTick = 0;
      } else {
         super.m_7822_(id);
      }

   }

   /**
    * Runs a bite while attackID is 1, hitting on tick 18 and ending at tick 24.
    */
   class BiteGoal extends Goal {
      LivingEntity attackTarget;

      public BiteGoal() {
         this.m_7021_(EnumSet.of(Flag.JUMP, Flag.LOOK, Flag.MOVE));
      }

      /**
       * Caches the target; a target more than 60 degrees from the head yaw refuses the start even
       * when attackID is 1.
       */
      public boolean m_8036_() {
         this.attackTarget = BearEntity.this.m_5448_();
         if (this.attackTarget != null) {
            double dx = BearEntity.this.m_20185_() - this.attackTarget.m_20185_();
            double dz = BearEntity.this.m_20189_() - this.attackTarget.m_20189_();
            if (!BearEntity.isFacing(BearEntity.this.f_20885_, dx, dz, 60.0F)) {
               return false;
            }
         }

         return this.attackTarget != null && BearEntity.this.attackID == 1;
      }

      /**
       * Ends once attackTick reaches 24, counted from the reset in m_8056_.
       */
      public boolean m_8045_() {
         return BearEntity.this.attackTick < 24;
      }

      /**
       * Restarts attackTick at 0 and broadcasts ID 1, then plays the bite sound with a random
       * pitch.
       */
      public void m_8056_() {
         this.attackTarget = BearEntity.this.m_5448_();
         BearEntity.this.setAttackID(1);
         BearEntity.this.m_5496_(SoundInit.soundMap.get("bear_attack_bite"), 1.0F, NMCUtility.getRandomPitch());
      }

      public void m_8037_() {
         double dx = BearEntity.this.m_20185_() - this.attackTarget.m_20185_();
         double dz = BearEntity.this.m_20189_() - this.attackTarget.m_20189_();
         // Keeps chasing the target at the f_22279_ attribute value for the whole bite.
         BearEntity.this.m_21573_().m_5624_(this.attackTarget, BearEntity.this.m_21051_(Attributes.f_22279_).m_22135_());
         // The hit is checked only on tick 18 exactly, so a bite lands at most once; it needs
         // m_20270_ under 3 and the head within 60 degrees. Damage is f_22281_ plus 6, e.g. 6 + 6
         // = 12 with the base attribute.
         if (BearEntity.this.attackTick == 18 && BearEntity.this.m_20270_(this.attackTarget) < 3.0D && BearEntity.isFacing(BearEntity.this.f_20885_, dx, dz, 60.0F)) {
            this.attackTarget.m_6469_(DamageSource.m_19370_(BearEntity.this), (float)BearEntity.this.m_21051_(Attributes.f_22281_).m_22135_() + 6.0F);
         }

      }

      /**
       * ID 0 also resets attackTick and sends event 0, so clients drop the bite animation and
       * m_7327_ may choose a new attack.
       */
      public void m_8041_() {
         BearEntity.this.setAttackID(0);
      }
   }

   /**
    * Like BiteGoal, but with no facing check to start, a run to tick 30 and a wider reach.
    */
   class SwipeGoal extends Goal {
      LivingEntity attackTarget;

      public SwipeGoal() {
         this.m_7021_(EnumSet.of(Flag.JUMP, Flag.LOOK, Flag.MOVE));
      }

      public boolean m_8036_() {
         this.attackTarget = BearEntity.this.m_5448_();
         return this.attackTarget != null && BearEntity.this.attackID == 2;
      }

      public boolean m_8045_() {
         return BearEntity.this.attackTick < 30;
      }

      public void m_8056_() {
         BearEntity.this.setAttackID(2);
         BearEntity.this.m_5496_(SoundInit.soundMap.get("bear_attack_claw"), 1.0F, NMCUtility.getRandomPitch());
      }

      public void m_8037_() {
         double dx = BearEntity.this.m_20185_() - this.attackTarget.m_20185_();
         double dz = BearEntity.this.m_20189_() - this.attackTarget.m_20189_();
         BearEntity.this.m_21573_().m_5624_(this.attackTarget, BearEntity.this.m_21051_(Attributes.f_22279_).m_22135_());
         // Hits on tick 24 if m_20270_ is under 4 and the head yaw is within 120 degrees either
         // side; damage is f_22281_ plus 8, e.g. 6 + 8 = 14.
         if (BearEntity.this.attackTick == 24 && BearEntity.this.m_20270_(this.attackTarget) < 4.0D && BearEntity.isFacing(BearEntity.this.f_20885_, dx, dz, 120.0F)) {
            this.attackTarget.m_6469_(DamageSource.m_19370_(BearEntity.this), (float)BearEntity.this.m_21051_(Attributes.f_22281_).m_22135_() + 8.0F);
         }

      }

      public void m_8041_() {
         BearEntity.this.setAttackID(0);
      }
   }

   /**
    * Makes the attacker of a nearby BearCubEntity this bear's target.
    */
   static class ProtectBearCubGoal extends TargetGoal {
      protected BearEntity bearEntity;
      protected LivingEntity targetAttacker;
      protected TargetingConditions distancePredicate;

      public ProtectBearCubGoal(BearEntity bearEntity) {
         super(bearEntity, false, true);
         this.bearEntity = bearEntity;
         this.m_7021_(EnumSet.of(Flag.TARGET));
         // Limits the targeting conditions to 64, wider than the box searched in m_8036_.
         this.distancePredicate = TargetingConditions.m_148353_().m_26883_(64.0D);
      }

      public boolean m_8036_() {
         // The search box grows by 12 on x and z and by 8 on y around the bear.
         AABB box = this.bearEntity.m_142469_().m_82377_(12.0D, 8.0D, 12.0D);
         List<BearCubEntity> list = this.bearEntity.f_19853_.m_45971_(BearCubEntity.class, this.distancePredicate, this.bearEntity, box);
         // Cleared first so an attacker found by an earlier check is not reused.
         this.targetAttacker = null;

         // When several cubs have an attacker, the last one in the list wins.
         for (BearCubEntity livingEntity : list) {
            if (livingEntity.m_21232_() == null) {
               continue;
            }

            this.targetAttacker = livingEntity.m_21232_();
         }

         return this.targetAttacker != null;
      }

      public void m_8056_() {
         this.bearEntity.m_6710_(this.targetAttacker);
         super.m_8056_();
      }
   }

   /**
    * Chases the target and decides when to call m_7327_; the damage itself comes from BiteGoal and
    * SwipeGoal.
    */
   static class TickAttackGoal extends MeleeAttackGoal {
      int maxAttackTick = 20;
      double moveSpeed;
      int delayCounter;

      public TickAttackGoal(BearEntity bearEntity, double moveSpeed) {
         super(bearEntity, moveSpeed, true);
         this.moveSpeed = moveSpeed;
      }

      /**
       * Refuses to start with no target, clears a target for which m_6084_ is false, and otherwise
       * defers to EntitySelector.f_20406_.
       */
      public boolean m_8036_() {
         LivingEntity livingEntity = this.f_25540_.m_5448_();
         if (livingEntity == null) {
            return false;
         } else if (!livingEntity.m_6084_()) {
            this.f_25540_.m_6710_(null);
            return false;
         } else {
            return EntitySelector.f_20406_.test(livingEntity);
         }
      }

      public void m_8056_() {
         this.f_25540_.m_21561_(true);
         this.delayCounter = 0;
         // Zeroing f_25548_ lets the first reach check call m_7327_ straight away.
         this.f_25548_ = 0;
      }

      public void m_8037_() {
         LivingEntity livingEntity = this.f_25540_.m_5448_();
         if (livingEntity != null) {
            this.f_25540_.m_21563_().m_24960_(livingEntity, 30.0F, 30.0F);
            this.f_25540_.m_21573_().m_5624_(livingEntity, this.moveSpeed);
            --this.delayCounter;
            if (this.delayCounter <= 0) {
               // 4 + nextInt(7) gives a new value from 4 to 10.
               this.delayCounter = 4 + this.f_25540_.m_21187_().nextInt(7);
            }

            // The cooldown falls by one per tick and never goes below 0.
            this.f_25548_ = Math.max(this.f_25548_ - 1, 0);
            // The squared distance to the target's x, bounding-box f_82289_ and z is what m_6739_
            // compares with m_6639_.
            this.m_6739_(livingEntity, this.f_25540_.m_20275_(livingEntity.m_20185_(), livingEntity.m_142469_().f_82289_, livingEntity.m_20189_()));
         }
      }

      protected void m_6739_(LivingEntity enemy, double distToEnemySqr) {
         // Fires when the squared distance is within reach or the bounding boxes overlap, but only
         // once the cooldown is spent; with maxAttackTick 20 that is at most one m_7327_ call per
         // 20 ticks.
         if ((distToEnemySqr <= (double)this.m_6639_(enemy) || this.f_25540_.m_142469_().m_82381_(enemy.m_142469_())) && this.f_25548_ <= 0) {
            this.f_25548_ = this.maxAttackTick;
            this.f_25540_.m_7327_(enemy);
         }

      }

      protected double m_6639_(LivingEntity attackTarget) {
         // Reach is this width squared plus 1.5 plus the target's width; widths 1.0 and 0.6 give
         // 1.0 + 1.5 + 0.6 = 3.1, which is compared against a squared distance.
         return (double)(this.f_25540_.m_20205_() * this.f_25540_.m_20205_()) + 1.5D + (double)attackTarget.m_20205_();
      }

      /**
       * Drops a target that fails the selector test, then clears the m_21561_ flag set in m_8056_
       * and calls m_26573_ on the navigation.
       */
      public void m_8041_() {
         LivingEntity target = this.f_25540_.m_5448_();
         if (!EntitySelector.f_20406_.test(target)) {
            this.f_25540_.m_6710_(null);
         }

         this.f_25540_.m_21561_(false);
         this.f_25540_.m_21573_().m_26573_();
      }

      /**
       * Returns this so the value can be chained at construction, as in m_8099_.
       */
      public BearEntity.TickAttackGoal setMaxAttackTick(int max) {
         this.maxAttackTick = max;
         return this;
      }
   }

   /**
    * Writes fields in the same order readSpawnData reads them; changing one side alone would
    * misalign both values.
    */
   public void writeSpawnData(FriendlyByteBuf buffer) {
      buffer.m_130130_(this.attackID);
      buffer.m_130130_(this.attackTick);
   }

   public void readSpawnData(FriendlyByteBuf additionalData) {
      this.attackID = additionalData.m_130242_();
      this.attackTick = additionalData.m_130242_();
   }

   // Whether the yaw lies within maxDifference degrees of the direction given by (dx, dz)
   public static boolean isFacing(float rotationYawHead, double dx, double dz, float maxDifference) {
      float rot;
      // Converts (dx, dz) to degrees offset by 90, then steps it by 360 until it lies in (yaw -
      // 180, yaw + 180], so the difference below is at most 180. Example: yaw 350, dx 0, dz -1
      // gives -90 + 90 = 0, raised to 360, difference 10.
      for(rot = (float)(Math.atan2(dz, dx) * 180.0D / 3.141592653589793D) + 90.0F; rot > rotationYawHead + 180.0F; rot -= 360.0F) {
      }

      while(rot <= rotationYawHead - 180.0F) {
         rot += 360.0F;
      }

      return Math.abs(rotationYawHead - rot) < maxDifference;
   }

   /**
    * Uses the Forge spawn packet so writeSpawnData and readSpawnData are included when the entity
    * spawns on clients.
    */
   public Packet<?> m_5654_() {
      return NetworkHooks.getEntitySpawningPacket(this);
   }

   /**
    * Returns true only for a distance above 8.
    */
   public boolean causeFallDamage(float distance, float damageMultiplier) {
      return distance > 8.0F;
   }

   /**
    * Each sound is looked up by string key in SoundInit.soundMap on every call.
    */
   protected SoundEvent m_7515_() {
      return SoundInit.soundMap.get("bear_ambient");
   }

   public SoundEvent m_5592_() {
      return SoundInit.soundMap.get("bear_death");
   }

   protected SoundEvent m_7975_(DamageSource damageSourceIn) {
      return SoundInit.soundMap.get("bear_hurt");
   }

   /**
    * Plays the step sound at a fixed volume of 0.15, with the pitch from m_6100_.
    */
   protected void m_7355_(BlockPos pos, BlockState blockIn) {
      this.m_5496_(SoundInit.soundMap.get("bear_walking"), 0.15F, this.m_6100_());
   }

}
