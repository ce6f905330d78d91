/*
 * Defines a mini-boss mob that, while it has a target, pulses a green dust cloud and applies a
 * smell effect to nearby players every 20 game ticks. It ignores hits that arrive at a steep
 * vertical angle, and it wears down one specific item a player is using when it strikes them.
 * Three synced values drive the client animation: GENERIC_ATTACK picks swing over movement,
 * ATTACKING_ARM picks the side and RUNNING picks run over walk. updateLastAttackingArm moves the
 * current arm into the unsynced lastAttackingArm and clears the synced one. Arm, running and last
 * arm are saved and loaded through m_7380_ and m_7378_, but GENERIC_ATTACK is not.
 */
package com.evravan.nmcmobs.entities.hostile;

import com.evravan.nmcmobs.entities.goals.garbage.GarbageAttackGoal;
import com.evravan.nmcmobs.entities.goals.garbage.GarbageGoCloseGoal;
import com.evravan.nmcmobs.entities.goals.other.PredatoryNearestTargetGoal;
import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.general.NCBossMonsterEntity;
import com.evravan.nmcmobs.setup.init.ModEffects;
import com.evravan.nmcmobs.setup.init.SoundInit;
import com.mojang.math.Vector3f;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class GarbageEntity extends NCBossMonsterEntity {
    protected final AnimationFactory factory = GeckoLibUtil.createFactory(this);

    /**
     * 0 means no arm is chosen; the predicate plays leftswing only for 1 and rightswing for any
     * other value.
     */
    private static final EntityDataAccessor<Integer> ATTACKING_ARM = SynchedEntityData.m_135353_(GarbageEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> RUNNING = SynchedEntityData.m_135353_(GarbageEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Kept on the server only and not synced, but written to and read back from the save tag.
     */
    private int lastAttackingArm = 0;

    private static final EntityDataAccessor<Boolean> GENERIC_ATTACK = SynchedEntityData.m_135353_(GarbageEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Passed with the duration and key into GarbageAttackGoal, which defines what these values
     * mean.
     */
    private static final int GARBAGE_ATTACK_CHANCE = 1;
    private static final int GARBAGE_ATTACK_DURATION = 12;
    private static final int GARBAGE_ATTACK_KEY = 12;

    public GarbageEntity(EntityType<? extends GarbageEntity> type, Level worldIn) {
        super(type, worldIn, BossType.MINI_BOSS);
    }

    public boolean isAttacking() {
        return (Boolean)this.f_19804_.m_135370_(GENERIC_ATTACK);
    }

    public void setAttacking(boolean attacking) {
        this.f_19804_.m_135381_(GENERIC_ATTACK, attacking);
    }

    @Override
    protected void m_8099_() {
        // Target goals, lower first: retaliation, then nearest player, then the predatory search.
        // Attacking (1) and approaching (2) go on the goal selector, all added before
        // super.m_8099_ registers the parent's goals.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, false));
        this.f_21346_.m_25352_(3, new PredatoryNearestTargetGoal(this, true));

        this.f_21345_.m_25352_(1, new GarbageAttackGoal(this, GARBAGE_ATTACK_DURATION, GARBAGE_ATTACK_KEY, GARBAGE_ATTACK_CHANCE, 8));
        this.f_21345_.m_25352_(2, new GarbageGoCloseGoal(this, 0.6f));

        super.m_8099_();
    }

    @Override
    protected float getLookDistance() {
        return 12;
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();

        // Defaults are set after super registers the parent's entries: no arm, not running, not
        // attacking.
        this.f_19804_.m_135372_(ATTACKING_ARM, 0);
        this.f_19804_.m_135372_(RUNNING, false);
        this.f_19804_.m_135372_(GENERIC_ATTACK, false);
    }

    public void setAttackingArm(int arm) {
        this.f_19804_.m_135381_(ATTACKING_ARM, arm);
    }

    public int getAttackingArm() {
        return this.f_19804_.m_135370_(ATTACKING_ARM);
    }

    public int getLastAttackingArm() { return this.lastAttackingArm; }
    public void setLastAttackingArm(int arm) { this.lastAttackingArm = arm; }
    /**
     * Copies the synced arm and then clears it, so getAttackingArm reads 0 until an arm is set
     * again. For example, arm 2 becomes last arm 2 and current arm 0.
     */
    public void updateLastAttackingArm() {
        this.lastAttackingArm = this.f_19804_.m_135370_(ATTACKING_ARM);
        this.f_19804_.m_135381_(ATTACKING_ARM, 0);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // Returns on the client, so only the server produces the cloud and the effect.
        if (this.f_19853_.f_46443_) return;
        LivingEntity target = this.m_5448_();
        if (target != null) {
            // Once per second while targeting: stench cloud around the entity that affects nearby players
            if (f_19853_.m_46467_() % 20 == 0) {
                if (!f_19853_.m_5776_()) {
                    // x and z step by 1 from position minus 5 up to, but not including, position
                    // plus 5, which gives 10 by 10 = 100 columns. Each column gets 5 sends of 5
                    // particles, so 2500 per pulse. Each send is jittered within half a block of
                    // its grid point, half a block above the feet.
                    int radius = 5;
                    for (double x = this.m_20185_() - radius; x < this.m_20185_() + radius; x++) {
                        for (double z = this.m_20189_() - radius; z < this.m_20189_() + radius; z++) {
                            for (int i = 0; i < 5; i++)
                                ((ServerLevel)this.f_19853_).m_8767_(new DustParticleOptions(new Vector3f(0.1254902f, 0.6f, 0.08235294f), 0.75F),
                                        x - 0.5 + this.f_19796_.nextFloat(), this.m_20186_() + 0.5, z - 0.5 + this.f_19796_.nextFloat(),
                                        5, 0, 0, 0, 0.5);
                        }
                    }

                    // Only players inside the bounding box grown by 5 horizontally and 3
                    // vertically are hit. The 240-tick effect is reapplied every 20 ticks, so it
                    // lingers about 12 seconds after a player leaves the area.
                    f_19853_.m_6249_(this, this.m_142469_().m_82377_(5, 3, 5), entity -> entity instanceof Player).forEach(player -> {
                        ((Player)player).m_7292_(new MobEffectInstance(ModEffects.WHATS_THAT_SMELL.get(), 240));
                    });
                }
            }
        }
    }

    @Override
    public boolean m_7327_(Entity entity) {
        // Super's result is kept and returned unchanged; the item wear below is applied whether or
        // not the hit succeeded.
        boolean hurt = super.m_7327_(entity);

        if (entity instanceof Player) {
            Player player = (Player)entity;
            ItemStack stack = player.m_21211_();

            // Checks the stack the player is currently using, via m_21211_. It adds a quarter of
            // m_41776_ to m_41773_, rounded down by integer division: for example, 336 adds 84, so
            // four such hits add the full 336.
            if (stack.m_41720_() == Items.f_42740_)
                stack.m_41721_(stack.m_41773_() + stack.m_41776_() / 4);
        }

        return hurt;
    }

    @Override
    public boolean m_6673_(DamageSource source) {
        // A limit, in radians, on the asin of a unit direction's vertical part, about 32.7
        // degrees. A direction whose y part is beyond roughly 0.54 upward or downward counts as
        // steep.
        final double PITCH_UP = 0.5711986642890533D;
        final double PITCH_DOWN = PITCH_UP * -1;

        // Attacks coming in at a steep vertical angle are ignored
        if (source.m_7640_() != null) {
            Entity entitySource = source.m_7640_();
            // Players are judged by their look direction and projectiles by their normalized
            // motion. A blocked projectile also has its motion replaced with Vec3.f_82478_ before
            // the hit is ignored.
            if (entitySource instanceof Player && (Math.asin(entitySource.m_20154_().f_82480_) > PITCH_UP || Math.asin(entitySource.m_20154_().f_82480_) < PITCH_DOWN))
                return true;
            else if (entitySource instanceof Projectile && (Math.asin(entitySource.m_20184_().m_82541_().f_82480_) > PITCH_UP || Math.asin(entitySource.m_20184_().m_82541_().f_82480_) < PITCH_DOWN)) {
                entitySource.m_20256_(Vec3.f_82478_);
                return true;
            }
        }

        // Shallower hits, other source types and sources with no direct entity fall through to the
        // parent's rules.
        return super.m_6673_(source);
    }

    public SoundEvent getAttackSound() { return getSound("attack"); }

    protected SoundEvent getWalkSound() {
        return getSound("walking");
    }

    @Override
    protected SoundEvent m_7515_() {
        return getSound("ambient");
    }

    @Override
    public SoundEvent m_5592_() {
        return getSound("dead");
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSourceIn) {
        return getSound("hurt");
    }

    /**
     * Every sound lookup shares the "garbage_" prefix: for example, "hurt" reads the
     * "garbage_hurt" entry of SoundInit.soundMap.
     */
    private SoundEvent getSound(String type) {
        return SoundInit.soundMap.get("garbage_" + type);
    }

    @Override
    protected float m_6121_() {
        return 1.9F;
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState blockIn) {
        // No sound plays when the block's material check m_76332_ holds. If the block above pos
        // matches Blocks.f_50125_, that block's sound type is used instead; volume is the type's
        // volume times 0.225, and pitch is the type's pitch.
        if  (!blockIn.m_60767_().m_76332_()) {
            BlockState blockState = this.f_19853_.m_8055_(pos.m_7494_());
            SoundType soundType = blockState.m_60713_(Blocks.f_50125_) ? blockState.getSoundType(f_19853_, pos, this) : blockIn.getSoundType(f_19853_, pos, this);

            this.m_5496_(getWalkSound(), soundType.m_56773_() * 0.225F, soundType.m_56774_());
        }
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);

        // These key names must match the ones m_7378_ reads back.
        compound.m_128405_("attackingArm", this.m_20088_().m_135370_(ATTACKING_ARM));
        compound.m_128379_("running", this.m_20088_().m_135370_(RUNNING));
        compound.m_128405_("lastAttackingArm", this.lastAttackingArm);
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);

        this.m_20088_().m_135381_(ATTACKING_ARM, compound.m_128451_("attackingArm"));
        this.m_20088_().m_135381_(RUNNING, compound.m_128471_("running"));
        this.lastAttackingArm = compound.m_128451_("lastAttackingArm");
    }

    public static AttributeSupplier.Builder setCustomAttributes() {
        return m_21552_()
                .m_22268_(Attributes.f_22276_, 600)
                .m_22268_(Attributes.f_22279_, 0.5D)
                .m_22268_(Attributes.f_22281_, 7)
                .m_22268_(Attributes.f_22277_, 50)
                .m_22268_(Attributes.f_22278_, 4);
    }

    public void registerControllers(AnimationData data) {
        data.addAnimationController(new AnimationController(this, "movementController", 0, event -> {
            // Attack state takes precedence over movement. Otherwise a moving mob plays run or
            // walk by RUNNING, and a still one plays idle. Swings are PLAY_ONCE, while movement
            // clips loop.
            if (!this.isAttacking())
                event.getController().setAnimation(new AnimationBuilder().addAnimation(EntityHelper.isMoving(event.getLimbSwingAmount()) ? this.m_20088_().m_135370_(RUNNING) ? "run" : "walk" : "idle", ILoopType.EDefaultLoopTypes.LOOP));
            else
                event.getController().setAnimation(new AnimationBuilder().addAnimation(this.m_20088_().m_135370_(ATTACKING_ARM) == 1 ? "leftswing" : "rightswing", ILoopType.EDefaultLoopTypes.PLAY_ONCE));

            return PlayState.CONTINUE;
        }));
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    public boolean isRunning() {
        return this.m_20088_().m_135370_(RUNNING);
    }

    public void setRunning(boolean flag) {
        // Writes only when the value actually changes; an equal value is left alone.
        if (!flag && isRunning())
            this.m_20088_().m_135381_(RUNNING, false);
        else if (flag && !isRunning())
            this.m_20088_().m_135381_(RUNNING, true);
    }

    @Override
    protected int m_6552_(Player player) {
        // Fixed value, whatever the player argument.
        return 25;
    }

    public enum Arm {
        LEFT, RIGHT
    }
}
