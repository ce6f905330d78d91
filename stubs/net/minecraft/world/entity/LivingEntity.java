// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;
import net.minecraftforge.event.entity.living.PotionEvent;
import net.minecraftforge.eventbus.api.Event;

public abstract class LivingEntity extends Entity {
    protected static final int LIVING_ENTITY_FLAG_IS_USING = 1;
    protected static final int LIVING_ENTITY_FLAG_OFF_HAND = 2;
    protected static final EntityDataAccessor<Byte> DATA_LIVING_ENTITY_FLAGS = SynchedEntityData.m_135353_(LivingEntity.class, EntityDataSerializers.f_135027_);
    private static final EntityDataAccessor<Float> DATA_HEALTH_ID = SynchedEntityData.m_135353_(LivingEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Integer> DATA_EFFECT_COLOR_ID = SynchedEntityData.m_135353_(LivingEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> DATA_EFFECT_AMBIENCE_ID = SynchedEntityData.m_135353_(LivingEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Integer> DATA_ARROW_COUNT_ID = SynchedEntityData.m_135353_(LivingEntity.class, EntityDataSerializers.f_135028_);

    private final AttributeMap attributes;
    private final net.minecraft.world.damagesource.CombatTracker combatTracker = new net.minecraft.world.damagesource.CombatTracker(this);
    private final Map<MobEffect, MobEffectInstance> activeEffects = new HashMap<>();
    private final ItemStack[] handItems = {ItemStack.f_41583_, ItemStack.f_41583_};
    private final ItemStack[] armorItems = {ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_};
    public boolean f_20911_;
    public InteractionHand f_20912_;
    public int f_20916_;
    public int f_20917_;
    public int f_20919_;
    public float f_20923_;
    public float f_20924_;
    public float f_20925_;
    public float f_20883_;
    public float f_20884_;
    public float f_20885_;
    public float f_20886_;
    public float f_20887_ = 0.02F;
    public float f_20900_;
    public float f_20901_;
    public float f_20902_;
    public boolean f_20899_;
    protected boolean f_20890_;
    public int f_20954_;
    protected Player f_20888_;
    protected int f_20889_;
    protected int f_20891_;
    protected ItemStack f_20935_ = ItemStack.f_41583_;
    protected int f_20936_;
    private float speed;
    private float lastHurt;
    private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;
    private LivingEntity lastHurtMob;
    private int lastHurtMobTimestamp;
    private DamageSource lastDamageSource;
    private long lastDamageStamp;

    /**
     * Not part of Minecraft: one global hook, shared by every living entity, that hears the hurt,
     * died and effect added, expired and removed notices sent below; null turns it off.
     */
    private static volatile EventListener eventListener;

    public interface EventListener {
        void onLivingEvent(String event, LivingEntity entity, Object detail);
    }

    public static void setEventListener(EventListener listener) {
        eventListener = listener;
    }

    protected void notifyListener(String event, Object detail) {
        EventListener listener = eventListener;
        if (listener != null) {
            listener.onLivingEvent(event, this, detail);
        }
    }

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        AttributeSupplier supplier = DefaultAttributes.get(type);
        this.attributes = new AttributeMap(supplier != null ? supplier : m_21183_().m_22265_());
        this.m_21153_(this.m_21233_());
        this.f_19796_.setSeed(this.f_19796_.nextLong());
        this.f_20885_ = this.m_146908_();
        this.f_19793_ = 0.6F;
    }

    public static AttributeSupplier.Builder m_21183_() {
        return AttributeSupplier.m_22244_()
            .m_22266_(Attributes.f_22276_)
            .m_22266_(Attributes.f_22278_)
            .m_22266_(Attributes.f_22279_)
            .m_22266_(Attributes.f_22284_)
            .m_22266_(Attributes.f_22285_);
    }

    @Override
    protected void m_8097_() {
        this.f_19804_.m_135372_(DATA_LIVING_ENTITY_FLAGS, (byte) 0);
        this.f_19804_.m_135372_(DATA_EFFECT_COLOR_ID, 0);
        this.f_19804_.m_135372_(DATA_EFFECT_AMBIENCE_ID, false);
        this.f_19804_.m_135372_(DATA_ARROW_COUNT_ID, 0);
        this.f_19804_.m_135372_(DATA_HEALTH_ID, 1.0F);
    }

    public AttributeMap m_21204_() {
        return this.attributes;
    }

    public AttributeInstance m_21051_(Attribute attribute) {
        return this.attributes.m_22146_(attribute);
    }

    public double m_21133_(Attribute attribute) {
        return this.attributes.m_22181_(attribute);
    }

    public float m_21223_() {
        return this.f_19804_.m_135370_(DATA_HEALTH_ID);
    }

    public void m_21153_(float health) {
        this.f_19804_.m_135381_(DATA_HEALTH_ID, Math.max(0.0F, Math.min(health, this.m_21233_())));
    }

    public float m_21233_() {
        return (float) this.m_21133_(Attributes.f_22276_);
    }

    public void m_5634_(float amount) {
        LivingHealEvent event = new LivingHealEvent(this, amount);
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return;
        }
        amount = event.getAmount();
        if (amount <= 0.0F) {
            return;
        }
        float health = this.m_21223_();
        if (health > 0.0F) {
            this.m_21153_(health + amount);
        }
    }

    public boolean m_21224_() {
        return this.m_21223_() <= 0.0F;
    }

    @Override
    public boolean m_6084_() {
        return !this.m_146910_() && this.m_21223_() > 0.0F;
    }

    public Random m_21187_() {
        return this.f_19796_;
    }

    public boolean m_6162_() {
        return false;
    }

    public float m_6134_() {
        return this.m_6162_() ? 0.5F : 1.0F;
    }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        return super.m_6972_(pose).m_20388_(this.m_6134_());
    }

    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    public boolean m_6040_() {
        return this.m_6336_() == MobType.f_21644_;
    }

