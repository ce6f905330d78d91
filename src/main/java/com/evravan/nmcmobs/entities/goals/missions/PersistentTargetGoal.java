/*
 * Keeps a mob locked onto one entity identified by UUID, finding it again when needed. Every 20th
 * check it drops any other target. It then looks for the entity among the mob's m_142581_ entity
 * and the living entities in a box around the mob, and sets it as the target when found. The check
 * always returns false, and only that UUID passes the attack test.
 */
package com.evravan.nmcmobs.entities.goals.missions;

import com.evravan.nmcmobs.util.NMCUtility;

import java.util.EnumSet;
import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

public class PersistentTargetGoal extends TargetGoal {

    private LivingEntity target;

    private final UUID uuid;

    private int cooldown = 0;

    public PersistentTargetGoal(Mob mobIn, UUID targetUUID, boolean checkSight) {
        super(mobIn, checkSight);
        this.uuid = targetUUID;
        this.m_7021_(EnumSet.of(Flag.TARGET));
    }

    public PersistentTargetGoal(Mob mobIn, UUID targetUUID) {
        this(mobIn, targetUUID, false);
    }

    public PersistentTargetGoal(Mob mobIn, LivingEntity target) {
        this(mobIn, target == null ? null : target.m_142081_());
        this.target = target;
    }

    public PersistentTargetGoal(Mob mobIn, LivingEntity target, boolean checkSight) {
        this(mobIn, target.m_142081_(), checkSight);
    }


    @Override
    public boolean m_8036_() {
        // every 20 ticks only
        this.cooldown++;
        if (this.cooldown < 20) return false;
        this.cooldown = 0;

        // making sure other entities aren't attacked accidentally
        if (this.f_26135_.m_5448_() != null && !this.f_26135_.m_5448_().m_142081_().equals(uuid)) {
            this.f_26135_.m_6710_(null);
        }

        if (this.f_26135_.m_142581_() != null && this.f_26135_.m_142581_().m_142081_().equals(this.uuid)) {
            this.target = this.f_26135_.m_142581_();
        }

        // search for the entity
        Optional<? extends  LivingEntity> potentialTarget = this.f_26135_.f_19853_.m_45976_(LivingEntity.class, NMCUtility.getExpandedFromOriginAABB(this.f_26135_.m_20182_(), Math.max(64, this.f_26135_.m_21133_(Attributes.f_22277_)))).stream().reduce((entity1, entity2) -> {
            // Once the matching entity appears, the reduce keeps it: for [A, T, B], reduce(A, T)
            // gives T, then reduce(T, B) gives T. With no match the result is just the last
            // entity, which is why the UUID is checked again below.
            if (entity1.m_142081_().equals(this.uuid)) {
                return entity1;
            }
            return entity2;
        });

        if (potentialTarget.isPresent() && potentialTarget.get().m_142081_().equals(this.uuid))
            this.target = potentialTarget.get();

        // attack the target once its been set
        if (this.target != null && this.target.m_142081_().equals(this.uuid) && this.f_26135_.m_5448_() != target) {
            this.f_26135_.m_6710_(this.target);
        }

        return false;
    }

    @Override
    public boolean m_8045_() {
        return false;
    }

    @Override
    protected boolean m_26150_(@Nullable LivingEntity potentialTarget, TargetingConditions targetPredicate) {
        return potentialTarget != null && potentialTarget.m_142081_().equals(this.uuid);
    }
}
