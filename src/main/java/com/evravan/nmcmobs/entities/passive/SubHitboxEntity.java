/*
 * A living entity that acts as an extra hitbox for a larger owner mob. linkToOwner copies the
 * owner's percent size into synched data, and that value scales the box's dimensions. Each tick
 * the box removes itself when it has no owner or the owner fails m_6084_(), moves to the owner
 * when more than 25 away, and aims along the owner's look vector. Hits on the box are passed to
 * the owner, and pushing against other multi-hitbox mobs is skipped.
 */
package com.evravan.nmcmobs.entities.passive;

import com.evravan.nmcmobs.entities.NCAnimalEntity;
import com.evravan.nmcmobs.entities.NCCreatureEntity;
import com.evravan.nmcmobs.entities.NCWaterEntity;
import com.evravan.nmcmobs.entities.hostile.KillerSquidEntity;
import com.evravan.nmcmobs.entities.hostile.crocodile.CrocodileEntity;
import com.evravan.nmcmobs.entities.hostile.general.NCMonsterEntity;
import com.evravan.nmcmobs.util.IComplexHitboxEntity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

public class SubHitboxEntity extends LivingEntity {
    /**
     * Stays null until linkToOwner is called. While it is null, a tick where the world check
     * m_5776_() is false discards the box, and any hit removes it.
     */
    public LivingEntity owner;

    /**
     * A synched float with a default of 1.0 set in m_8097_. Each change reaches m_7350_, which
     * recalculates the size on every side that receives the update.
     */
    protected static final EntityDataAccessor<Float> SIZE_PERCENT = SynchedEntityData.m_135353_(SubHitboxEntity.class, EntityDataSerializers.f_135029_);

    protected static final String PERCENT_KEY = "percentSize";

    public SubHitboxEntity(final EntityType<SubHitboxEntity> type, final Level world) {
        super(type, world);

        this.m_6842_(true);
        this.m_20242_(true);
    }

    /**
     * Only the four listed owner types pass on their percent size, and the first type that matches
     * wins. Any other owner leaves the current value, which is 1.0 unless it was set before.
     */
    public void linkToOwner(LivingEntity ownerIn) {
        this.owner = ownerIn;

        if (ownerIn instanceof NCWaterEntity) {
            var waterEntity = (NCWaterEntity) ownerIn;
            setPercentSize(waterEntity.getPercentSize());
            updateSize();
        } else if (ownerIn instanceof NCAnimalEntity) {
            var animalEntity = (NCAnimalEntity) ownerIn;
            setPercentSize(animalEntity.getPercentSize());
            updateSize();
        } else if (ownerIn instanceof NCCreatureEntity) {
            var animalEntity = (NCCreatureEntity) ownerIn;
            setPercentSize(animalEntity.getPercentSize());
            updateSize();
        } else if (ownerIn instanceof NCMonsterEntity) {
            var monsterEntity = (NCMonsterEntity) ownerIn;
            setPercentSize(monsterEntity.getPercentSize());
            updateSize();
        }
    }

    public LivingEntity getOwner() {
        return owner;
    }


    /**
     * The entity argument is ignored. The effect goes to the owner, so effects aimed at the box
     * land on the mob it belongs to.
     */
    public boolean m_147207_(MobEffectInstance effectInstanceIn, @Nullable Entity entity) {
        if(getOwner() == null)
            return false;

        return getOwner().m_7292_(effectInstanceIn);
    }

  public boolean m_5825_() {
    return true;
  }

  @Override
  public void m_8107_() {
    super.m_8107_();

    // isAddedToWorld keeps this from running before the box is in a level, when linkToOwner may
    // not have been called yet.
    if (!f_19853_.m_5776_() && owner == null && isAddedToWorld()) {
        this.m_142687_(RemovalReason.DISCARDED);
    }

    // Unlike the check above, this one has no world condition, so the box is removed as soon as
    // the owner fails m_6084_().
    if (owner != null && !owner.m_6084_()) {
      this.m_142687_(RemovalReason.KILLED);
    }

    // Teleport to owner if too far away
    if (owner != null && owner.m_6084_() && this.m_20270_(owner) > 25) {
      setPosVec(owner.m_20182_());
    }

    // Look in the same direction as the owner
    if (!f_19853_.m_5776_() && owner != null) {
      // The target point is the box's own position plus the owner's look vector times 15, so only
      // the direction is copied, not the owner's position.
      m_7618_(EntityAnchorArgument.Anchor.EYES, m_20182_().m_82549_(owner.m_20154_().m_82490_(15)));
    }
  }

