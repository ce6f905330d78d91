/*
 * Base for rideable, tameable animals. It keeps the tame flag, owner UUID, saddle and boost state
 * in synced entity data, and taming points and an eating countdown in plain fields, and saves all
 * of them to the compound tag. A right click does one of three things: it mounts the player, it
 * saddles a tamed mob, or it feeds the mob. Feeding starts the eating countdown, adds taming
 * points, heals a tamed mob, and on the server rolls a random chance to tame. It then broadcasts
 * entity event 7 or 6, which m_7822_ turns into particle bursts on the client. While a living
 * first passenger rides a saddled mob, m_7023_ steers from the rider's facing and input and
 * launches the jump charged through m_7888_.
 */
package com.evravan.nmcmobs.entities.passive.mountables;

import com.evravan.nmcmobs.api.IFriendlyEntity;
import com.evravan.nmcmobs.entities.NCAnimalEntity;
import com.evravan.nmcmobs.entities.passive.mountables.goal.DismountAndRunGoal;
import com.evravan.nmcmobs.util.NMCUtility;

import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.Util;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.OldUsersConverter;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ItemBasedSteering;
import net.minecraft.world.entity.ItemSteerable;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PlayerRideableJumping;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.event.ForgeEventFactory;

public abstract class AbstractMountableEntity extends NCAnimalEntity implements PlayerRideableJumping, ItemSteerable, IFriendlyEntity
{
    /**
     * Byte of flags: this class only reads and writes bit 4 (isTamed/setTamed) and keeps the other
     * bits as they are.
     */
    protected static final EntityDataAccessor<Byte> TAMED = SynchedEntityData.<Byte>m_135353_(AbstractMountableEntity.class, EntityDataSerializers.f_135027_);
    /**
     * Held as an Optional so that "no owner" can be synced; getOwnerId maps an empty value back to
     * null.
     */
    protected static final EntityDataAccessor<Optional<UUID>> OWNER_UNIQUE_ID = SynchedEntityData.<Optional<UUID>>m_135353_(AbstractMountableEntity.class, EntityDataSerializers.f_135041_);
    private static final EntityDataAccessor<Integer> BOOST_TIME = SynchedEntityData.m_135353_(AbstractMountableEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> SADDLED = SynchedEntityData.m_135353_(AbstractMountableEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> IS_EATING = SynchedEntityData.<Boolean>m_135353_(AbstractMountableEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Shares the entity's synced data with BOOST_TIME and SADDLED, so isHorseSaddled reads SADDLED
     * through it, and m_7380_/m_7378_ persist the saddle through it.
     */
    protected final ItemBasedSteering steering = new ItemBasedSteering(f_19804_, BOOST_TIME, SADDLED);
    /**
     * Taming foods tested by m_6898_. handleFoodHealing gives the first six their own heal
     * amounts; the last entry falls through to its default of 2.
     */
    private static final Ingredient TEMP_ITEMS = Ingredient.m_43929_(
            Items.f_42405_,
            Items.f_42501_,
            Blocks.f_50335_.m_5456_(),
            Items.f_42410_,
            Items.f_42677_,
            Items.f_42436_,
            Items.f_42437_);

    /**
     * Set when a ridden jump launches in m_7023_ and cleared on landing, so no second jump can
     * start in mid-air.
     */
    protected boolean horseJumping;
    /**
     * Jump charge from m_7888_, between 0.4 and 1.0, or 0 when nothing is charged; m_7023_ resets
     * it once a jump fires or the mob is on the ground.
     */
    protected float jumpPower;

    /**
     * increaseTamingPoints keeps this within 0..getMaxTamingPoints, but setTamingPoints, used on
     * load, stores any value unchanged.
     */
    protected int tamingPoints;
    /**
     * Counts down by one per m_8107_ call; IS_EATING stays true while it is above zero.
     */
    protected int eatingCounter;

    protected AbstractMountableEntity(EntityType<? extends AbstractMountableEntity> type, Level worldIn)
    {
        super(type, worldIn);
        this.f_19793_ = 1.0f;
    }

    public static AttributeSupplier.Builder createBaseHorseAttributes() {
        // Adds the attribute that getHorseJumpStrength reads at its default value, sets f_22276_
        // to 53, and sets f_22279_ to 0.18; m_7023_ and m_6748_ read f_22279_ as the riding speed.
        return Mob.m_21552_().m_22266_(Attributes.f_22288_).m_22268_(Attributes.f_22276_, (double)53.0F).m_22268_(Attributes.f_22279_, (double)0.18F);
    }

    @Override
    protected void m_8099_()
    {
        // Lower numbers run first: floating beats DismountAndRunGoal (speed 1.3), which beats the
        // two look goals.
        f_21345_.m_25352_(0, new FloatGoal(this));
        f_21345_.m_25352_(1, new DismountAndRunGoal(this, 1.3d));
        f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 6.0F));
        f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
    }

    @Override
    protected void m_8097_()
    {
        // Parent keys must be defined first; each key below then gets its starting value: untamed,
        // no owner, unsaddled, no boost, not eating.
        super.m_8097_();
        f_19804_.m_135372_(TAMED, (byte) 0);
        f_19804_.m_135372_(OWNER_UNIQUE_ID, Optional.<UUID>empty());
        f_19804_.m_135372_(SADDLED, false);
        f_19804_.m_135372_(BOOST_TIME, 0);
        f_19804_.m_135372_(IS_EATING, false);
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128405_("tamingPoints", getTamingPoints());
        compound.m_128379_("tame", isTamed());
        compound.m_128379_("is_eating", isEating());
        compound.m_128405_("eatingCounter", getEatingCounter());
        // The Owner tag is written only when an owner is set; m_7378_ falls back to a string
        // lookup when it is absent.
        if (this.getOwnerId() != null) {
            compound.m_128362_("Owner", this.getOwnerId());
        }

        this.steering.m_20847_(compound);
    }

    @Override
    public void m_7378_(CompoundTag compound)
    {
        super.m_7378_(compound);

        setTamingPoints(compound.m_128451_("tamingPoints"));
        setTamed(compound.m_128471_("tame"));
        setEating(compound.m_128471_("is_eating"));
        setEatingCounter(compound.m_128451_("eatingCounter"));
        UUID uuid;
        // A UUID tag is read directly. Otherwise the stored string goes through OldUsersConverter,
        // which may yield null.
        if (compound.m_128403_("Owner")) {
            uuid = compound.m_128342_("Owner");
        } else {
            String s = compound.m_128461_("Owner");
            uuid = OldUsersConverter.m_11083_(this.m_20194_(), s);
        }

        this.steering.m_20852_(compound);

        // A resolved owner forces tamed to true even if "tame" was saved as false. Without an
        // owner, the saved "tame" flag stands.
        if (uuid != null) {
            try {
                this.setOwnerId(uuid);
                this.setTamed(true);
            } catch (Throwable throwable) {
                this.setTamed(false);
            }
        }
    }

    public int getEatingCounter() {
        return eatingCounter;
    }

    /**
     * @param eatingCounter
     *            the eatingCounter to set
     */
    public void setEatingCounter(int eatingCounter) {
        this.eatingCounter = eatingCounter;
    }

    /**
     * @return the isEating
     */
    public boolean isEating() {
        return f_19804_.m_135370_(IS_EATING);
    }

    /**
     * @param eating
     *            the isEating to set
     */
    public void setEating(boolean eating) {
        f_19804_.m_135381_(IS_EATING, eating);
    }

    /**
     * @return the tamingPoints
     */
    public int getTamingPoints() {
        return tamingPoints;
    }

    /**
     * @param tamingPoints
     *            the tamingPoints to set
     */
    public void setTamingPoints(int tamingPoints) {
        this.tamingPoints = tamingPoints;
    }

    /**
     * Adds new points to the current mobs taming points, clamped between zero
     * and the max.
     *
     * @param quantity
     * @return The new amount of taming points
     */
    public int increaseTamingPoints(int quantity) {
        // Example: 90 points plus 20 gives 110, which is clamped to 100. A quantity of -30 on 10
        // points clamps to 0.
        int clamped = Mth.m_14045_(getTamingPoints() + quantity, 0, getMaxTamingPoints());
        setTamingPoints(clamped);
        return clamped;
    }

    @Override
    public boolean isCurrentStateFriendly() {
        return true;
    }

    /**
     * Returns the maximum number of taming points the mob has
     */
    public int getMaxTamingPoints() {
        return 100;
    }

    public boolean m_5807_()
    {
        // m_7023_ casts m_6688_ to LivingEntity, so it relies on this check passing first.
        return this.isHorseSaddled() && this.m_6688_() instanceof LivingEntity;
    }

    @Nullable
    public Entity m_6688_()
    {
        // The first passenger, or null when there are none.
        return this.m_20197_().isEmpty() ? null : this.m_20197_().get(0);
    }

    @Override
    protected boolean m_6107_()
    {
        return super.m_6107_() && this.m_20160_() && this.isHorseSaddled();
    }

    public boolean m_6573_(Player player)
    {
        // Ignores the player and depends only on m_21523_ being false.
        return !this.m_21523_();
    }

    @OnlyIn(Dist.CLIENT)
    protected void playTameEffect(boolean play)
    {
        ParticleOptions particleOptions = ParticleTypes.f_123750_;

        if (!play)
        {
            particleOptions = ParticleTypes.f_123762_;
        }

        // mult is the larger of the two dimension getters; it scales both the particle count and
        // the spread.
        float mult = Math.max(this.m_20205_(), this.m_20206_());

        // The count is mult²·50, kept within 25..200. Example: mult 1.5 gives 112; mult 0.5 gives
        // 12, raised to 25; mult 3 gives 450, capped at 200.
        int heartCount = Math.max(25, Math.min(200, (int) (mult * mult * 50)));

        // The ClientLevel cast depends on this running client-side, which is where m_7822_ calls
        // it.
        NMCUtility.addParticles(particleOptions, (ClientLevel) this.f_19853_, this.m_20182_(), heartCount, mult * 2);
    }

    /**
     * Handles an entity event broadcast by the server.
     */
    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7822_(byte id)
    {
        // Bytes 7 and 6 are the ones m_6071_ broadcasts for a taming success and a failure; any
        // other id goes to the parent.
        if (id == 7)
        {
            this.playTameEffect(true);
        }
        else if (id == 6)
        {
            this.playTameEffect(false);
        }
        else
        {
            super.m_7822_(id);
        }
    }

    public boolean isTamed()
    {
        return (this.f_19804_.m_135370_(TAMED) & 4) != 0;
    }

    public void setTamed(boolean tamed)
    {
        byte tamedByte = this.f_19804_.m_135370_(TAMED).byteValue();

        if (tamed)
        {
            this.f_19804_.m_135381_(TAMED, (byte) (tamedByte | 4));
        }
        else
        {
            // -5 is every bit except 4, so only the tame bit is cleared. Example: 0b0110 & -5
            // gives 0b0010.
            this.f_19804_.m_135381_(TAMED, (byte) (tamedByte & -5));
        }

        // Runs on every call, including the one from loading, so subclasses can swap goals
        // whenever the tame state is set.
        this.setupTamedAI();
    }

    public void setSaddled(boolean flag) {
        this.f_19804_.m_135381_(SADDLED, flag);
    }

    protected void setupTamedAI()
    {
    }

    @Nullable
    public UUID getOwnerId()
    {
        return this.f_19804_.m_135370_(OWNER_UNIQUE_ID).orElse((UUID) null);
    }

    public void setOwnerId(@Nullable UUID ownerId)
    {
        this.f_19804_.m_135381_(OWNER_UNIQUE_ID, Optional.<UUID>ofNullable(ownerId));
    }

    /**
     * tamedBy:
     * Sets the player as this mobs new owner and tames it.
     * 
     * @param player
     */
    public void setTamedBy(Player player)
    {
        // Tames the mob and records the owner on both sides; the advancement trigger fires only
        // for a ServerPlayer.
        this.setTamed(true);
        this.setOwnerId(player.m_142081_());

        if (player instanceof ServerPlayer)
        {
            CriteriaTriggers.f_10590_.m_68829_((ServerPlayer) player, this);
        }
    }

    /**
     * Get the owner of this entity
     */
    @Nullable
    public LivingEntity getOwner()
    {
        try
        {
            UUID uuid = this.getOwnerId();
            // The UUID is resolved through the level; an IllegalArgumentException during the
            // lookup yields null instead of propagating.
            return uuid == null ? null : this.f_19853_.m_46003_(uuid);
        }
        catch (IllegalArgumentException illegalargumentexception)
        {
            return null;
        }
    }

    /**
     * Return whether this {@link AbstractMountableEntity} is owned by a specific
     * {@link LivingEntity}.
     *
     * @param entityIn
     */
    public boolean isOwner(LivingEntity entityIn)
    {
        // Compares by identity, so a null argument counts as a match whenever no owner can be
        // resolved.
        return entityIn == this.getOwner();
    }

    @Override
    public void m_6667_(DamageSource cause)
    {
        // Server only, and only when the f_46142_ game rule is on and the owner resolves to a
        // ServerPlayer: the owner is sent the message built from m_21231_.
        if (!this.f_19853_.f_46443_ && this.f_19853_.m_46469_().m_46207_(GameRules.f_46142_) && this.getOwner() instanceof ServerPlayer)
        {
            this.getOwner().m_6352_(this.m_21231_().m_19293_(), Util.f_137441_);
        }

        super.m_6667_(cause);
    }

    public boolean isHorseJumping()
    {
        return this.horseJumping;
    }

    public void setHorseJumping(boolean horseJumping)
    {
        this.horseJumping = horseJumping;
    }

    @Override
    protected void m_5907_()
    {
        super.m_5907_();

        // Adds one saddle item on top of the parent's drops whenever the mob is saddled.
        if (this.isHorseSaddled())
        {
            this.m_19983_(new ItemStack(this.getSaddleItem()));
        }
    }

    protected Item getSaddleItem()
    {
        return Items.f_42450_;
    }

    public boolean isHorseSaddled()
    {
        return this.steering.m_20851_();
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // Each call uses up one unit of the counter and keeps IS_EATING synced to whether any
        // remain.
        if (this.getEatingCounter() > 0) {
            eatingCounter -= 1;
            this.setEating(true);
        } else {
            this.setEating(false);
        }
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        Item item = itemstack.m_41720_();
        boolean isTamingFood = this.m_6898_(player.m_21120_(hand));
        int tamingChance = 70;

        // Mounting branch: no passengers, m_36341_ false, and the held item is neither taming food
        // nor the saddle item. Only the server mounts the player; both sides return the result
        // from m_19078_.
        if (!this.m_20160_() && !player.m_36341_() && !isTamingFood && item != this.getSaddleItem())
        {
            if (!this.f_19853_.f_46443_)
                player.m_20329_(this);

            return InteractionResult.m_19078_(this.f_19853_.f_46443_);
        }

        // Saddling needs an unsaddled, tamed mob, the saddle item in hand, and the parent's
        // interaction not reporting m_19077_. One saddle is used up.
        if (!this.isHorseSaddled() && this.isTamed() && item == this.getSaddleItem() && !super.m_6071_(player, hand).m_19077_()) {
            itemstack.m_41774_(1);
            this.setSaddled(true);
            return InteractionResult.SUCCESS;
        }

        if (isTamingFood)
        {
            // The eating state starts on both sides so it shows at once. Points and the f_21344_
            // call change only server state.
            this.setEatingCounter(30);

            if (!this.f_19853_.f_46443_) {
                this.increaseTamingPoints(20);
                this.f_21344_.m_26573_();
            }

            // Read before the stack shrinks, since consuming the last item would change what the
            // hand holds.
            float healAmount = this.handleFoodHealing(player, hand);

            // The item is kept when the player's f_35937_ ability flag is set.
            if (!player.m_150110_().f_35937_)
            {
                itemstack.m_41774_(1);
            }

            // Only a tamed mob below its maximum health is healed; an untamed one still eats and
            // gains points.
            if (this.isTamed())
            {
                if (this.m_21223_() < this.m_21233_())
                {
                    this.m_5634_(healAmount);
                }
            }

            // The chance is 1 in getMaxTamingPoints, so 1 in 100 by default, and does not depend
            // on tamingPoints. It applies only to untamed mobs on the server, and onAnimalTame
            // returning true cancels it.
            if (!this.f_19853_.f_46443_ && !this.isTamed() && this.f_19796_.nextInt(this.getMaxTamingPoints()) == 0
                    && !ForgeEventFactory.onAnimalTame(this, player))
            {
                this.setTamedBy(player);

                // Small random Gaussian offsets used as the particle's motion.
                double X = this.f_19796_.nextGaussian() * 0.02D;
                double Y = this.f_19796_.nextGaussian() * 0.02D;
                double S = this.f_19796_.nextGaussian() * 0.02D;

                // Spawn particles for player
                this.f_19853_.m_7106_(ParticleTypes.f_123815_, this.m_20208_(1.0D), this.m_20187_() + 0.5D, this.m_20262_(1.0D), X, Y, S);
                player.m_6352_(new TextComponent("Good job; You now own it"), player.m_142081_());
                this.f_19853_.m_7605_(this, (byte)7);
            }
            else
            {
                // Every feed that does not tame reaches this, including feeding an already tamed
                // mob and the client-side pass, and each one shows the failure particles.
                this.f_19853_.m_7605_(this, (byte)6);
            }
        }

        // Mounting and saddling have already returned; every other case, fed or not, ends with the
        // parent's interaction.
        return super.m_6071_(player, hand);
    }

    @Override
    public boolean m_6469_(DamageSource src, float amount)
    {
        // Damage from a source whose entity is null always reaches the parent, and so does any
        // damage on the client side. On the server, the hit is refused when m_20367_ is true for
        // the source's entity.
        if (src != null && src.m_7639_() != null)
        {
            if (m_20193_().m_5776_())
            {
                return super.m_6469_(src, amount);
            }
            else
            {
                if (this.m_20367_((src.m_7639_())))
                {
                    return false;
                }
                else
                {
                    return super.m_6469_(src, amount);
                }
            }
        }
        else
        {
            return super.m_6469_(src, amount);
        }
    }

    public boolean m_5957_() {
        return isTamed();
    }

    /**
     * Gets the amount of health the item held in the given hand should heal
     * when fed to a tamed mob.
     *
     * @param playerEntity
     * @param hand
     */
    float handleFoodHealing(Player playerEntity, InteractionHand hand) {
        ItemStack itemstack = playerEntity.m_21120_(hand);
        Item item = itemstack.m_41720_();

        // Heal amounts are tied to the foods in TEMP_ITEMS; any other item, including the last
        // taming food, heals 2.
        if (item == Items.f_42405_)
        {
            return 2f;
        }
        else if (item == Items.f_42501_)
        {
            return 1f;
        }
        else if (item == Blocks.f_50335_.m_5456_())
        {
            return 20f;
        }
        else if (item == Items.f_42410_)
        {
            return 3f;
        }
        else if (item == Items.f_42677_)
        {
            return 4f;
        }
        else if (item == Items.f_42436_)
        {
            return 10f;
        }

        return 2F;
    }

    /**
     * Lets subclasses that return true from customizedTravel reach the parent's movement directly,
     * skipping this class's rider handling.
     */
    public void baseTravel(Vec3 travelVector)
    {
        super.m_7023_(travelVector);
    }

    @Override
    public void m_7023_(Vec3 travelVector)
    {
        
        // An override returning true skips rider steering entirely.
        if (this.customizedTravel())
        {
            super.m_7023_(travelVector);
            return;
        }

        if (this.m_6084_())
        {
            if (this.m_20160_() && this.m_5807_() && this.isHorseSaddled())
            {
                LivingEntity rider = (LivingEntity) this.m_6688_();
                // The mob takes the rider's yaw and half its pitch. The previous, body and head
                // yaws are set to match, so the mob faces where the rider looks without a visible
                // turn.
                this.m_146922_(rider.m_146908_());
                this.f_19859_ = this.m_146908_();
                this.m_146926_(rider.m_146909_() * 0.5F);
                this.m_19915_(this.m_146908_(), this.m_146909_());
                this.f_20883_ = this.m_146908_();
                this.f_20885_ = this.f_20883_;
                // Sideways input is halved; forward input is used as is.
                float strafe = rider.f_20900_ * 0.5F;
                float forward = rider.f_20902_;

                // A jump fires only with a stored charge, no jump in progress, and the mob on the
                // ground.
                if (this.jumpPower > 0.0F && !this.isHorseJumping() && this.f_19861_)
                {
                    // Example: jump strength 0.7 × charge 1.0 × factor 1.0 gives 0.7. With effect
                    // f_19603_ at amplifier 1, that becomes 0.7 + 2·0.1 = 0.9.
                    double jumpStrength = this.getHorseJumpStrength() * (double) this.jumpPower * (double) this.m_20098_();
                    double jumpVelocityY;

                    if (this.m_21023_(MobEffects.f_19603_))
                    {
                        jumpVelocityY = jumpStrength + (double) ((float) (this.m_21124_(MobEffects.f_19603_).m_19564_() + 1) * 0.1F);
                    }
                    else
                    {
                        jumpVelocityY = jumpStrength;
                    }

                    Vec3 velocity = this.m_20184_();
                    this.m_20334_(velocity.f_82479_, jumpVelocityY, velocity.f_82481_);
                    this.setHorseJumping(true);
                    this.f_19812_ = true;
                    ForgeHooks.onLivingJump(this);

                    // A forward-moving jump also gets 0.4 × charge of push along the facing. The
                    // yaw in degrees times 0.017453292 gives radians; for example, yaw 0 adds
                    // +0.4·charge on z.
                    if (forward > 0.0F)
                    {
                        float sinYaw = Mth.m_14031_(this.m_146908_() * 0.017453292F);
                        float cosYaw = Mth.m_14089_(this.m_146908_() * 0.017453292F);
                        this.m_20256_(this.m_20184_().m_82520_((double) (-0.4F * sinYaw * this.jumpPower), 0.0D, (double) (0.4F * cosYaw * this.jumpPower)));
                    }

                    this.jumpPower = 0.0F;
                }

                this.f_20887_ = this.m_6113_() * 0.1F;

                // When m_6109_ holds, the speed comes from the f_22279_ attribute and the parent
                // moves the mob with the rider's input. Otherwise, a player rider's mount has its
                // velocity zeroed.
                if (this.m_6109_())
                {
                    this.m_7910_((float) this.m_21133_(Attributes.f_22279_));
                    super.m_7023_(new Vec3(strafe, travelVector.f_82480_, forward));
                }
                else if (rider instanceof Player)
                {
                    this.m_20256_(Vec3.f_82478_);
                }

                // Landing clears the charge and the jumping flag, which allows the next jump.
                if (this.f_19861_)
                {
                    this.jumpPower = 0.0F;
                    this.setHorseJumping(false);
                }
                
                this.m_21043_(this, false);
            }
            else
            {
                // Unridden or unsaddled, the mob moves normally using the parent's travel.
                this.f_20887_ = 0.02F;
                super.m_7023_(travelVector);
            }
        }
    }

    protected boolean customizedTravel() {
        return false;
    }

    public boolean m_6746_()
    {
        // The boost state lives in the shared steering object, which is given the mob's random
        // source.
        return this.steering.m_20845_(this.m_21187_());
    }

    public void m_7760_(Vec3 travelVec)
    {
        this.m_7023_(travelVec);
    }

    public double getHorseJumpStrength()
    {
        return this.m_21133_(Attributes.f_22288_);
    }

    public float m_6748_() {
        return (float) this.m_21133_(Attributes.f_22279_);
    }

    public boolean m_6898_(ItemStack stack) {
        return TEMP_ITEMS.test(stack);
    }

    @OnlyIn(Dist.CLIENT)
    public void m_7888_(int jumpPowerIn)
    {
        // Ignored while unsaddled, so an unsaddled mob never stores a charge.
        if (this.isHorseSaddled())
        {
            if (jumpPowerIn < 0)
            {
                jumpPowerIn = 0;
            }

            if (jumpPowerIn >= 90)
            {
                this.jumpPower = 1.0F;
            }
            else
            {
                // Example: an input of 45 gives 0.4 + 0.4·45/90 = 0.6, and 0 gives 0.4. Inputs of
                // 90 or more jump straight to 1.0 rather than continuing the 0.8 slope.
                this.jumpPower = 0.4F + 0.4F * (float) jumpPowerIn / 90.0F;
            }
        }
    }

    /**
     * A ridden jump is possible only while saddled.
     */
    public boolean m_7132_()
    {
        return this.isHorseSaddled();
    }

    public void m_7199_(int jumpPower) {
        // Not used
    }

    public void m_8012_() {
        // Not used
    }

    @Override
    public abstract boolean causeFallDamage(float distance, float damageMultiplier);

    public void tameFailed() {
        // Hook for subclasses; does nothing by default
    }

    public AgeableMob m_142606_(ServerLevel level, AgeableMob mob) {
        // Spawns another mob of this one's own type, and the cast assumes that type produces a
        // subclass. The partner argument is unused. The offspring inherits this parent's owner
        // and, if one exists, is tamed.
        AbstractMountableEntity mountableEntity = (AbstractMountableEntity) this.m_6095_().m_20615_(level);
        UUID uuid = this.getOwnerId();

        if (uuid != null) {
            mountableEntity.setOwnerId(uuid);
            mountableEntity.setTamed(true);
        }

        return mountableEntity;
    }
}
