/*
 * Water-creature base where subclasses implementing IPersistentRequired get false from m_8028_ and
 * skip the parent m_6043_. Every other subclass keeps the NCWaterEntity behavior.
 */
package com.evravan.nmcmobs.entities.hostile.general;

import com.evravan.nmcmobs.api.IPersistentRequired;
import com.evravan.nmcmobs.entities.NCWaterEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.WaterAnimal;
import net.minecraft.world.level.Level;

public abstract class NCWaterMonsterEntity extends NCWaterEntity {
    protected NCWaterMonsterEntity(EntityType<? extends WaterAnimal> type, Level worldIn) {
        super(type, worldIn);
    }

    @Override
    protected boolean m_8028_() {
        return !(this instanceof IPersistentRequired);
    }

    @Override
    public void m_6043_() {
        if (!(this instanceof IPersistentRequired)) {
            super.m_6043_();
        }
    }
}
