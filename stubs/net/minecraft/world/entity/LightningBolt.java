// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.level.Level;

public class LightningBolt extends Entity {
    private int life;
    public long f_20860_;
    private int flashes;
    private boolean visualOnly;
    public LightningBolt(EntityType<? extends LightningBolt> type, Level level) {
        super(type, level);
        this.f_19811_ = true;
        this.life = 2;
        this.f_20860_ = this.f_19796_.nextLong();
        this.flashes = this.f_19796_.nextInt(3) + 1;
    }

    public void m_20874_(boolean visualOnly) {
        this.visualOnly = visualOnly;
    }

    /**
     * Unlike Minecraft, the bolt never starts fires, plays thunder or flashes the sky, and strikes
     * each entity without first posting Forge's lightning event.
     */
    @Override
    public void m_8119_() {
        super.m_8119_();
        --this.life;
        if (this.life < 0) {
            if (this.flashes == 0) {
                this.m_146870_();
            } else if (this.life < -this.f_19796_.nextInt(10)) {
                --this.flashes;
                this.life = 1;
                this.f_20860_ = this.f_19796_.nextLong();
            }
        }
        if (this.life >= 0 && !this.visualOnly && this.f_19853_ instanceof ServerLevel serverLevel) {
            AABB box = new AABB(this.m_20185_() - 3.0D, this.m_20186_() - 3.0D, this.m_20189_() - 3.0D,
                this.m_20185_() + 3.0D, this.m_20186_() + 9.0D, this.m_20189_() + 3.0D);
            for (Entity entity : this.f_19853_.m_6249_(this, box, Entity::m_6084_)) {
                entity.m_8038_(serverLevel, this);
            }
        }
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
    }
}
