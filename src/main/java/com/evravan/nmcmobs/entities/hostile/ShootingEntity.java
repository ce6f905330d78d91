/*
 * Abstract base for monsters that carry a weapon item, held in two synced values: the weapon stack
 * and a flag for whether it is held. When weaponHandSide matches and hasWeaponInHand is true,
 * m_21205_ and m_21206_ return the weapon stack instead of the normal item. The weapon item is
 * saved as a one-element "hands" list and restored from it on load. The shoot and reload hooks
 * here return false or do nothing, and two helpers send smoke and splash particles on a
 * ServerLevel.
 */
package com.evravan.nmcmobs.entities.hostile;

import com.evravan.nmcmobs.entities.goals.global.shooting.ReloadGoal;
import com.evravan.nmcmobs.entities.hostile.general.NCMonsterEntity;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class ShootingEntity extends NCMonsterEntity
{
    /**
     * WEAPON starts as the empty stack and HAS_WEAPON as false, so hasWeaponInHand is false until
     * both are set.
     */
    private static final EntityDataAccessor<ItemStack> WEAPON = SynchedEntityData.m_135353_(ShootingEntity.class, EntityDataSerializers.f_135033_);
    private static final EntityDataAccessor<Boolean> HAS_WEAPON = SynchedEntityData.m_135353_(ShootingEntity.class, EntityDataSerializers.f_135035_);

    public static final int SHOOTING_DISTANCE = 15;

    /**
     * OFF_HAND by default, so only m_21206_ returns the weapon unless this field is changed.
     */
    protected InteractionHand weaponHandSide = InteractionHand.OFF_HAND;

    protected ShootingEntity(EntityType<? extends NCMonsterEntity> type, Level worldIn) {
        super(type, worldIn);
    }

    @Override
    protected void m_8097_() {
        this.f_19804_.m_135372_(WEAPON, ItemStack.f_41583_);
        this.f_19804_.m_135372_(HAS_WEAPON, false);

        super.m_8097_();
    }

    @Override
    protected void m_8099_() {
        // ReloadGoal at 3 and a retaliation target goal at 1 are added before the superclass
        // goals.
        this.f_21345_.m_25352_(3, new ReloadGoal(this));

        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, new Class[0]));

        super.m_8099_();
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Runs only when m_5776_() is false and m_6084_() is true, after the superclass tick.
        if(!this.f_19853_.m_5776_() && this.m_6084_()) {
            ItemStack stack = getWeaponStack();
            stack.m_41784_();
        }
    }

    protected void setWeapon(Item weapon) {
        // Only the item is kept; it is wrapped in a new stack of one.
        this.f_19804_.m_135381_(WEAPON, new ItemStack(weapon));
    }

    public ItemStack getWeaponStack() {
        return this.f_19804_.m_135370_(WEAPON);
    }

    public boolean canShoot() {
        return false;
    }

    public boolean canReload() {
        return false;
    }

    public void reload() {
        ItemStack stack = getWeaponStack();
        stack.m_41784_();
    }

    public void shoot(boolean checkRate) {

    }

    private SoundEvent getShootingSound() {
        return null;
    }

    public void doReload(ItemStack stack) {}

    public void onEntityHit(LivingEntity entity, LivingEntity player, boolean headshot) {}

    protected void createSmokeParticles(Level world, Vec3 from, Vec3 to)
    {
        if(!(world instanceof ServerLevel))
            return;

        double x = to.f_82479_ - from.f_82479_;
        double y = to.f_82480_ - from.f_82480_;
        double z = to.f_82481_ - from.f_82481_;
        // Worked case: from (0,0,0) to (9,2,0), the largest axis distance 9 divided by 1.5 gives
        // count 6, and particles go at steps 1 to 5, 1.5 blocks apart along x. Under 3 blocks
        // count is at most 1, so none spawn and no division runs.
        int count = (int) (Math.round(Math.max(Math.max(Math.abs(x), Math.abs(y)), Math.abs(z))) / 1.5F);
        // The endpoints are skipped, and i < 7 limits output to six particles however long the
        // line.
        for(int i = 1; i < count && i < 7; i++)
            ((ServerLevel)world).m_8767_(ParticleTypes.f_123762_, from.f_82479_ + x / count * i, from.f_82480_ + y / count * i, from.f_82481_ + z / count * i, 1, 0, 0, 0, 0);
    }

    protected void spawnWaterSplash(Level world, BlockHitResult result)
    {
        if(result.m_6662_() == HitResult.Type.MISS)
            return;

        Vec3 pos = result.m_82450_();
        // Continues only if the fluid state at the hit block equals the default state of
        // Fluids.f_76193_.
        if(world.m_6425_(result.m_82425_()) != Fluids.f_76193_.m_76145_())
            return;

        if (world instanceof ServerLevel)
            ((ServerLevel) world).m_8767_(ParticleTypes.f_123795_, pos.m_7096_(), pos.m_7098_(), pos.m_7094_(), 6, 0, 0, 0, 0.125);
    }

    @Override
    public ItemStack m_21205_() {
        if (weaponHandSide == InteractionHand.MAIN_HAND && hasWeaponInHand())
            return getWeaponStack();
        return super.m_21205_();
    }

    @Override
    public ItemStack m_21206_() {
        if (weaponHandSide == InteractionHand.OFF_HAND && hasWeaponInHand())
            return getWeaponStack();
        return super.m_21206_();
    }

    public void switchToWeapon(boolean flag) {
        this.f_19804_.m_135381_(HAS_WEAPON, flag);
    }

    public boolean hasWeaponInHand() {
        // Both the flag and a non-empty weapon stack are needed.
        return this.f_19804_.m_135370_(HAS_WEAPON) && !getWeaponStack().m_41619_();
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        // 9 = list tag, 10 = compound tag
        if (compound.m_128425_("hands", 9)) {
            ListTag handsTag = compound.m_128437_("hands", 10);
            // Only the item of the first saved stack is used, so any count or tag in the save is
            // dropped.
            Item weapon = ItemStack.m_41712_(handsTag.m_128728_(0)).m_41720_();
            setWeapon(weapon);
        }
        super.m_7378_(compound);
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        ListTag handsTag = new ListTag();
        CompoundTag stackTag = new CompoundTag();
        // With no weapon an empty compound is still added, so the list always has one element.
        if(!getWeaponStack().m_41619_())
            getWeaponStack().m_41739_(stackTag);
        handsTag.add(stackTag);
        compound.m_128365_("hands", handsTag);
        super.m_7380_(compound);
    }

    protected Vec3 getShootOffset() {
        return new Vec3(0, 0, 0);
    }
}
