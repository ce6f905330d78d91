/*
 * A single trailing segment of a worm. It is linked to the head, or to the segment ahead of it,
 * through attachedTo. On the branch where f_19853_.f_46443_ is false, it removes itself when that
 * parent is gone; otherwise it lets WormBodyMovementControler pull it after the parent. Its synced
 * BODY_PART index picks its spacing from offsets and, plus one, slightly raises its follow speed.
 * Contact damages anything that is not an IWorm.
 */
package com.evravan.nmcmobs.entities.hostile.worm;

import com.evravan.nmcmobs.entities.IDontBurn;
import com.evravan.nmcmobs.entities.helpers.EntityHelper;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class WormBodyEntity extends Monster implements IAnimatable, IWorm, IDontBurn
{
    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

    private IWorm attachedTo = null;
    /**
     * Synced index from 0 to 11, written by setPart; the head rewrites it for every segment each
     * tick. getOffset uses it raw as an array index, so it must stay below offsets.length (12).
     */
    private static final EntityDataAccessor<Integer> BODY_PART = SynchedEntityData.m_135353_(WormBodyEntity.class, EntityDataSerializers.f_135028_);
    private final WormBodyMovementControler movementController;

    /**
     * Spacing radius for each part slot, one entry per segment, matching WormEntity.BODY_PART of
     * 12. It is added to the parent's offset and squared: head 2.3 plus part 0's 1.2 gives 12.25,
     * the threshold the follower compares against.
     */
    private final float[] offsets = {1.2f, 1.4f, 1.1f, 1.25f, 1.1f, 1.25f, 1.2f, 1.2f, 1.25f, 1.1f, 1.2f, 1.15f};

    public WormBodyEntity(EntityType<? extends WormBodyEntity> type, Level worldIn)
    {
        super(type, worldIn);
        this.movementController = new WormBodyMovementControler(this);
        this.f_19794_ = true;
    }

    public static AttributeSupplier.Builder setCustomAttributes() {
        return Mob.m_21552_().
                m_22268_(Attributes.f_22276_, 1.0D);
    }

    @Override
    protected void m_8097_()
    {
        // Defaults to part 0 so getOffset reads offsets[0] until setPart is called.
        this.f_19804_.m_135372_(BODY_PART, 0);
        super.m_8097_();
    }

    @Override
    public void registerControllers(AnimationData data)
    {
    }

    @Override
    public void m_8107_()
    {
        this.f_19789_ = 0F;

        if (!this.f_19853_.f_46443_)
        {
            // A null parent, as before setAttachedTo, removes the segment, and so does a parent
            // failing m_6084_. Once a removed segment fails that check, the one behind it removes
            // itself in turn, so the loss passes down the tail.
            if (this.attachedTo == null || !this.attachedTo.getBody().m_6084_())
            {
                this.m_142687_(RemovalReason.KILLED);
            }
            else
            {
                this.movementController.update();
            }
        } else {
            this.spawnParticles();
        }

        super.m_8107_();
    }

    public AnimationFactory getFactory()
    {
        return this.factory;
    }

    @Override
    public float getOffset()
    {
        return offsets[this.f_19804_.m_135370_(BODY_PART)];
    }

    public void setPart(int part)
    {
        this.f_19804_.m_135381_(BODY_PART, Integer.valueOf(part));
    }

    public void setAttachedTo(IWorm attachedTo)
    {
        this.attachedTo = attachedTo;
    }

    @Override
    public IWorm getParent() {
        return this.attachedTo;
    }

    @Override
    public LivingEntity getBody() {
        return this;
    }

    public Iterable<ItemStack> m_6168_()
    {
        List<ItemStack> items = new ArrayList<>(0);
        items.add(ItemStack.f_41583_);
        return items;
    }

    @Override
    public ItemStack m_6844_(EquipmentSlot slotIn)
    {
        return ItemStack.f_41583_;
    }

    @Override
    public void m_8061_(EquipmentSlot slotIn, ItemStack stack) {

    }

    public HumanoidArm m_5737_()
    {
        return null;
    }

    @Override
    public boolean m_6673_(DamageSource source)
    {
        return true;
    }

    @Override
    protected void m_7324_(Entity entityIn)
    {
        // Other IWorm parts are skipped because the head and every segment start at the same spot
        // and would otherwise hurt each other. Everything else takes 2 from a source built from
        // this segment.
        if (!(entityIn instanceof IWorm)) {
            entityIn.m_6469_(DamageSource.m_19370_(this), 2F);
        }
    }

    public WormBodyMovementControler getMovementController()
    {
        return this.movementController;
    }

    /**
     * One-based, so part 0 returns 1; it only feeds the small per-part speed term in the follower.
     */
    public int getBodyPart() { return this.f_19804_.m_135370_(BODY_PART) + 1; }

    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        return false;
    }

    public void spawnParticles() {
        int prof = 15;

        for(int x = (int) -this.m_20205_(); x <= this.m_20205_(); x++) {
            for(int z = (int) -this.m_20205_(); z <= this.m_20205_(); z++) {
                // The surface is looked up above the segment's own position, offset by prof
                // through m_6630_, the same for every x and z; those only shift where the particle
                // appears.
                BlockPos p = EntityHelper.getSurfaceLevel(this.f_19853_, this.m_142538_().m_6630_(prof));

                if(!this.f_19853_.m_8055_(p.m_7494_()).m_60767_().m_76334_()) {
                    // chance falls as the surface rises above the segment, and the test below
                    // passes with probability 1 - chance/2. With the surface 5 above, chance is
                    // 10/15 and about two spawns in three pass; with the surface level with the
                    // segment, one in two.
                    float chance = (float) ((prof - (p.m_123342_() - this.m_20186_())) / prof);

                    if(this.f_19796_.nextFloat() * 2 > chance) {

                        BlockParticleOption data = new BlockParticleOption(ParticleTypes.f_123794_, this.f_19853_.m_8055_(p));

                        double pX = p.m_123341_() + this.f_19796_.nextDouble() + x;
                        double pZ = p.m_123343_() + this.f_19796_.nextDouble() + z;

                        this.f_19853_.m_7106_(data, pX, p.m_123342_() + 1, pZ, 0, 0, 0);
                    }
                }
            }
        }
    }
}
