/*
 * Lets a VampirePirateEntity teleport beside its target and bite it. m_8036_ needs a target whose
 * m_6084_ is true within 6 (36 squared), a getSuckTime() of 0, and no teleport cooldown. m_8056_
 * plays the attack sound and tries four neighbouring positions; on the first success it starts the
 * suck animation and gives the target IMMOBILITY for 20 ticks. While getSuckTime() stays above
 * zero the vampire keeps looking at the target's eyes, and the bite lands once, on the call where
 * getSuckTime() equals 1.
 */
package com.evravan.nmcmobs.entities.goals.vampire;

import com.evravan.nmcmobs.entities.hostile.VampirePirateEntity;
import com.evravan.nmcmobs.setup.init.ModEffects;
import com.evravan.nmcmobs.setup.init.SoundInit;
import com.evravan.nmcmobs.util.NMCUtility;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

@SuppressWarnings("FieldCanBeLocal")
public class BitePlayerGoal extends Goal {

    VampirePirateEntity owner;

    public BitePlayerGoal(VampirePirateEntity vampirePirateEntity){
        this.owner = vampirePirateEntity;
    }

    @Override
    public boolean m_8036_() {
        boolean validTarget = owner.m_5448_() != null && owner.m_5448_().m_6084_() && owner.m_20280_(owner.m_5448_()) <= 36D;;
        return validTarget && owner.getSuckTime() == 0 && !owner.cannotTeleportDueToCooldown();
    }

    @Override
    public void m_8056_() {
        owner.f_19853_.m_5594_(null, owner.m_142538_(), SoundInit.soundMap.get("vampire_pirate_attack"), owner.m_5720_(), 1.0F, NMCUtility.getRandomPitch());

        // Try to teleport next to the target
        BlockPos target = owner.m_5448_().m_142538_();
        // Candidates are the four BlockPos from m_142127_, m_142128_, m_142126_ and m_142125_ of
        // the target's position, tried in that order.
        List<BlockPos> positions = new ArrayList<>();
        positions.add(target.m_142127_());
        positions.add(target.m_142128_());
        positions.add(target.m_142126_());
        positions.add(target.m_142125_());

        for (BlockPos pos : positions) {
            // The loop stops at the first m_20984_ call that returns true, so one start gives at
            // most one teleport and one IMMOBILITY effect; if all four fail, startSuckAnim is not
            // called.
            boolean success = owner.m_20984_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), true);
            if (success) {
                owner.startSuckAnim();
                owner.m_5448_().m_7292_(new MobEffectInstance(ModEffects.IMMOBILITY.get(), 20));
                break;
            }
        }
    }

    @Override
    public boolean m_8045_() {
        // The goal ends as soon as getSuckTime() is 0 or less, the target is null, or its m_6084_
        // is false.
        return owner.m_5448_() != null && owner.m_5448_().m_6084_() && owner.getSuckTime() > 0;
    }

    @Override
    public boolean m_183429_() {
        return true;
    }

    @Override
    public void m_8037_() {
        owner.m_7618_(EntityAnchorArgument.Anchor.EYES, owner.m_5448_().m_20299_(0));
        // The bite lands only on the call where getSuckTime() is 1. Afterwards the cooldown is
        // cleared and the vampire tries one random teleport if the target is not null, m_6084_ is
        // true, and it is within 7 blocks (49 squared).
        if(owner.getSuckTime() == 1) {
            handleBite();
            if (owner.m_5448_() != null && owner.m_5448_().m_6084_() && owner.m_20280_(owner.m_5448_()) <= 49D){
                owner.clearTeleportCooldown();
                owner.teleportRandomly();
            }
        }
    }

    private void handleBite(){
        LivingEntity target = owner.m_5448_();
        // Applies f_19614_ for 140 ticks at amplifier 4.
        target.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 140, 4));
        // First hit of 6 uses the source passed through m_19380_; if m_21224_ then returns true, a
        // second hit of 20 follows with the plain source.
        target.m_6469_(DamageSource.m_19370_(owner).m_19380_(), 6F);
        if(target.m_21224_()){
            target.m_6469_(DamageSource.m_19370_(owner), 20F);
        }
    }
}
