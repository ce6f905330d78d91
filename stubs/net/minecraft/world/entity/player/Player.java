// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.entity.player;

import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final String name;
    public int f_36078_;
    public Player(Level level, BlockPos pos, float yRot, String name) {
        super(EntityType.f_20532_, level);
        this.name = name;
        this.m_20084_(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        this.m_7678_(pos.m_123341_() + 0.5D, pos.m_123342_() + 1, pos.m_123343_() + 0.5D, yRot, 0.0F);
    }

    public static AttributeSupplier.Builder m_36340_() {
        return LivingEntity.m_21183_().m_22268_(Attributes.f_22281_, 1.0D).m_22268_(Attributes.f_22279_, 0.1F)
            .m_22266_(Attributes.f_22283_).m_22266_(Attributes.f_22286_);
    }

    public String m_6302_() {
        return this.name;
    }

    @Override
    public Component m_7755_() {
        return new TextComponent(this.name);
    }

    public Inventory m_150109_() {
        return this.inventory;
    }

    public Abilities m_150110_() {
        return this.abilities;
    }

    public boolean m_7500_() {
        return false;
    }

    public boolean m_36341_() {
        return this.m_6144_();
    }

    @Override
    public void m_8119_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        // A player holding sneak crouches unless flying; letting go stands it up.
        if (this.m_20089_() == Pose.STANDING || this.m_20089_() == Pose.CROUCHING) {
            // Unlike Minecraft, which also picks swimming, gliding or sleeping and checks that the
            // new pose fits, this stub only switches between standing and crouching.
            this.m_20124_(this.m_6144_() && !this.abilities.f_35935_ ? Pose.CROUCHING : Pose.STANDING);
        }
        super.m_8119_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    @Override
    public void m_6083_() {
        if (!this.f_19853_.f_46443_ && this.m_6144_() && this.m_20159_()) {
            this.m_8127_();
            this.m_20260_(false);
        } else {
            super.m_6083_();
        }
    }

    /** Left click on an entity: Forge's onLeftClickEntity may take it; else a full-strength hit with knockback and the item's hurtEnemy. */
    public void m_5706_(Entity target) {
        ItemStack held = this.m_21205_();
        if (!held.m_41619_() && held.m_41720_().onLeftClickEntity(held, this, target)) {
            return;
        }
        if (target.m_7313_(this)) {
            return;
        }
        // Unlike Minecraft, this stub posts no attack event, skips the attackable check, and has
        // no cooldown, critical hits, sweep or enchantment bonus; knockback is the attribute plus
        // one when sprinting.
        float knockback = (float) this.m_21133_(Attributes.f_22282_) + (this.m_20142_() ? 1.0F : 0.0F);
        if (!target.m_6469_(DamageSource.m_19344_(this), (float) this.m_21133_(Attributes.f_22281_))) {
            return;
        }
        if (knockback > 0.0F) {
            float yaw = this.m_146908_() * ((float) Math.PI / 180F);
            if (target instanceof LivingEntity living) {
                living.m_147240_(knockback * 0.5F, Math.sin(yaw), -Math.cos(yaw));
            } else {
                target.m_5997_(-Math.sin(yaw) * knockback * 0.5F, 0.1D, Math.cos(yaw) * knockback * 0.5F);
            }
            this.m_20256_(this.m_20184_().m_82542_(0.6D, 1.0D, 0.6D));
            this.m_6858_(false);
        }
        this.m_21335_(target);
        if (target instanceof LivingEntity living && !held.m_41619_()) {
            held.m_41720_().m_7579_(held, living, this);
            if (held.m_41619_()) {
                this.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
            }
        }
    }

    /** Right click on an entity: the entity's interact first, then the held item's interactLivingEntity. */
    public InteractionResult m_36157_(Entity entity, InteractionHand hand) {
        // Unlike Forge, this stub posts no entity-interact event, and a spectator opens no menu.
        if (this.m_5833_()) {
            return InteractionResult.PASS;
        }
        ItemStack stack = this.m_21120_(hand);
        ItemStack copy = stack.m_41777_();
        InteractionResult result = entity.m_6096_(this, hand);
        if (result.m_19077_()) {
            if (this.m_7500_() && stack == this.m_21120_(hand) && stack.m_41613_() < copy.m_41613_()) {
                stack.m_41764_(copy.m_41613_());
            }
            return result;
        }
        if (!stack.m_41619_() && entity instanceof LivingEntity living) {
            if (this.m_7500_()) {
                stack = copy;
            }
            InteractionResult itemResult = stack.m_41647_(this, living, hand);
            if (itemResult.m_19077_()) {
                if (stack.m_41619_() && !this.m_7500_()) {
                    this.m_21008_(hand, ItemStack.f_41583_);
                }
                return itemResult;
            }
        }
        return InteractionResult.PASS;
    }

    @Override
    public boolean m_142066_() {
        return !this.abilities.f_35934_ && super.m_142066_();
    }

    public boolean m_7578_() {
        return false;
    }

    public boolean m_36356_(ItemStack stack) {
        return this.inventory.m_36054_(stack);
    }

    public ItemEntity m_36176_(ItemStack stack, boolean traceItem) {
        return net.minecraftforge.common.ForgeHooks.onPlayerTossEvent(this, stack, traceItem);
    }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        if (slot == EquipmentSlot.MAINHAND) {
            return this.inventory.m_36056_();
        } else if (slot == EquipmentSlot.OFFHAND) {
            return this.inventory.f_35976_.get(0);
        }
        return this.inventory.f_35975_.get(slot.m_20749_());
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        ItemStack value = stack == null ? ItemStack.f_41583_ : stack;
        if (slot == EquipmentSlot.MAINHAND) {
            this.inventory.f_35974_.set(this.inventory.f_35977_, value);
        } else if (slot == EquipmentSlot.OFFHAND) {
            this.inventory.f_35976_.set(0, value);
        } else {
            this.inventory.f_35975_.set(slot.m_20749_(), value);
        }
    }

    @Override
    public Iterable<ItemStack> m_6167_() {
        return java.util.List.of(this.m_21205_(), this.m_21206_());
    }

    @Override
    public Iterable<ItemStack> m_6168_() {
        return this.inventory.f_35975_;
    }

    @Override
    public boolean m_6673_(net.minecraft.world.damagesource.DamageSource source) {
        // Unlike Minecraft, which checks the invulnerable ability in hurt and applies the
        // drowning, fall, fire and freeze damage rules here, this stub ignores those rules.
        return super.m_6673_(source) || this.abilities.f_35934_ && source != net.minecraft.world.damagesource.DamageSource.f_19317_;
    }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        return switch (pose) {
            case SLEEPING -> EntityDimensions.m_20398_(0.2F, 0.2F);
            case FALL_FLYING, SWIMMING, SPIN_ATTACK -> EntityDimensions.m_20395_(0.6F, 0.6F);
            case CROUCHING -> EntityDimensions.m_20395_(0.6F, 1.5F);
            case DYING -> EntityDimensions.m_20398_(0.2F, 0.2F);
            default -> EntityDimensions.m_20395_(0.6F, 1.8F);
        };
    }

    @Override
    protected float m_6380_(Pose pose, EntityDimensions dimensions) {
        return switch (pose) {
            case SWIMMING, FALL_FLYING, SPIN_ATTACK -> 0.4F;
            case CROUCHING -> 1.27F;
            default -> 1.62F;
        };
    }

    @Override
    public double m_6049_() {
        return -0.35D;
    }

    @Override
    public void m_6352_(Component message, UUID sender) {
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Of the data Minecraft saves for a player, such as inventory, abilities, score and
        // experience progress, this stub writes only these two values.
        tag.m_128405_("SelectedItemSlot", this.inventory.f_35977_);
        tag.m_128405_("XpLevel", this.f_36078_);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.inventory.f_35977_ = tag.m_128451_("SelectedItemSlot");
        this.f_36078_ = tag.m_128451_("XpLevel");
    }
}
