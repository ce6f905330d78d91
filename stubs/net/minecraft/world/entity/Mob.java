// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.BodyRotationControl;
import net.minecraft.world.entity.ai.control.JumpControl;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.sensing.Sensing;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.pathfinder.BlockPathTypes;

/**
 * Imitates the game's base class for AI-driven creatures, keeping goal selectors, movement, look
 * and jump controls, navigation, a target, and a synced flag byte for no-AI, left-handed and
 * aggressive state.
 */
public abstract class Mob extends LivingEntity {
    private static final EntityDataAccessor<Byte> DATA_MOB_FLAGS_ID = SynchedEntityData.m_135353_(Mob.class, EntityDataSerializers.f_135027_);
    private static final int MOB_FLAG_NO_AI = 1;
    private static final int MOB_FLAG_LEFTHANDED = 2;
    private static final int MOB_FLAG_AGGRESSIVE = 4;
    public int f_21363_;
    public int f_21364_;
    public LookControl f_21365_;
    public MoveControl f_21342_;
    public JumpControl f_21343_;
    private final BodyRotationControl bodyRotationControl;
    public PathNavigation f_21344_;
    public final GoalSelector f_21345_;
    public final GoalSelector f_21346_;
    private LivingEntity target;
    private final Sensing sensing;
    private boolean persistenceRequired;
    private final Map<BlockPathTypes, Float> pathfindingMalus = new HashMap<>();
    private BlockPos restrictCenter = BlockPos.f_121853_;
    private float restrictRadius = -1.0F;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.f_21345_ = new GoalSelector();
        this.f_21346_ = new GoalSelector();
        this.f_21365_ = new LookControl(this);
        this.f_21342_ = new MoveControl(this);
        this.f_21343_ = new JumpControl(this);
        this.bodyRotationControl = this.m_7560_();
        this.f_21344_ = this.m_6037_(level);
        this.sensing = new Sensing(this);
        if (level != null && !level.f_46443_) {
            this.m_8099_();
        }
    }

    protected void m_8099_() {
    }

    public static AttributeSupplier.Builder m_21552_() {
        return LivingEntity.m_21183_().m_22268_(Attributes.f_22277_, 16.0D).m_22266_(Attributes.f_22282_);
    }

    protected PathNavigation m_6037_(Level level) {
        return new GroundPathNavigation(this, level);
    }

    protected BodyRotationControl m_7560_() {
        return new BodyRotationControl(this);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_MOB_FLAGS_ID, (byte) 0);
    }

    public LookControl m_21563_() {
        return this.f_21365_;
    }

    public MoveControl m_21566_() {
        if (this.m_20159_() && this.m_20202_() instanceof Mob mount) {
            return mount.m_21566_();
        }
        return this.f_21342_;
    }

    public JumpControl m_21569_() {
        return this.f_21343_;
    }

    public PathNavigation m_21573_() {
        if (this.m_20159_() && this.m_20202_() instanceof Mob mount) {
            return mount.m_21573_();
        }
        return this.f_21344_;
    }

    public Sensing m_21574_() {
        return this.sensing;
    }

    public LivingEntity m_5448_() {
        return this.target;
    }

    public void m_6710_(LivingEntity target) {
        this.target = target;
    }

    public boolean m_21525_() {
        return (this.f_19804_.m_135370_(DATA_MOB_FLAGS_ID) & MOB_FLAG_NO_AI) != 0;
    }

    public void m_21557_(boolean noAi) {
        this.setMobFlag(MOB_FLAG_NO_AI, noAi);
    }

    public boolean m_21526_() {
        return (this.f_19804_.m_135370_(DATA_MOB_FLAGS_ID) & MOB_FLAG_LEFTHANDED) != 0;
    }

    public void m_21559_(boolean leftHanded) {
        this.setMobFlag(MOB_FLAG_LEFTHANDED, leftHanded);
    }

    public void m_21561_(boolean aggressive) {
        this.setMobFlag(MOB_FLAG_AGGRESSIVE, aggressive);
    }

    private void setMobFlag(int flag, boolean value) {
        byte flags = this.f_19804_.m_135370_(DATA_MOB_FLAGS_ID);
        this.f_19804_.m_135381_(DATA_MOB_FLAGS_ID, (byte) (value ? flags | flag : flags & ~flag));
    }

    @Override
    public HumanoidArm m_5737_() {
        return this.m_21526_() ? HumanoidArm.LEFT : HumanoidArm.RIGHT;
    }

    public void m_6863_(boolean baby) {
    }

    public boolean m_21532_() {
        return this.persistenceRequired;
    }

    public void m_21530_() {
        this.persistenceRequired = true;
    }

    public boolean m_6785_(double distanceToClosestPlayer) {
        return true;
    }

    protected boolean m_8028_() {
        return false;
    }

    @Override
    public void m_6043_() {
        if (this.f_19853_.m_46791_() == Difficulty.PEACEFUL && this.m_8028_()) {
            this.m_146870_();
        } else {
            // Unlike the game, where a mob without required persistence may be discarded by its
            // distance from the nearest player, this stub never despawns it outside peaceful mode
            // and only resets the idle counter.
            this.f_20891_ = 0;
        }
    }

    public boolean m_21523_() {
        // Always false here, since this stub has no leash holder.
        return false;
    }

    public boolean m_6573_(Player player) {
        return !this.m_21523_() && !(this instanceof Enemy);
    }

    public boolean m_21527_() {
        // The game also needs brightness above 0.5 plus a random roll, and no rain or powder snow,
        // before a sun-burn tick; this stub checks only day, sky and water.
        if (this.f_19853_.m_46461_() && !this.f_19853_.f_46443_) {
            BlockPos eye = new BlockPos((int) Math.floor(this.m_20185_()), (int) Math.floor(this.m_20188_()), (int) Math.floor(this.m_20189_()));
            return !this.wasTouchingWater && this.f_19853_.m_46861_(eye);
        }
        return false;
    }

    public boolean m_21444_(BlockPos pos) {
        if (this.restrictRadius == -1.0F) {
            return true;
        }
        double dx = pos.m_123341_() - this.restrictCenter.m_123341_();
        double dy = pos.m_123342_() - this.restrictCenter.m_123342_();
        double dz = pos.m_123343_() - this.restrictCenter.m_123343_();
        return dx * dx + dy * dy + dz * dz < this.restrictRadius * this.restrictRadius;
    }

    public float m_21439_(BlockPathTypes type) {
        return this.pathfindingMalus.getOrDefault(type, 0.0F);
    }

    public void m_21441_(BlockPathTypes type, float malus) {
        this.pathfindingMalus.put(type, malus);
    }

    public boolean m_21481_(BlockPathTypes type) {
        String name = type.name();
        return !name.equals("DANGER_FIRE") && !name.equals("DANGER_CACTUS") && !name.equals("DANGER_OTHER") && !name.equals("WALKABLE_DOOR");
    }

    public int m_8085_() {
        return 75;
    }

    public int m_8132_() {
        return 40;
    }

    public int m_8100_() {
        return 80;
    }

    public void m_21391_(Entity entity, float maxYRotIncrease, float maxXRotIncrease) {
        double dx = entity.m_20185_() - this.m_20185_();
        double dz = entity.m_20189_() - this.m_20189_();
        double dy;
        if (entity instanceof LivingEntity living) {
            dy = living.m_20188_() - this.m_20188_();
        } else {
            dy = (entity.m_142469_().f_82289_ + entity.m_142469_().f_82292_) / 2.0D - this.m_20188_();
        }
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        float yaw = (float) (Math.atan2(dz, dx) * (180.0D / Math.PI)) - 90.0F;
        float pitch = (float) (-(Math.atan2(dy, horizontal) * (180.0D / Math.PI)));
        this.m_146926_(rotlerp(this.m_146909_(), pitch, maxXRotIncrease));
        this.m_146922_(rotlerp(this.m_146908_(), yaw, maxYRotIncrease));
    }

    private static float rotlerp(float current, float target, float maxChange) {
        float delta = wrapDegrees(target - current);
        if (delta > maxChange) {
            delta = maxChange;
        }
        if (delta < -maxChange) {
            delta = -maxChange;
        }
        return current + delta;
    }

    @Override
    public void m_7910_(float speed) {
        super.m_7910_(speed);
        this.m_21564_(speed);
    }

    public void m_21564_(float zza) {
        this.f_20902_ = zza;
    }

    public void m_21567_(float yya) {
        this.f_20901_ = yya;
    }

    public void m_21570_(float xxa) {
        this.f_20900_ = xxa;
    }

    @Override
    public boolean m_7327_(Entity target) {
        // The game adds enchantment damage and knockback bonuses, fire aspect and shield
        // disabling; this stub uses only the two attributes.
        float damage = (float) this.m_21133_(Attributes.f_22281_);
        AttributeInstance knockbackAttribute = this.m_21051_(Attributes.f_22282_);
        float knockback = knockbackAttribute == null ? 0.0F : (float) knockbackAttribute.m_22135_();
        boolean hurt = target.m_6469_(DamageSource.m_19370_(this), damage);
        if (hurt) {
            if (knockback > 0.0F && target instanceof LivingEntity living) {
                float yaw = this.m_146908_() * ((float) Math.PI / 180F);
                living.m_147240_(knockback * 0.5F, Math.sin(yaw), -Math.cos(yaw));
                this.m_20256_(this.m_20184_().m_82542_(0.6D, 1.0D, 0.6D));
            }
            this.m_21335_(target);
        }
        return hurt;
    }

    public static boolean m_21400_(EntityType<? extends Mob> type, LevelAccessor level, MobSpawnType reason, BlockPos pos, Random random) {
        // The game asks the block below whether it is a valid spawn for this type; this stub
        // accepts any block that is not air.
        return reason == MobSpawnType.SPAWNER || !level.m_8055_(pos.m_7495_()).m_60795_();
    }

    public boolean m_5545_(LevelAccessor level, MobSpawnType reason) {
        return true;
    }

    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData groupData, CompoundTag tag) {
        AttributeInstance followRange = this.m_21051_(Attributes.f_22277_);
        if (followRange != null) {
            followRange.m_22125_(new AttributeModifier("Random spawn bonus", this.f_19796_.nextGaussian() * 0.05D, AttributeModifier.Operation.MULTIPLY_BASE));
        }
        this.m_21559_(this.f_19796_.nextFloat() < 0.05F);
        return groupData;
    }

    @Override
    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        // The game also handles leads, name tags and spawn eggs before the mob's own interaction;
        // here only a dead mob is refused.
        if (!this.m_6084_()) {
            return InteractionResult.PASS;
        }
        return this.m_6071_(player, hand);
    }

    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    protected SoundEvent m_7515_() {
        return null;
    }

    public void m_8032_() {
        SoundEvent sound = this.m_7515_();
        if (sound != null) {
            this.m_5496_(sound, this.m_6121_(), this.m_6100_());
        }
    }

    @Override
    public void m_6075_() {
        super.m_6075_();
        if (this.m_6084_() && this.f_19796_.nextInt(1000) < this.f_21363_++) {
            this.f_21363_ = -this.m_8100_();
            this.m_8032_();
        }
    }

    @Override
    protected final void m_6140_() {
        ++this.f_20891_;
        if (this.m_21525_()) {
            return;
        }
        this.sensing.m_26789_();
        // The game staggers this alternation by entity ID and always runs a full update on the
        // first tick.
        boolean fullUpdate = this.f_19797_ % 2 == 0;
        if (fullUpdate) {
            this.f_21346_.m_25373_();
            this.f_21345_.m_25373_();
        } else {
            this.f_21346_.m_186081_(false);
            this.f_21345_.m_186081_(false);
        }
        this.f_21344_.m_7638_();
        this.m_8024_();
        this.f_21342_.m_8126_();
        this.f_21365_.m_8128_();
        this.f_21343_.m_8124_();
    }

    protected void m_8024_() {
    }

    @Override
    protected void m_6089_() {
        super.m_6089_();
        this.m_20158_().forEach(stack -> stack.m_41764_(0));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!this.f_19853_.f_46443_ && this.m_6084_() && !this.m_21525_()) {
            this.bodyRotationControl.m_8121_();
        }
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // The game also saves equipment, drop chances, loot pickup, leash and loot table; this
        // stub saves only these flags.
        tag.m_128379_("PersistenceRequired", this.persistenceRequired);
        tag.m_128379_("LeftHanded", this.m_21526_());
        if (this.m_21525_()) {
            tag.m_128379_("NoAI", true);
        }
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.persistenceRequired = tag.m_128471_("PersistenceRequired");
        this.m_21559_(tag.m_128471_("LeftHanded"));
        this.m_21557_(tag.m_128471_("NoAI"));
    }
}
