/*
 * Runs the club slam of a SkeletonCyclopsEntity. m_8036_ needs an attack target within 4.5 blocks,
 * no running attack and a 1-in-(2*nbOfAttack) roll. m_8056_ stops navigation, stores the target's
 * block position and plays the sound. When ANIMATION_TIMER reaches 9 the slam lands ahead of the
 * cyclops, creating an ImpactBlockWave and damaging entities in an inner and an outer box. The
 * wave is then updated on every later call until the timer passes 15.
 */
package com.evravan.nmcmobs.entities.goals.cyclops;

import com.evravan.nmcmobs.entities.effects.ImpactBlockWave;
import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.SkeletonCyclopsEntity;
import com.evravan.nmcmobs.setup.init.SoundInit;
import com.evravan.nmcmobs.util.NMCUtility;

import java.util.EnumSet;
import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class CyclopsClubGoal extends Goal {
    private SkeletonCyclopsEntity cyclops;
    private Level world;
    private Random rand;

    private ImpactBlockWave impact;

    /**
     * ANIMATION_KEY is the count at which the slam lands; the goal stays active while
     * ANIMATION_TIMER is at most ANIMATION_TIME.
     */
    private int ANIMATION_KEY = 9;
    private int ANIMATION_TIME = 15;
    private int ANIMATION_TIMER = 0;

    private BlockPos target;

    public CyclopsClubGoal(SkeletonCyclopsEntity cyclops) {
        this.cyclops = cyclops;
        this.world = cyclops.f_19853_;
        this.rand = world.f_46441_;
        this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = cyclops.m_5448_();
        if(target != null && !cyclops.isAttacking() && rand.nextInt(cyclops.nbOfAttack * 2) == 0) {
            // 20.25 is 4.5 squared, so the target must be closer than 4.5 blocks.
            return cyclops.m_20280_(target) < 20.25;
        }

        return false;
    }

    @Override
    public void m_8056_() {
        ANIMATION_TIMER = 0;
        cyclops.setClub(true);
        cyclops.m_21573_().m_26573_();
        // Captured once, so the cyclops keeps turning toward where the target stood at the start,
        // not where it moves afterwards.
        target = cyclops.m_5448_().m_142538_();

        // Reset so that a wave from an earlier slam is not updated again before the new one is
        // created.
        impact = null;
        cyclops.m_5496_(SoundInit.soundMap.get("cyclops_club_attack"), 1.5f, NMCUtility.getRandomPitch());
    }

    @Override
    public void m_8041_() {
        cyclops.setClub(false);
    }

    @Override
    public void m_8037_() {
        ANIMATION_TIMER++;
        EntityHelper.faceBlock(cyclops, target, 360, 360);

        if(ANIMATION_TIMER == ANIMATION_KEY) {
            // dir is the look direction scaled to length 2. hitPos moves the cyclops' block by
            // dir's x and z and one block down, so the hit lands about two blocks ahead.
            Vec3 dir = Vec3.m_82498_(cyclops.m_146909_(), cyclops.m_146908_()).m_82490_(2);
            BlockPos hitPos = cyclops.m_142538_().m_142022_(dir.f_82479_, -1, dir.f_82481_);
            impact = new ImpactBlockWave(world, hitPos, 5, 1, 0.2f, cyclops);

            // Entities right under the club take more damage than the ones around it
            AABB box1 = new AABB(
                    hitPos.m_123341_() - 0.5f, hitPos.m_123342_() - 2, hitPos.m_123343_() - 0.5f,
                    hitPos.m_123341_() + 1.5f, hitPos.m_123342_() + 6, hitPos.m_123343_() + 1.5f
            );

            // box1 covers the hit block plus half a block on each side, 2 by 2. box2 reaches one
            // block further, 4 by 4. Both run from 2 below to 6 above the hit block.
            AABB box2 = new AABB(
                    hitPos.m_123341_() - 1.5f, hitPos.m_123342_() - 2, hitPos.m_123343_() - 1.5f,
                    hitPos.m_123341_() + 2.5f, hitPos.m_123342_() + 6, hitPos.m_123343_() + 2.5f
            );

            List<LivingEntity> hugeImpactEntities = world.m_45976_(LivingEntity.class, box1);
            List<LivingEntity> smallImpactEntities = world.m_45976_(LivingEntity.class, box2);
            // Removing the inner entities from the outer list makes each entity take one hit only:
            // 12 inside box1, or 6 in the ring around it.
            smallImpactEntities.removeAll(hugeImpactEntities);

            for(LivingEntity e : hugeImpactEntities) {
                if(!e.equals(cyclops)) {
                    e.m_6469_(DamageSource.m_19370_(cyclops), 12);
                }
            }

            for(LivingEntity e : smallImpactEntities) {
                if(!e.equals(cyclops)) {
                    e.m_6469_(DamageSource.m_19370_(cyclops), 6);
                }
            }
        }

        // Stays null until the slam, then animates on every call until the goal stops.
        if(impact != null) {
            impact.update();
        }
    }

    @Override
    public boolean m_8045_() {
        return ANIMATION_TIMER <= ANIMATION_TIME;
    }
}