    public boolean m_5801_() {
        return true;
    }

    /**
     * Unlike Minecraft, only the Forge event can refuse an effect here, so undead mobs are not
     * spared Regeneration and Poison.
     */
    public boolean m_7301_(MobEffectInstance effect) {
        PotionEvent.PotionApplicableEvent event = new PotionEvent.PotionApplicableEvent(this, effect);
        MinecraftForge.EVENT_BUS.post(event);
        if (event.getResult() != Event.Result.DEFAULT) {
            return event.getResult() == Event.Result.ALLOW;
        }
        return true;
    }

    /**
     * Unlike Minecraft, no Forge attack event is posted, fire resistance does not stop fire
     * damage, shields never block and no totem can save a dying entity.
     */
    public boolean m_6469_(DamageSource source, float amount) {
        if (this.m_6673_(source) || this.f_19853_.f_46443_ || this.m_21224_()) {
            return false;
        }
        this.f_20891_ = 0;
        if (amount < 0.0F) {
            amount = 0.0F;
        }
        boolean fullHit = true;
        if (this.f_19802_ > 10.0F) {
            if (amount <= this.lastHurt) {
                return false;
            }
            this.m_6475_(source, amount - this.lastHurt);
            this.lastHurt = amount;
            fullHit = false;
        } else {
            this.lastHurt = amount;
            this.f_19802_ = 20;
            this.m_6475_(source, amount);
            this.f_20917_ = 10;
            this.f_20916_ = this.f_20917_;
        }
        Entity attacker = source.m_7639_();
        if (attacker instanceof LivingEntity living) {
            this.m_6703_(living);
            if (attacker instanceof Player player) {
                this.f_20889_ = 100;
                this.f_20888_ = player;
            }
        }
        if (fullHit) {
            this.m_5834_();
            if (attacker != null) {
                double dx = attacker.m_20185_() - this.m_20185_();
                double dz = attacker.m_20189_() - this.m_20189_();
                while (dx * dx + dz * dz < 1.0E-4D) {
                    dx = (Math.random() - Math.random()) * 0.01D;
                    dz = (Math.random() - Math.random()) * 0.01D;
                }
                this.m_147240_(0.4F, dx, dz);
            }
        }
        this.notifyListener("hurt", source);
        if (this.m_21224_()) {
            this.m_6667_(source);
        } else if (fullHit) {
            SoundEvent hurtSound = this.m_7975_(source);
            if (hurtSound != null) {
                this.m_5496_(hurtSound, this.m_6121_(), this.m_6100_());
            }
        }
        this.lastDamageSource = source;
        this.lastDamageStamp = this.f_19853_.m_46467_();
        return true;
    }

    /**
     * Unlike Minecraft, no Forge hurt or damage event is posted, armor takes no wear, protection
     * enchantments and absorption hearts are ignored, and what remains comes straight off health.
     */
    protected void m_6475_(DamageSource source, float amount) {
        if (!this.m_6673_(source) && amount > 0.0F) {
            float armor = (float) this.m_21133_(Attributes.f_22284_);
            if (armor > 0.0F && !source.m_19376_()) {
                float toughness = (float) this.m_21133_(Attributes.f_22285_);
                float reduce = Math.min(20.0F, Math.max(armor / 5.0F, armor - amount / (2.0F + toughness / 4.0F)));
                amount = amount * (1.0F - reduce / 25.0F);
            }
            // Resistance takes a fifth of the damage per level, all of it from level 5; the void and what bypasses magic go through.
            MobEffectInstance resistance = this.m_21124_(MobEffects.f_19606_);
            if (resistance != null && !source.m_19379_() && source != DamageSource.f_19317_) {
                amount = Math.max(0.0F, amount * (1.0F - (resistance.m_19564_() + 1) / 5.0F));
            }
            if (amount != 0.0F) {
                float health = this.m_21223_();
                this.m_21231_().m_19289_(source, health, amount);
                this.m_21153_(health - amount);
            }
        }
    }