  public static AttributeSupplier.Builder setCustomAttributes() {
    return Mob.m_21552_().m_22268_(Attributes.f_22276_, 999D).m_22268_(Attributes.f_22281_, 0D)
            .m_22268_(Attributes.f_22277_, 24.0D);
  }

  public boolean m_6040_() {
    return true;
  }

  public HumanoidArm m_5737_() {
    return HumanoidArm.LEFT;
  }

  /**
   * Returning false for hits from the owner itself stops an owner from damaging its own box and
   * getting that damage back. All other hits return whatever the owner's handler returns.
   */
  public boolean m_6469_(DamageSource source, float amount) {
    if (owner == null) {
      if (!f_19853_.m_5776_()) {
        this.m_142687_(RemovalReason.KILLED);
      }

      return true;
    }

    if (source == DamageSource.f_19310_ || source.m_7640_() == owner) {
      return false;
    }

    return owner.m_6469_(source, amount);
  }

  public void setPosVec(Vec3 pos) {
    this.m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
  }

  @Override
  public Iterable<ItemStack> m_6168_() {
    // The list always holds exactly one empty stack. The initial capacity of 0 just grows when the
    // stack is added.
    List<ItemStack> items = new ArrayList<>(0);
    items.add(ItemStack.f_41583_);
    return items;
  }

  @Override
  public ItemStack m_6844_(EquipmentSlot slotIn) {
    return ItemStack.f_41583_;
  }

  public void m_8061_(EquipmentSlot slotIn, ItemStack stack) {
    // NO-OP
  }

  @Override
  public boolean m_7306_(Entity entityIn) {
    // Counting the owner as equal to the box lets code that checks identity treat the box and its
    // owner as one.
    return this == entityIn || owner == entityIn;
  }

  private boolean isMultiboxEntity(Entity entity) {
      // Matching these types keeps the hitboxes of one multi-part mob from pushing or colliding
      // with each other.
      return entity instanceof KillerSquidEntity || entity instanceof IComplexHitboxEntity || entity instanceof BabySealEntity || entity instanceof CrocodileEntity;
  }

  @Override
  public boolean m_7337_(Entity entity) { return !isMultiboxEntity(entity) && super.m_7337_(entity); }

  @Override
  protected void m_7324_(Entity entityIn) {
    if (isMultiboxEntity(entityIn)) {
        return;
    }

    super.m_7324_(entityIn);
  }

  @Override
  public void  m_7334_(Entity entityIn) {
    if (isMultiboxEntity(entityIn)) {
        return;
    }

      super.m_7334_(entityIn);
  }

  public Packet<?> m_5654_() {
    return NetworkHooks.getEntitySpawningPacket(this);
  }

  public static Vec3 calcDirection(Entity e) {
    // Both angles are shifted by 90 degrees and turned into radians before the spherical-to-vector
    // step. For example, if both angles are 0, x and y are pi/2, which gives x2=0, z2=1 and y2=0,
    // so the result is (0,0,1).
    double x = (double)((e.m_146909_() + 90.0F) * Math.PI / 180.0F);
    double y = (double)((e.m_146908_() + 90.0F) * Math.PI / 180.0F);
    double x2 = Math.sin(x) * Math.cos(y);
    double z2 = Math.sin(x) * Math.sin(y);
    double y2 = Math.cos(x);
    return new Vec3(x2, y2, z2).m_82541_();
  }

  @Override
  protected void m_8097_() {
    // The size key is defined before the parent's data, so it already exists when the rest of
    // construction reads the size.
    this.f_19804_.m_135372_(SIZE_PERCENT, 1.0F);
    super.m_8097_();
  }

  private void updateSize() {
    this.m_6210_();
  }

    @Override
    public void m_7350_(EntityDataAccessor<?> key) {
        if(SIZE_PERCENT.equals(key)) {
            this.updateSize();
        }

        super.m_7350_(key);
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        // If the key is missing, the default of 1.0 stays in place.
        if(compound.m_128441_(PERCENT_KEY)) {
            this.setPercentSize(compound.m_128457_(PERCENT_KEY));
            this.updateSize();
        }

        super.m_7378_(compound);
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        compound.m_128350_(PERCENT_KEY, this.getPercentSize());

        super.m_7380_(compound);
    }

    public void setPercentSize(float size) {
        this.f_19804_.m_135381_(SIZE_PERCENT, size);
    }

    public float getPercentSize() {
        return this.f_19804_.m_135370_(SIZE_PERCENT);
    }

    public EntityDimensions m_6972_(Pose poseIn) {
        // The parent box already includes m_6134_(); it is scaled by the percent here. A percent of
        // 0.5 with a factor of 1 halves the width and height.
        return super.m_6972_(poseIn).m_20388_(getPercentSize());
    }
}
