/*
 * Defines a large hostile mob whose grab, bite and spit states live in three synced boolean
 * entries, plus a synced bite timer, that outside code sets through the public setters. The attack
 * animation controller reads those flags each frame to pick a clip, while a separate movement
 * controller plays a walk loop from limb swing. On the non-client side each tick advances an
 * ambient-sound counter and counts down biteCD, which is also written to and read from the
 * compound tag. A held entity is kept in graped, and passenger placement slides along a
 * rotation-based vector as the bite timer rises.
 */
package com.evravan.nmcmobs.entities.hostile;

import com.evravan.nmcmobs.entities.goals.giantspider.GiantSpiderBiteGoal;
import com.evravan.nmcmobs.entities.goals.giantspider.GiantSpiderGrapGoal;
import com.evravan.nmcmobs.entities.goals.giantspider.GiantSpiderMeleeGoal;
import com.evravan.nmcmobs.entities.goals.giantspider.GiantSpiderSpitGoal;
import com.evravan.nmcmobs.entities.goals.other.PredatoryNearestTargetGoal;
import com.evravan.nmcmobs.entities.hostile.general.NCMonsterEntity;
import com.evravan.nmcmobs.setup.init.SoundInit;
import com.evravan.nmcmobs.util.NMCUtility;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class GiantSpiderEntity extends NCMonsterEntity {
    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

    //<editor-fold desc="Entity data field values">
    private static final EntityDataAccessor<Boolean> SPIT = SynchedEntityData.m_135353_(GiantSpiderEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> GRAP = SynchedEntityData.m_135353_(GiantSpiderEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> BITE = SynchedEntityData.m_135353_(GiantSpiderEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Integer> BITE_TIME = SynchedEntityData.m_135353_(GiantSpiderEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Plain field, unlike the entries above, and not written to the compound tag, so it is null
     * again after loading; null means hasGrapped is false.
     */
    private LivingEntity graped = null;
    //</editor-fold>

    private int soundTimer = 0;
    /**
     * Public so other code can start a cooldown; it drops by one per non-client tick until 0 and
     * survives saving under the key "biteCD".
     */
    public int biteCD = 0;

    public GiantSpiderEntity(EntityType<? extends GiantSpiderEntity> type, Level worldIn) {
        super(type, worldIn);
        this.f_19793_ = 1.0F;
        NMCUtility.setDismountingPrevented(this, true);
    }

    @Override
    protected int m_6552_(Player player) {
        return 10;
    }

    @Override
    protected void m_8097_() {
        // All flags start false and the timer at 0, so predicateAttack stops and m_7332_ uses
        // percent 0 until something sets them.
        this.f_19804_.m_135372_(SPIT, false);
        this.f_19804_.m_135372_(GRAP, false);
        this.f_19804_.m_135372_(BITE, false);
        this.f_19804_.m_135372_(BITE_TIME, 0);
        super.m_8097_();
    }

    @Override
    protected void m_8099_() {

        // Lower numbers rank first: retaliation beats targeting players, which beats the predatory
        // target goal.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, false));
        this.f_21346_.m_25352_(3, new PredatoryNearestTargetGoal(this, true));
        this.f_21345_.m_25352_(3, new RandomStrollGoal(this, 1.2F, 30));
        this.f_21345_.m_25352_(3, new GiantSpiderGrapGoal(this));
        // Bite, spit and melee share priority 2, above grab and strolling at 3, while FloatGoal at
        // 1 ranks above all of them.
        this.f_21345_.m_25352_(2, new GiantSpiderBiteGoal(this));
        this.f_21345_.m_25352_(2, new GiantSpiderSpitGoal(this));
        this.f_21345_.m_25352_(2, new GiantSpiderMeleeGoal(this, 1.7F, false));
        this.f_21345_.m_25352_(1, new FloatGoal(this));
    }

    //<editor-fold desc="Animation Handlers">
    private <E extends IAnimatable> PlayState predicateMovement(AnimationEvent<E> event)
    {
        // Limb swing strictly between -0.15 and 0.15 counts as standing still: 0.1 stops the walk
        // loop, 0.2 plays it.
        if(event.getLimbSwingAmount() > -0.15F && event.getLimbSwingAmount() < 0.15F)
            return PlayState.STOP;

        event.getController().setAnimation(new AnimationBuilder().addAnimation("walk", ILoopType.EDefaultLoopTypes.LOOP));
        return PlayState.CONTINUE;
    }

    private <E extends IAnimatable> PlayState predicateAttack(AnimationEvent<E> event)
    {
        // The order of the checks sets precedence: with GRAP and BITE both true, "grab" plays, and
        // "spit" plays only when neither of the others is set.
        if(this.f_19804_.m_135370_(GRAP)) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("grab", ILoopType.EDefaultLoopTypes.LOOP));
            return PlayState.CONTINUE;
        }

        if(this.f_19804_.m_135370_(BITE)) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("bite", ILoopType.EDefaultLoopTypes.LOOP));
            return PlayState.CONTINUE;
        }

        if(this.f_19804_.m_135370_(SPIT)) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("spit", ILoopType.EDefaultLoopTypes.LOOP));
            return PlayState.CONTINUE;
        }

        event.getController().clearAnimationCache();
        return PlayState.STOP;
    }

    @Override
    public void registerControllers(AnimationData data) {
        // Both controllers run side by side with a transition length of 0, so the walk loop and an
        // attack clip can play at the same time.
        data.addAnimationController(new AnimationController(this, "movementController", 0.0F, this::predicateMovement));
        data.addAnimationController(new AnimationController(this, "attackController", 0.0F, this::predicateAttack));
    }

    @Override
    public AnimationFactory getFactory() {
        return factory;
    }
    //</editor-fold>

    @Override
    public SoundEvent m_5592_() {
        return SoundInit.soundMap.get("giant_spider_death");
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSourceIn) {
        return SoundInit.soundMap.get("giant_spider_hurt");
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState blockIn) {
        // Footsteps pass 0.15F where the ambient call in m_8107_ passes 1.0F.
        this.m_5496_(SoundInit.soundMap.get("giant_spider_footstep"), 0.15F, this.m_6100_());
    }

    @Override
    public float m_6121_() {
        return 0.7F;
    }

    @Override
    public void m_8107_() {

        // Only the counter and cooldown are gated here; super.m_8107_ still runs on both sides.
        if(!this.f_19853_.m_5776_()){
            //<editor-fold desc="Ambient sound">
            this.soundTimer++;
            // The counter must first pass 120, after which each call has a 1 in 30 chance from
            // nextInt(30); resetting to 0 starts the 120-call wait again.
            if(soundTimer > 120 && this.f_19796_.nextInt(30) == 0) {
                this.f_19853_.m_5594_(
                        null,
                        this.m_142538_(),
                        SoundInit.soundMap.get("giant_spider_amp"),
                        this.m_5720_(),
                        1.0F,
                        this.m_6100_());
                this.soundTimer = 0;
            }
            //</editor-fold>

            if(this.biteCD > 0)
                this.biteCD--;
        }

        super.m_8107_();
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128405_("biteCD", this.biteCD);
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // Restores the cooldown written in m_7380_ under the same key.
        this.biteCD = compound.m_128451_("biteCD");
    }

    public static AttributeSupplier.Builder setCustomAttributes()
    {
        // Base values are layered on the Mob.m_21552_ builder; being static, this can be called
        // before any spider exists.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_,    400D)
                .m_22268_(Attributes.f_22279_,             0.2D)
                .m_22268_(Attributes.f_22281_, 0.5)
                .m_22268_(Attributes.f_22277_, 40.0)
                .m_22268_(Attributes.f_22278_, 1.0)
                .m_22268_(Attributes.f_22283_, 2.5);
    }

    /**
     * Only spitting or biting count; a set GRAP flag alone leaves this false.
     */
    public boolean isDoingThing() {
        return this.f_19804_.m_135370_(SPIT) || this.f_19804_.m_135370_(BITE);
    }

    public void setGraped(LivingEntity graped) {
        this.graped = graped;
    }

    public LivingEntity getGraped() {
        return this.graped;
    }

    /**
     * Writing GRAP does not touch graped, and hasGrapped checks only graped, so the two must be
     * set separately.
     */
    public void setGrap(boolean flag) {
        this.f_19804_.m_135381_(GRAP, flag);
    }

    public void setBiting(boolean flag) {
        this.f_19804_.m_135381_(BITE, flag);
    }

    public void setSpit(boolean flag) {
        this.f_19804_.m_135381_(SPIT, flag);
    }

    /**
     * This value drives passenger placement in m_7332_.
     */
    public void setBittingTimer(int time) {
        this.f_19804_.m_135381_(BITE_TIME, time);
    }

    public boolean hasGrapped(){
        return this.getGraped() != null;
    }

    public boolean isBiting(){
        return this.f_19804_.m_135370_(BITE);
    }

    @Override
    public void m_7332_(Entity passenger) {
        // Worked values: timer 0 gives percent 0, distance 8 and no lift; timer 6 gives 15/30 =
        // 0.5, distance 6 and lift 1; from timer 12 on, 30/30 caps at 1, distance 4 and lift 2, so
        // the cap is reached well before maxTimer.
        double timer = this.f_19804_.m_135370_(BITE_TIME).intValue();
        double maxTimer = 30D;
        double percent = Math.min((timer * 2.5D) / maxTimer, 1D);

        // Only the x and z parts of the scaled vector are used; height comes from percent alone,
        // not from the vector's y.
        Vec3 vec = Vec3.m_82498_(this.m_146909_(), this.m_146908_()).m_82490_(8D - (percent * 4D));
        passenger.m_6034_(this.m_20185_() + vec.f_82479_, this.m_20186_() + (percent * 2D), this.m_20189_() + vec.f_82481_);
    }

    @Override
    public boolean m_5801_() {
        return false;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        return super.m_6469_(source, amount);
    }

    @Override
    protected float m_20098_() {
        return 1.5f;
    }
}