    public net.minecraft.world.damagesource.CombatTracker m_21231_() {
        return this.combatTracker;
    }

    public void m_6667_(DamageSource source) {
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) {
            return;
        }
        if (this.m_146910_() || this.f_20890_) {
            return;
        }
        this.f_20890_ = true;
        this.notifyListener("died", source);
        Entity killer = source.m_7639_();
        LivingEntity credit = this.m_21232_();
        if (killer != null) {
            killer.m_5993_(this, 0, source);
        }
        if (!this.f_19853_.f_46443_) {
            if (killer != null && this.f_19853_ instanceof net.minecraft.server.level.ServerLevel serverLevel) {
                killer.m_5837_(serverLevel, this);
            }
            // Unlike Minecraft, loot drops without the mob-loot game rule check, the player's luck
            // or a Forge drops event, and no experience comes with it.
            if (this.f_19853_ instanceof net.minecraft.server.level.ServerLevel && !this.m_6162_()) {
                this.m_7625_(source, this.f_20889_ > 0);
            }
            this.m_5907_();
        }
        SoundEvent deathSound = this.m_5592_();
        if (deathSound != null) {
            this.m_5496_(deathSound, this.m_6121_(), this.m_6100_());
        }
        this.f_19853_.m_7605_(this, (byte) 3);
        this.m_20124_(Pose.DYING);
        if (credit != null) {
            credit.m_5993_(this, 0, source);
        }
    }

    protected void m_5907_() {
    }

    protected void m_7625_(DamageSource source, boolean hitByPlayer) {
        net.minecraft.server.level.ServerLevel level = (net.minecraft.server.level.ServerLevel) this.f_19853_;
        net.minecraft.world.level.storage.loot.LootContext.Builder builder = new net.minecraft.world.level.storage.loot.LootContext.Builder(level)
                .m_78977_(this.f_19796_)
                .m_78972_(net.minecraft.world.level.storage.loot.parameters.LootContextParams.f_81455_, this)
                .m_78972_(net.minecraft.world.level.storage.loot.parameters.LootContextParams.f_81460_, this.m_20182_())
                .m_78972_(net.minecraft.world.level.storage.loot.parameters.LootContextParams.f_81457_, source)
                .m_78984_(net.minecraft.world.level.storage.loot.parameters.LootContextParams.f_81458_, source.m_7639_())
                .m_78984_(net.minecraft.world.level.storage.loot.parameters.LootContextParams.f_81459_, source.m_7640_());
        if (hitByPlayer && this.f_20888_ != null) {
            builder.m_78972_(net.minecraft.world.level.storage.loot.parameters.LootContextParams.f_81456_, this.f_20888_);
        }
        net.minecraft.world.level.storage.loot.LootContext context = builder.m_78975_(net.minecraft.world.level.storage.loot.parameters.LootContextParamSets.f_81415_);
        level.m_142572_().m_129898_().m_79217_(this.m_5743_()).m_79129_(context).forEach(this::m_19983_);
    }

    protected net.minecraft.resources.ResourceLocation m_7582_() {
        return this.m_6095_().m_20677_();
    }

    public net.minecraft.resources.ResourceLocation m_5743_() {
        return this.m_7582_();
    }

    protected void m_6153_() {
        ++this.f_20919_;
        if (this.f_20919_ >= 20 && !this.f_19853_.f_46443_ && !this.m_146910_()) {
            this.f_19853_.m_7605_(this, (byte) 60);
            this.m_142687_(RemovalReason.KILLED);
        }
    }

    protected SoundEvent m_7975_(DamageSource source) {
        return null;
    }

    protected SoundEvent m_5592_() {
        return null;
    }

    protected float m_6121_() {
        return 1.0F;
    }

    public float m_6100_() {
        return this.m_6162_() ? (this.f_19796_.nextFloat() - this.f_19796_.nextFloat()) * 0.2F + 1.5F
            : (this.f_19796_.nextFloat() - this.f_19796_.nextFloat()) * 0.2F + 1.0F;
    }

    protected int m_6552_(Player player) {
        return 0;
    }

    /**
     * Unlike Minecraft, the combat tracker's killer is not asked first; a player who hit within
     * the last 100 ticks wins, then the last mob attacker.
     */
    public LivingEntity m_21232_() {
        if (this.f_20888_ != null) {
            return this.f_20888_;
        }
        return this.lastHurtByMob;
    }

    public LivingEntity m_142581_() {
        return this.lastHurtByMob;
    }

    public int m_21213_() {
        return this.lastHurtByMobTimestamp;
    }

    public void m_6703_(LivingEntity attacker) {
        this.lastHurtByMob = attacker;
        this.lastHurtByMobTimestamp = this.f_19797_;
    }

    public void m_21335_(Entity target) {
        this.lastHurtMob = target instanceof LivingEntity living ? living : null;
        this.lastHurtMobTimestamp = this.f_19797_;
    }

    public int m_21216_() {
        return this.f_20891_;
    }

    public boolean m_6779_(LivingEntity target) {
        if (target instanceof Player && this.f_19853_.m_46791_() == net.minecraft.world.Difficulty.PEACEFUL) {
            return false;
        }
        return target.m_142066_();
    }

    public boolean m_142066_() {
        return !this.m_20147_() && this.m_6084_() && !this.m_5833_();
    }

    public boolean m_142582_(Entity other) {
        if (other.f_19853_ != this.f_19853_) {
            return false;
        }
        Vec3 from = new Vec3(this.m_20185_(), this.m_20188_(), this.m_20189_());
        Vec3 to = new Vec3(other.m_20185_(), other.m_20188_(), other.m_20189_());
        if (to.m_82554_(from) > 128.0D) {
            return false;
        }
        HitResult hit = this.f_19853_.m_45547_(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
        return hit == null || hit.m_6662_() == HitResult.Type.MISS;
    }

    public boolean m_7327_(Entity target) {
        this.m_21335_(target);
        return false;
    }

    public void m_147240_(double strength, double x, double z) {
        LivingKnockBackEvent event = new LivingKnockBackEvent(this, (float) strength, x, z);
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return;
        }
        strength = event.getStrength();
        x = event.getRatioX();
        z = event.getRatioZ();
        strength *= 1.0D - this.m_21133_(Attributes.f_22278_);
        if (strength > 0.0D) {
            this.f_19812_ = true;
            Vec3 motion = this.m_20184_();
            Vec3 push = new Vec3(x, 0.0D, z).m_82541_().m_82490_(strength);
            this.m_20334_(motion.f_82479_ / 2.0D - push.f_82479_,
                this.f_19861_ ? Math.min(0.4D, motion.f_82480_ / 2.0D + strength) : motion.f_82480_,
                motion.f_82481_ / 2.0D - push.f_82481_);
        }
    }

    public boolean m_7292_(MobEffectInstance effect) {
        return this.m_147207_(effect, null);
    }

    public boolean m_147207_(MobEffectInstance effect, Entity source) {
        if (!this.m_7301_(effect)) {
            return false;
        }
        MobEffect type = effect.m_19544_();
        MobEffectInstance old = this.activeEffects.get(type);
        MinecraftForge.EVENT_BUS.post(new PotionEvent.PotionAddedEvent(this, old, effect, source));
        if (old == null) {
            this.activeEffects.put(type, effect);
            this.m_142540_(effect, source);
            this.notifyListener("effect added", effect);
            return true;
        }
        if (old.m_19558_(effect)) {
            this.notifyListener("effect added", old);
            this.m_141973_(old, true, source);
            return true;
        }
        return false;
    }

    protected void m_21217_() {
        for (MobEffect type : new ArrayList<>(this.activeEffects.keySet())) {
            MobEffectInstance effect = this.activeEffects.get(type);
            if (effect == null) {
                continue;
            }
            if (!effect.m_19552_(this, () -> this.m_141973_(effect, true, null))) {
                if (!this.f_19853_.f_46443_ && this.activeEffects.get(type) == effect) {
                    MinecraftForge.EVENT_BUS.post(new PotionEvent.PotionExpiryEvent(this, effect));
                    this.activeEffects.remove(type);
                    this.m_7285_(effect);
                    this.notifyListener("effect expired", effect);
                }
            } else if (effect.m_19557_() % 600 == 0) {
                this.m_141973_(effect, false, null);
            }
        }
    }

    /**
     * Unlike Minecraft, which first asks whether the effect can apply at all, this stores it
     * without that check.
     */
    public void m_147215_(MobEffectInstance effect, Entity source) {
        MobEffectInstance old = this.activeEffects.put(effect.m_19544_(), effect);
        if (old == null) {
            this.m_142540_(effect, source);
        } else {
            this.m_141973_(effect, true, source);
        }
    }

    protected void m_142540_(MobEffectInstance effect, Entity source) {
        if (!this.f_19853_.f_46443_) {
            effect.m_19544_().m_6385_(this, this.m_21204_(), effect.m_19564_());
        }
    }

    protected void m_141973_(MobEffectInstance effect, boolean reapply, Entity source) {
        if (reapply && !this.f_19853_.f_46443_) {
            MobEffect type = effect.m_19544_();
            type.m_6386_(this, this.m_21204_(), effect.m_19564_());
            type.m_6385_(this, this.m_21204_(), effect.m_19564_());
        }
    }

    protected void m_7285_(MobEffectInstance effect) {
        if (!this.f_19853_.f_46443_) {
            effect.m_19544_().m_6386_(this, this.m_21204_(), effect.m_19564_());
        }
    }

    public boolean m_21023_(MobEffect effect) {
        return this.activeEffects.containsKey(effect);
    }

    public MobEffectInstance m_21124_(MobEffect effect) {
        return this.activeEffects.get(effect);
    }

    public MobEffectInstance m_6234_(MobEffect effect) {
        return this.activeEffects.remove(effect);
    }

    /**
     * Unlike Minecraft, no Forge remove event is posted here or in the method below, so nothing
     * can keep an effect from being removed.
     */
    public boolean m_21195_(MobEffect effect) {
        MobEffectInstance removed = this.m_6234_(effect);
        if (removed != null) {
            this.m_7285_(removed);
            this.notifyListener("effect removed", removed);
            return true;
        }
        return false;
    }

    public boolean m_21219_() {
        if (this.f_19853_.f_46443_) {
            return false;
        }
        boolean any = false;
        for (MobEffectInstance effect : new ArrayList<>(this.activeEffects.values())) {
            this.activeEffects.remove(effect.m_19544_());
            this.m_7285_(effect);
            any = true;
        }
        return any;
    }

    public Collection<MobEffectInstance> m_21220_() {
        return this.activeEffects.values();
    }

    public ItemStack m_6844_(EquipmentSlot slot) {
        return switch (slot.m_20743_()) {
            case HAND -> this.handItems[slot.m_20749_()];
            case ARMOR -> this.armorItems[slot.m_20749_()];
        };
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        ItemStack value = stack == null ? ItemStack.f_41583_ : stack;
        switch (slot.m_20743_()) {
            case HAND -> this.handItems[slot.m_20749_()] = value;
            case ARMOR -> this.armorItems[slot.m_20749_()] = value;
        }
    }

    @Override
    public Iterable<ItemStack> m_6167_() {
        return Arrays.asList(this.handItems);
    }

    @Override
    public Iterable<ItemStack> m_6168_() {
        return Arrays.asList(this.armorItems);
    }

    public HumanoidArm m_5737_() {
        return HumanoidArm.RIGHT;
    }

    public ItemStack m_21120_(InteractionHand hand) {
        if (hand == InteractionHand.MAIN_HAND) {
            return this.m_6844_(EquipmentSlot.MAINHAND);
        } else if (hand == InteractionHand.OFF_HAND) {
            return this.m_6844_(EquipmentSlot.OFFHAND);
        }
        throw new IllegalArgumentException("Invalid hand " + hand);
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) {
            this.m_8061_(EquipmentSlot.MAINHAND, stack);
        } else if (hand == InteractionHand.OFF_HAND) {
            this.m_8061_(EquipmentSlot.OFFHAND, stack);
        } else {
            throw new IllegalArgumentException("Invalid hand " + hand);
        }
    }

    public ItemStack m_21205_() {
        return this.m_6844_(EquipmentSlot.MAINHAND);
    }

    public ItemStack m_21206_() {
        return this.m_6844_(EquipmentSlot.OFFHAND);
    }

    /**
     * Empty here; Minecraft broadcasts an equipment-break entity event for the slot.
     */
    public void m_21166_(EquipmentSlot slot) {
    }

    public void m_21190_(InteractionHand hand) {
        this.m_21166_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public void m_6674_(InteractionHand hand) {
        this.m_21011_(hand, false);
    }

    /**
     * Unlike Minecraft, the broadcast flag is ignored, no animation packet is sent and the swing
     * timer is not restarted.
     */
    public void m_21011_(InteractionHand hand, boolean broadcast) {
        this.f_20911_ = true;
        this.f_20912_ = hand;
    }

    public boolean m_6117_() {
        return (this.f_19804_.m_135370_(DATA_LIVING_ENTITY_FLAGS) & LIVING_ENTITY_FLAG_IS_USING) != 0;
    }

    public InteractionHand m_7655_() {
        return (this.f_19804_.m_135370_(DATA_LIVING_ENTITY_FLAGS) & LIVING_ENTITY_FLAG_OFF_HAND) != 0 ? InteractionHand.OFF_HAND : InteractionHand.MAIN_HAND;
    }

    /**
     * Unlike Minecraft, no Forge use-start event can change or cancel the duration, and the flags
     * are set on client and server alike.
     */
    public void m_6672_(InteractionHand hand) {
        ItemStack stack = this.m_21120_(hand);
        if (!stack.m_41619_() && !this.m_6117_()) {
            this.f_20935_ = stack;
            this.f_20936_ = stack.m_41779_();
            byte flags = (byte) (LIVING_ENTITY_FLAG_IS_USING | (hand == InteractionHand.OFF_HAND ? LIVING_ENTITY_FLAG_OFF_HAND : 0));
            this.f_19804_.m_135381_(DATA_LIVING_ENTITY_FLAGS, flags);
        }
    }

    /**
     * Unlike Minecraft, which keeps using while the hand holds the same item, this stops once the
     * stack object differs, and no per-tick use hook or Forge tick event runs.
     */
    protected void m_21329_() {
        if (this.m_6117_()) {
            if (this.m_21120_(this.m_7655_()) != this.f_20935_) {
                this.m_5810_();
            } else if (--this.f_20936_ == 0 && !this.f_19853_.f_46443_) {
                this.m_8095_();
            }
        }
    }

    protected void m_8095_() {
        InteractionHand hand = this.m_7655_();
        ItemStack copy = this.f_20935_.m_41777_();
        net.minecraftforge.event.entity.living.LivingEntityUseItemEvent.Finish event =
            new net.minecraftforge.event.entity.living.LivingEntityUseItemEvent.Finish(this, copy, this.f_20936_, this.f_20935_.m_41671_(this.f_19853_, this));
        MinecraftForge.EVENT_BUS.post(event);
        this.m_21008_(hand, event.getResultStack());
        this.m_5810_();
    }

    public void m_5810_() {
        this.f_20935_ = ItemStack.f_41583_;
        this.f_20936_ = 0;
        this.f_19804_.m_135381_(DATA_LIVING_ENTITY_FLAGS, (byte) 0);
    }

    public ItemStack m_21211_() {
        return this.f_20935_;
    }

    /**
     * Unlike Minecraft, which asks whether the used item can act as a shield and waits until 5
     * ticks into the use, this counts one fixed item as blocking from the first tick.
     */
    public boolean m_21254_() {
        return this.m_6117_() && !this.f_20935_.m_41619_() && this.f_20935_.m_41720_() == net.minecraft.world.item.Items.f_42740_;
    }

    public boolean m_21255_() {
        return this.m_20291_(FLAG_FALL_FLYING);
    }

    public boolean m_5803_() {
        return false;
    }

    public boolean m_6147_() {
        return false;
    }

    public boolean m_203441_(FluidState state) {
        return false;
    }

    public float m_6113_() {
        return this.speed;
    }

    public void m_7910_(float speed) {
        this.speed = speed;
    }

    public void m_6862_(boolean jumping) {
        this.f_20899_ = jumping;
    }

    protected float m_6118_() {
        return 0.42F * this.m_20098_();
    }

    /**
     * Unlike Minecraft, the Jump Boost effect adds no height here.
     */
    protected void m_6135_() {
        double power = this.m_6118_();
        Vec3 motion = this.m_20184_();
        this.m_20334_(motion.f_82479_, power, motion.f_82481_);
        if (this.m_20142_()) {
            float f = this.m_146908_() * ((float) Math.PI / 180F);
            this.m_20256_(this.m_20184_().m_82520_(-Math.sin(f) * 0.2F, 0.0D, Math.cos(f) * 0.2F));
        }
        this.f_19812_ = true;
        net.minecraftforge.common.ForgeHooks.onLivingJump(this);
    }

    public boolean m_6142_() {
        return !this.f_19853_.f_46443_;
    }

    protected boolean m_6107_() {
        return this.m_21224_();
    }

    /**
     * Jump Boost does not lower fall damage here as it does in Minecraft.
     */
    protected int m_5639_(float fallDistance, float multiplier) {
        return (int) Math.ceil((fallDistance - 3.0F) * multiplier);
    }

    /**
     * Unlike Minecraft, no Forge fall event can cancel or change the fall, and no fall sound
     * plays.
     */
    @Override
    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
        boolean result = super.m_142535_(fallDistance, multiplier, source);
        int damage = this.m_5639_(fallDistance, multiplier);
        if (damage > 0) {
            this.m_21229_();
            this.m_6469_(source, (float) damage);
            return true;
        }
        return result;
    }

    protected void m_21229_() {
    }

    protected void m_7324_(Entity other) {
        other.m_7334_(this);
    }

    @Override
    public void m_8127_() {
        Entity vehicle = this.m_20202_();
        super.m_8127_();
        if (vehicle != null && vehicle != this.m_20202_() && !this.f_19853_.f_46443_) {
            Vec3 to = this.m_146910_() ? this.m_20182_()
                : vehicle.m_146910_() ? new Vec3(this.m_20185_(), Math.max(this.m_20186_(), vehicle.m_20186_()), this.m_20189_())
                : vehicle.m_7688_(this);
            this.m_142098_(to.f_82479_, to.f_82480_, to.f_82481_);
        }
    }

    /**
     * Unlike Minecraft, which looks for solid ground below the point, checks for collisions and
     * may fail, this moves straight there, ignores broadcast and always reports success.
     */
    public boolean m_20984_(double x, double y, double z, boolean broadcast) {
        this.m_6021_(x, y, z);
        return true;
    }

    @Override
    public void m_5616_(float yHeadRot) {
        this.f_20885_ = yHeadRot;
    }

    @Override
    public void m_5618_(float yBodyRot) {
        this.f_20883_ = yBodyRot;
    }

    public void m_21043_(LivingEntity entity, boolean includeHeight) {
        entity.f_20923_ = entity.f_20924_;
        double dx = entity.m_20185_() - entity.f_19854_;
        double dy = includeHeight ? entity.m_20186_() - entity.f_19855_ : 0.0D;
        double dz = entity.m_20189_() - entity.f_19856_;
        float f = (float) Math.sqrt(dx * dx + dy * dy + dz * dz) * 4.0F;
        if (f > 1.0F) {
            f = 1.0F;
        }
        entity.f_20924_ += (f - entity.f_20924_) * 0.4F;
        entity.f_20925_ += entity.f_20924_;
    }

    /**
     * Unlike Minecraft, this base tick keeps no air supply, so nothing drowns.
     */
    @Override
    public void m_6075_() {
        this.f_20923_ = this.f_20924_;
        super.m_6075_();
        if (this.m_6084_() && this.m_5830_()) {
            this.m_6469_(DamageSource.f_19310_, 1.0F);
        }
        if (this.f_20916_ > 0) {
            --this.f_20916_;
        }
        if (this.f_19802_ > 0 && !(this instanceof net.minecraft.server.level.ServerPlayer)) {
            --this.f_19802_;
        }
        if (this.m_21224_() && this.f_19853_ != null) {
            this.m_6153_();
        }
        if (this.f_19853_ != null) {
            this.m_21217_();
        }
        if (this.f_20889_ > 0) {
            --this.f_20889_;
        } else {
            this.f_20888_ = null;
        }
        if (this.lastHurtByMob != null && (!this.lastHurtByMob.m_6084_() || this.f_19797_ - this.lastHurtByMobTimestamp > 100)) {
            this.m_6703_(null);
        }
        this.f_20886_ = this.f_20885_;
        this.f_20884_ = this.f_20883_;
        this.f_19859_ = this.m_146908_();
        this.f_19860_ = this.m_146909_();
    }

    /**
     * Unlike Minecraft, the tick never looks for equipment changes, so worn and held items add no
     * attribute modifiers and no Forge equipment-change event is posted.
     */
    @Override
    public void m_8119_() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(this))) {
            return;
        }
        super.m_8119_();
        this.m_21329_();
        this.m_8107_();
        double dx = this.m_20185_() - this.f_19854_;
        double dz = this.m_20189_() - this.f_19856_;
        if (dx * dx + dz * dz > 0.0025D) {
            float moveYaw = (float) (Math.atan2(dz, dx) * (180.0D / Math.PI)) - 90.0F;
            this.f_20883_ += wrapDegrees(moveYaw - this.f_20883_) * 0.3F;
        }
        if (this.m_21224_()) {
            this.m_20124_(Pose.DYING);
        }
    }

    public void m_8107_() {
        if (this.f_20954_ > 0) {
            --this.f_20954_;
        }
        Vec3 motion = this.m_20184_();
        double mx = Math.abs(motion.f_82479_) < 0.003D ? 0.0D : motion.f_82479_;
        double my = Math.abs(motion.f_82480_) < 0.003D ? 0.0D : motion.f_82480_;
        double mz = Math.abs(motion.f_82481_) < 0.003D ? 0.0D : motion.f_82481_;
        this.m_20334_(mx, my, mz);
        if (this.m_6107_()) {
            this.f_20899_ = false;
            this.f_20900_ = 0.0F;
            this.f_20902_ = 0.0F;
        } else if (this.m_6142_()) {
            this.m_6140_();
        }
        // Unlike Minecraft, jumping in water or lava does not swim upward, and the jump delay is
        // not cleared while the entity is not trying to jump.
        if (this.f_20899_ && this.f_19861_ && this.f_20954_ == 0) {
            this.m_6135_();
            this.f_20954_ = 10;
        }
        this.f_20900_ *= 0.98F;
        this.f_20902_ *= 0.98F;
        this.m_7023_(new Vec3(this.f_20900_, this.f_20901_, this.f_20902_));
        this.m_21043_(this, false);
        this.m_6138_();
    }

    /**
     * Unlike Minecraft, crowding beyond the entity-cramming game rule does no damage and team
     * collision rules are not checked.
     */
    protected void m_6138_() {
        if (this.f_19853_ == null || this.f_19853_.f_46443_) {
            return;
        }
        for (Entity other : this.f_19853_.m_6249_(this, this.m_142469_(), e -> e.m_6094_())) {
            this.m_7324_(other);
        }
    }

    @Override
    public boolean m_6094_() {
        return this.m_6084_() && !this.m_5833_() && !this.m_6147_();
    }

    /** Living things can be picked (hit by a look or a projectile) while they are in the level. */
    @Override
    public boolean m_6087_() {
        return !this.m_146910_();
    }

    protected void m_6140_() {
    }

    /**
     * Unlike Minecraft, ground friction is fixed at that of an ordinary block, so ice and slime
     * change nothing, and lava, climbing, Slow Falling, Levitation and elytra flight have no
     * movement of their own.
     */
    public void m_7023_(Vec3 travelVector) {
        if (!this.m_6142_() && !this.m_6109_()) {
            return;
        }
        double gravity = this.m_20068_() ? 0.0D : 0.08D;
        if (this.m_20069_()) {
            this.m_19920_(0.02F, travelVector);
            this.m_6478_(MoverType.SELF, this.m_20184_());
            Vec3 motion = this.m_20184_().m_82542_(0.8D, 0.8D, 0.8D);
            this.m_20256_(new Vec3(motion.f_82479_, motion.f_82480_ - gravity / 16.0D, motion.f_82481_));
        } else {
            this.m_19920_(this.f_19861_ ? this.m_6113_() * 0.21600002F / (0.546F * 0.546F * 0.546F) : this.f_20887_, travelVector);
            this.m_6478_(MoverType.SELF, this.m_20184_());
            Vec3 motion = this.m_20184_();
            float friction = this.f_19861_ ? 0.546F : 0.91F;
            this.m_20334_(motion.f_82479_ * friction, (motion.f_82480_ - gravity) * 0.98D, motion.f_82481_ * friction);
        }
    }

    /**
     * Unlike Minecraft, no attribute values are saved or loaded, so on load the health is clamped
     * to the type's default maximum.
     */
    @Override
    public void m_7380_(CompoundTag tag) {
        tag.m_128350_("Health", this.m_21223_());
        tag.m_128376_("HurtTime", (short) this.f_20916_);
        tag.m_128376_("DeathTime", (short) this.f_20919_);
        tag.m_128365_("ArmorItems", saveItems(this.armorItems));
        tag.m_128365_("HandItems", saveItems(this.handItems));
        if (!this.activeEffects.isEmpty()) {
            ListTag effects = new ListTag();
            for (MobEffectInstance effect : this.activeEffects.values()) {
                effects.add(effect.m_19555_(new CompoundTag()));
            }
            tag.m_128365_("ActiveEffects", effects);
        }
    }

    private static ListTag saveItems(ItemStack[] items) {
        ListTag list = new ListTag();
        for (ItemStack stack : items) {
            CompoundTag itemTag = new CompoundTag();
            if (!stack.m_41619_()) {
                stack.m_41739_(itemTag);
            }
            list.add(itemTag);
        }
        return list;
    }

    private static void loadItems(ListTag list, ItemStack[] items) {
        for (int i = 0; i < items.length && i < list.size(); ++i) {
            CompoundTag itemTag = list.m_128728_(i);
            items[i] = itemTag.m_128456_() ? ItemStack.f_41583_ : ItemStack.m_41712_(itemTag);
        }
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        if (tag.m_128425_("Health", 99)) {
            this.m_21153_(tag.m_128457_("Health"));
        }
        this.f_20916_ = tag.m_128448_("HurtTime");
        this.f_20919_ = tag.m_128448_("DeathTime");
        if (tag.m_128425_("ArmorItems", 9)) {
            loadItems(tag.m_128437_("ArmorItems", 10), this.armorItems);
        }
        if (tag.m_128425_("HandItems", 9)) {
            loadItems(tag.m_128437_("HandItems", 10), this.handItems);
        }
        if (tag.m_128425_("ActiveEffects", 9)) {
            ListTag effects = tag.m_128437_("ActiveEffects", 10);
            for (int i = 0; i < effects.size(); ++i) {
                MobEffectInstance effect = MobEffectInstance.m_19560_(effects.m_128728_(i));
                if (effect != null) {
                    this.activeEffects.put(effect.m_19544_(), effect);
                }
            }
        }
    }
}
