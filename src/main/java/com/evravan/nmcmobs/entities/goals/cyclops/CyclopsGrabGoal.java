/*
 * Runs a two-phase grab and rip for a SkeletonCyclopsEntity. m_8036_ needs an attack target within
 * 4.5 blocks, no running attack and a 1-in-(2*nbOfAttack) roll. m_8056_ resets both timers, stops
 * navigation and enters GRAB. At grab count 9 the target may be made to ride the cyclops. At count
 * 12 the goal moves to RIB if anything rides it, and otherwise ends. In RIB the first passenger
 * takes 600 damage at count 12 and the goal ends at 21. m_8041_ then clears both flags and
 * dismounts every living passenger.
 */
package com.evravan.nmcmobs.entities.goals.cyclops;

import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.SkeletonCyclopsEntity;
import com.evravan.nmcmobs.setup.init.SoundInit;
import com.evravan.nmcmobs.util.NMCUtility;

import java.util.EnumSet;
import java.util.Random;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class CyclopsGrabGoal extends Goal {

    private SkeletonCyclopsEntity cyclops;
    private Level world;
    private Random rand;

    private int ANIMATION_GRAB_KEY = 9;
    private int ANIMATION_GRAB_TIME = 12;
    private int ANIMATION_GRAB_TIMER = 0;

    private int ANIMATION_RIB_KEY = 12;
    private int ANIMATION_RIB_TIME = 21;
    private int ANIMATION_RIB_TIMER = 0;

    private Vec3 target;
    /**
     * The only stop condition m_8045_ reports. It is cleared when the grab ends with no passenger
     * or when the rip finishes.
     */
    private boolean shouldContinue = false;

    /**
     * Selects whether m_8037_ runs updateGrab or updateRib; m_8056_ resets it to GRAB.
     */
    private PHASE phase;
    private float dist = 4.5f;

    public CyclopsGrabGoal(SkeletonCyclopsEntity cyclops) {
        this.cyclops = cyclops;
        this.world = cyclops.f_19853_;
        this.rand = world.f_46441_;
        this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity attackTarget = cyclops.m_5448_();
        if(attackTarget == null) {
            return false;
        }

        if(attackTarget.m_20202_() == cyclops) {
            attackTarget.m_142098_(attackTarget.m_20185_(), attackTarget.m_20186_(), attackTarget.m_20189_());
        }

        return attackTarget != null && !cyclops.isAttacking() && rand.nextInt(cyclops.nbOfAttack * 2) == 0 && cyclops.m_20280_(attackTarget) < dist * dist;
    }

    @Override
    public void m_8056_() {
        ANIMATION_GRAB_TIMER = 0;
        ANIMATION_RIB_TIMER = 0;
        cyclops.setGrabbing(true);
        cyclops.m_21573_().m_26573_();
        target = cyclops.m_5448_().m_20182_();
        shouldContinue = true;
        phase = PHASE.GRAB;
        cyclops.m_5496_(SoundInit.soundMap.get("cyclops_grab"), 1.5f, NMCUtility.getRandomPitch());
    }

    @Override
    public void m_8037_() {
        EntityHelper.faceVec(cyclops, target, 700000, 700000);
        if(phase == PHASE.GRAB) {
            updateGrab();
        }
        else {
            updateRib();
        }
    }

    private void updateGrab() {
        ANIMATION_GRAB_TIMER++;

        if(ANIMATION_GRAB_TIMER == ANIMATION_GRAB_KEY) {
            LivingEntity targetEntity = cyclops.m_5448_();
            // The live target is checked again at the key count. It must exist, pass
            // isFacingEntity with 30, be within 4.5 blocks and pass a 40% roll. If any check fails
            // nothing mounts, and the goal ends at count 12.
            if(targetEntity != null && EntityHelper.isFacingEntity(cyclops, targetEntity, 30) && cyclops.m_20280_(targetEntity) < dist * dist && rand.nextFloat() < 0.4f) {
                targetEntity.m_7998_(cyclops, true);
            }
        }

        // Success is read from the passenger list, so any passenger, not only the target, moves
        // the goal into RIB.
        if(ANIMATION_GRAB_TIMER >= ANIMATION_GRAB_TIME) {
            if(!cyclops.m_20197_().isEmpty()) {
                phase = PHASE.RIB;
                cyclops.setRibbing(true);
                cyclops.m_5496_(SoundInit.soundMap.get("cyclops_rip"), 1.5f, NMCUtility.getRandomPitch());
            }
            else {
                shouldContinue = false;
            }

            cyclops.setGrabbing(false);
        }
    }

    private void updateRib() {
        ANIMATION_RIB_TIMER++;
        
        // The size check matters because the passenger may have left between the grab and this
        // count.
        if(ANIMATION_RIB_TIMER == ANIMATION_RIB_KEY && cyclops.m_20197_().size() > 0) {

            Entity e = cyclops.m_20197_().get(0);

            if(e instanceof LivingEntity) {
                LivingEntity targetEntity = (LivingEntity)e;
                targetEntity.m_6469_(DamageSource.m_19370_(cyclops), 600f);
            }
        }

        if(ANIMATION_RIB_TIMER >= ANIMATION_RIB_TIME) {
            shouldContinue = false;
        }
    }

    @Override
    public void m_8041_() {
        cyclops.setGrabbing(false);
        cyclops.setRibbing(false);

        // Only living passengers are dismounted; any other passenger keeps riding.
        for(Entity e : cyclops.m_20197_()) {
            if(!(e instanceof LivingEntity)) continue;
            e.m_6038_();
        }
    }

    @Override
    public boolean m_8045_() {
        return shouldContinue;
    }

    private enum PHASE {
        GRAB,
        RIB
    }
}
