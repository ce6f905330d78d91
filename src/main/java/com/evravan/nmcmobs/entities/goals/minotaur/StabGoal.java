/*
 * Drives the minotaur's stab attack. m_8036_ picks an aim point a few blocks toward a nearby
 * target and points the look control at it. m_8056_ starts the STAB animation. m_8037_ keeps the
 * body facing that point, and on one animation tick it plays a sound and damages and pushes the
 * entities EntityHelper returns for the span from the minotaur to the aim point. The goal runs
 * until the animation reports done.
 */
package com.evravan.nmcmobs.entities.goals.minotaur;

import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.MinotaurEntity;
import com.evravan.nmcmobs.setup.init.SoundInit;
import com.evravan.nmcmobs.util.NMCUtility;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class StabGoal extends MinotaurBaseGoal {

    /**
     * Set when the stab starts and cleared when the animation finishes; m_8045_ returns it, so it
     * decides how long the goal runs.
     */
    private boolean shouldContinue = false;

    private final int range = 6;

    private BlockPos toAIM;

    public StabGoal(MinotaurEntity entity) {
        super(entity);
    }

    @Override
    public boolean m_8036_() {
        // No stab is started while another animation is still playing or during a charge.
        if (!this.minotaur.isAnimationDone() || this.minotaur.getAnimation() == MinotaurEntity.Animation.CHARGE) {
            return false;
        }

        LivingEntity attack = this.minotaur.m_5448_();

        if (attack == null) {
            return false;
        }

        // m_20280_ gives the squared distance, so the root is in blocks; targets more than 9
        // blocks away are ignored.
        double dist = Math.sqrt(this.minotaur.m_20280_(attack));

        if (dist > 9) {
            return false;
        }

        double delX = (attack.m_20185_() - this.minotaur.m_20185_())/dist;
        double delZ = (attack.m_20189_() - this.minotaur.m_20189_())/dist;

        // The aim point sits range/1.5 = 4 blocks along the horizontal direction to the target,
        // whatever its distance up to 9: a target due east gives an offset of about (4, 0, 0).
        this.toAIM = minotaur.m_142538_().m_142022_(delX*range/1.5, 0, delZ*range/1.5);
        this.minotaur.m_21563_().m_24946_(toAIM.m_123341_() + .5f, toAIM.m_123342_(), toAIM.m_123343_() + .5f);

        return true;
    }

    @Override
    public void m_8056_() {
        shouldContinue = true;
        this.minotaur.resetTimer();
        this.minotaur.setAnimation(MinotaurEntity.Animation.STAB);
    }

    @Override
    public void m_8037_() {
        // Once the animation ends, the goal switches back to IDLE and clears shouldContinue, which
        // ends the goal.
        if(this.minotaur.isAnimationDone()) {
            this.minotaur.resetTimer();
            this.shouldContinue = false;
            this.minotaur.setAnimation(MinotaurEntity.Animation.IDLE);
        }

        // toAIM was fixed in m_8036_, so the stab keeps facing that block's centre and does not
        // follow a moving target.
        this.minotaur.m_146922_(EntityHelper.rotateFromPos(this.minotaur, toAIM.m_123341_() + .5, toAIM.m_123343_() + .5));

        if(this.minotaur.getAnimation() == MinotaurEntity.Animation.STAB) {
            if (this.minotaur.getTimer() == 14) {
                this.world.m_5594_(null, this.minotaur.m_142538_(), SoundInit.soundMap.get("minotaur_attack_jab"), this.minotaur.m_5720_(), 1, NMCUtility.getRandomPitch());
                List<LivingEntity> entities = EntityHelper.getAllEntities(this.world, minotaur.m_142538_(), toAIM, 2.5, 3);

                for(LivingEntity entity : entities) {
                    if (!entity.equals(minotaur)) {
                        entity.m_6469_(DamageSource.m_19370_(minotaur), (float)this.minotaur.m_21051_(Attributes.f_22281_).m_22115_());
                    }
                    // Motion is a third of the horizontal offset from the minotaur to the aim
                    // block's centre, with 0.3 as the middle component: 4.5 blocks east gives 1.5
                    // east.
                    EntityHelper.setEntityMotion(entity, (toAIM.m_123341_() + .5 - this.minotaur.m_20185_())/3, 0.3f, (toAIM.m_123343_() + .5 - this.minotaur.m_20189_())/3);
                }
            }
        }
    }

    @Override
    public boolean m_8045_() {
        return shouldContinue;
    }
}
