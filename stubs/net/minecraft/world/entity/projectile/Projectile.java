// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.entity.projectile;

import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
    @Nullable
    private Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    public void m_5602_(@Nullable Entity owner) {
        this.owner = owner;
    }

    @Nullable
    public Entity m_37282_() {
        return this.owner;
    }

    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        Vec3 motion = new Vec3(x, y, z).m_82541_().m_82520_(
                this.f_19796_.nextGaussian() * 0.0075D * inaccuracy,
                this.f_19796_.nextGaussian() * 0.0075D * inaccuracy,
                this.f_19796_.nextGaussian() * 0.0075D * inaccuracy).m_82490_(velocity);
        this.m_20256_(motion);
        double horizontal = Math.sqrt(motion.f_82479_ * motion.f_82479_ + motion.f_82481_ * motion.f_82481_);
        this.m_146922_((float) (Math.atan2(motion.f_82479_, motion.f_82481_) * (180.0D / Math.PI)));
        this.m_146926_((float) (Math.atan2(motion.f_82480_, horizontal) * (180.0D / Math.PI)));
        this.f_19859_ = this.m_146908_();
        this.f_19860_ = this.m_146909_();
    }

    protected void m_6532_(HitResult result) {
        HitResult.Type type = result.m_6662_();
        if (type == HitResult.Type.ENTITY) {
            this.m_5790_((EntityHitResult) result);
        } else if (type == HitResult.Type.BLOCK) {
            this.m_8060_((BlockHitResult) result);
        }
    }

    protected void m_5790_(EntityHitResult result) {
    }

    protected void m_8060_(BlockHitResult result) {
    }

    protected void moveAndCollide(double gravity, double drag) {
        Vec3 start = this.m_20182_();
        Vec3 motion = this.m_20184_();
        Vec3 end = start.m_82549_(motion);
        // As the host: the move is clipped against blocks first, so the first block along it is hit, and only what lies before it.
        HitResult hit = this.f_19853_.m_45547_(new ClipContext(start, end, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
        Vec3 stop = hit.m_82450_();
        AABB swept = this.m_142469_().m_82369_(stop.m_82546_(start));
        Entity owner = this.m_37282_();
        double nearest = Double.MAX_VALUE;
        for (Entity e : this.f_19853_.m_6249_(this, swept.m_82400_(1.0D),
                e -> e != owner && e.m_6084_() && !e.m_5833_() && e.m_6087_())) {
            AABB target = e.m_142469_().m_82400_(0.3D);
            // As the host's ray clip: a path that starts inside a box does not enter it (the thrower's own box).
            // Of the boxes the path enters, the one it enters first is hit.
            if (!target.m_82390_(start) && target.m_82381_(swept)) {
                double distance = target.m_82371_(start, stop).map(start::m_82557_).orElse(e.m_20238_(start));
                if (distance < nearest) {
                    nearest = distance;
                    hit = new EntityHitResult(e);
                }
            }
        }
        if (hit.m_6662_() != HitResult.Type.MISS) {
            this.m_6532_(hit);
        }
        if (this.m_146910_()) {
            return;
        }
        this.m_6034_(end.f_82479_, end.f_82480_, end.f_82481_);
        Vec3 next = motion.m_82490_(drag);
        if (!this.m_20068_()) {
            next = next.m_82520_(0.0D, -gravity, 0.0D);
        }
        this.m_20256_(next);
    }
}
