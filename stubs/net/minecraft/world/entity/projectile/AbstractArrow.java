// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.entity.projectile;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public abstract class AbstractArrow extends Projectile {
    public boolean f_36703_;
    protected int inGroundTime;
    private double baseDamage = 2.0D;
    private SoundEvent soundEvent;
    private int knockback;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
    }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, double x, double y, double z, Level level) {
        this(type, level);
        this.m_6034_(x, y, z);
    }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level level) {
        this(type, shooter.m_20185_(), shooter.m_20188_() - 0.1D, shooter.m_20189_(), level);
        this.m_5602_(shooter);
    }

    public void m_36740_(SoundEvent soundEvent) {
        this.soundEvent = soundEvent;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.f_36703_) {
            ++this.inGroundTime;
            if (this.inGroundTime >= 1200) {
                this.m_146870_();
            }
            return;
        }
        this.moveAndCollide(this.m_20068_() ? 0.0D : 0.05D, this.m_20069_() ? this.m_6882_() : 0.99D);
    }

    @Override
    protected void m_8060_(BlockHitResult result) {
        super.m_8060_(result);
        this.f_36703_ = true;
        // Unlike Minecraft, this stub plays no hit sound and does not pull the arrow back to the
        // hit point.
        this.m_20256_(new net.minecraft.world.phys.Vec3(0.0D, 0.0D, 0.0D));
    }

    @Override
    protected void m_5790_(net.minecraft.world.phys.EntityHitResult result) {
        super.m_5790_(result);
        net.minecraft.world.entity.Entity target = result.m_82443_();
        net.minecraft.world.entity.Entity owner = this.m_37282_();
        // No random critical bonus, fire or piercing here, unlike Minecraft; speed 3 with base 2
        // deals 6.
        int damage = (int) Math.ceil(Math.max(0.0D, this.m_20184_().m_82553_() * this.baseDamage));
        if (target.m_6469_(net.minecraft.world.damagesource.DamageSource.m_19346_(this, owner == null ? this : owner), (float) damage)) {
            if (this.knockback > 0 && target instanceof LivingEntity living) {
                net.minecraft.world.phys.Vec3 push = this.m_20184_().m_82542_(1.0D, 0.0D, 1.0D).m_82541_().m_82490_(this.knockback * 0.6D);
                living.m_5997_(push.f_82479_, 0.1D, push.f_82481_);
            }
            this.m_146870_();
        } else {
            this.m_20256_(this.m_20184_().m_82490_(-0.1D));
        }
    }

    public void m_36781_(double baseDamage) {
        this.baseDamage = baseDamage;
    }

    public void m_36735_(int knockback) {
        this.knockback = knockback;
    }

    protected float m_6882_() {
        return 0.6F;
    }

    protected abstract ItemStack m_7941_();
}
