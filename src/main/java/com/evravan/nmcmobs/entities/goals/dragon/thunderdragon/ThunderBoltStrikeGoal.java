/*
 * Runs a delayed lightning barrage from the flying thunder dragon. m_8056_ records the surface
 * position under the target as the dragon's strike position. m_8037_ waits 40 calls, then
 * decrements attackTime and summons thunder plus a screech on every even value. m_8041_ resets the
 * strike position to EntityHelper.DATAMANAGER_NULL_POS, and because the point is fixed at start, a
 * target that moves off it is not followed.
 */
package com.evravan.nmcmobs.entities.goals.dragon.thunderdragon;

import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.dragon.thunderdragon.ThunderDragonEntity;
import com.evravan.nmcmobs.setup.init.SoundInit;
import com.evravan.nmcmobs.util.NMCUtility;

import java.util.Random;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;

public class ThunderBoltStrikeGoal extends Goal {

    private ThunderDragonEntity dragon;
    private Level world;
    private Random random;

    private int chance;

    private int timer = 0;
    private int attackTime = 0;

    public ThunderBoltStrikeGoal(ThunderDragonEntity dragon, int chance) {
        super();
        this.dragon = dragon;
        this.world = dragon.f_19853_;
        this.random = world.f_46441_;
        this.chance = chance;
    }

    public boolean m_8036_() {
        LivingEntity target = dragon.m_5448_();
        if(target != null && random.nextInt(chance)==0 && dragon.cake == null && !dragon.shouldLand())
            if(dragon.isEntityFlying() && !dragon.isDoingStuff())
                return true;
        return false;
    }

    @Override
    public void m_8056_() {
        timer = 40;
        attackTime = 60;
        dragon.setStrikePos(EntityHelper.getSurfaceLevel(world, dragon.m_5448_().m_142538_()));
    }

    @Override
    public void m_8041_() {
        dragon.setStrikePos(EntityHelper.DATAMANAGER_NULL_POS);
    }

    @Override
    public void m_8037_() {
        // If wait timer is done
        if(timer == 0) {
            attackTime--;
            // After the wait, attackTime runs from 59 down to 0, so 30 even values fire strikes,
            // the last at 0 just as m_8045_ turns false.
            if(attackTime % 2 == 0) {
                EntityHelper.summonThunder(world, dragon.getStrikePos());
                dragon.m_5496_(SoundInit.soundMap.get("thunder_dragon_summon_thunder_screech"), 1.0f, NMCUtility.getRandomPitch());
            }
        } else timer--;
    }

    @Override
    public boolean m_8045_() {
        return attackTime > 0;
    }
}
