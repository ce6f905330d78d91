/*
 * Holds two synced values for an entity, a boolean state and a block position, whose accessors are
 * built from the given entity class and bound to one SynchedEntityData by registerData. That call
 * must come first, because every getter and setter goes through the stored manager, which is null
 * until then.
 */
package com.evravan.nmcmobs.entities.other;

import com.evravan.nmcmobs.entities.helpers.EntityHelper;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class EntityDataSound {
    private SynchedEntityData manager;
    private EntityDataAccessor<Boolean> soundState;
    private EntityDataAccessor<BlockPos> soundPos;

    public EntityDataSound(Class<? extends Entity> entity) {
        soundState = SynchedEntityData.m_135353_(entity, EntityDataSerializers.f_135035_);
        soundPos = SynchedEntityData.m_135353_(entity, EntityDataSerializers.f_135038_);
    }

    public void registerData(SynchedEntityData entityDataManager) {
        this.manager = entityDataManager;
        // Defaults are false and the block at the origin.
        this.manager.m_135372_(soundState, false);
        this.manager.m_135372_(soundPos, new BlockPos(0, 0, 0));
    }

    public SynchedEntityData getManager() {
        return manager;
    }

    public boolean getState() {
        return manager.m_135370_(soundState);
    }

    public Vec3 getPos() {
        return EntityHelper.blockPosToVec(manager.m_135370_(soundPos));
    }

    /**
     * The Vec3 is stored as a BlockPos, so getPos returns block coordinates and not the exact
     * point.
     */
    public void setPosition(Vec3 pos) {
        manager.m_135381_(soundPos, new BlockPos(pos));
    }

    public void setState(boolean flag) {
        manager.m_135381_(soundState, flag);
    }
}
