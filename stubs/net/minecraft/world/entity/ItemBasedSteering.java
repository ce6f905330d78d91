// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.entity;

import java.util.Random;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;

public class ItemBasedSteering {
    private final SynchedEntityData entityData;
    private final EntityDataAccessor<Integer> boostTimeAccessor;
    private final EntityDataAccessor<Boolean> hasSaddleAccessor;
    public boolean f_20834_;
    public int f_20835_;
    public int f_20836_;

    public ItemBasedSteering(SynchedEntityData entityData, EntityDataAccessor<Integer> boostTime, EntityDataAccessor<Boolean> hasSaddle) {
        this.entityData = entityData;
        this.boostTimeAccessor = boostTime;
        this.hasSaddleAccessor = hasSaddle;
    }

    public boolean m_20845_(Random random) {
        if (this.f_20834_) {
            return false;
        }
        this.f_20834_ = true;
        this.f_20835_ = 0;
        this.f_20836_ = random.nextInt(841) + 140;
        this.entityData.m_135381_(this.boostTimeAccessor, this.f_20836_);
        return true;
    }

    public void m_20847_(CompoundTag tag) {
        tag.m_128379_("Saddle", this.m_20851_());
    }

    public void m_20852_(CompoundTag tag) {
        this.m_20849_(tag.m_128471_("Saddle"));
    }

    public void m_20849_(boolean saddle) {
        this.entityData.m_135381_(this.hasSaddleAccessor, saddle);
    }

    public boolean m_20851_() {
        return this.entityData.m_135370_(this.hasSaddleAccessor);
    }
}
