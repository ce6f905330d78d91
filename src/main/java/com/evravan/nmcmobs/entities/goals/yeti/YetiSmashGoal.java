/*
 * Smashes the ground at the block the target stood on when the goal began. It starts under the
 * same conditions as the punch goal: a target, a yeti that is not busy, the percent roll and an
 * m_20270_ below 3. On count 7 of 11 it builds an ImpactBlockWave at toHit.m_7495_(), raises the
 * yeti's m_20186_ by 1, and damages and immobilises each living entity in the box except the yeti.
 * From then on each m_8037_ call updates the wave until the counter reaches 11.
 */
package com.evravan.nmcmobs.entities.goals.yeti;

import com.evravan.nmcmobs.entities.effects.ImpactBlockWave;
import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.yeti.YetiEntity;
import com.evravan.nmcmobs.setup.init.ModEffects;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class YetiSmashGoal extends Goal {

    private YetiEntity yeti;
    private Level world;
    private Random random;
    private int attackTimer = 0;
    private int attackDuration = 11;
    private static final int HIT_KEY = 7;
    private ImpactBlockWave wave;
    private BlockPos toHit;
    private float percent;

    public YetiSmashGoal(YetiEntity yeti, int percent) {
        this.yeti = yeti;
        this.world = yeti.f_19853_;
        this.random = world.f_46441_;
        this.percent = percent / 100.0f;
    }

    public boolean m_8036_() {
        if (yeti.m_5448_() == null || yeti.isDoingStuff() || random.nextFloat() > this.percent)
            return false;

        LivingEntity target = yeti.m_5448_();
        if (yeti.m_20270_(target) < 3) {
            return true;
        }
        return false;
    }

    @Override
    public void m_8056_() {
        this.yeti.setSmashing(true);
        this.attackTimer = 0;
        // The aim is fixed here, so a target that moves afterwards can leave the struck area.
        this.toHit = yeti.m_5448_().m_142538_();
        // Clearing the wave stops m_8037_ from updating the previous smash's wave before the new
        // hit creates one.
        wave = null;
    }

    @Override
    public void m_8041_() {
        this.yeti.setSmashing(false);
    }

    @Override
    public void m_8037_() {
        attackTimer++;
        EntityHelper.faceBlock(yeti, toHit, 80, 80);

        if (attackTimer == HIT_KEY) {

            wave = new ImpactBlockWave(world, toHit.m_7495_(), 5, 1, 0.2);
            yeti.m_6021_(yeti.m_20185_(), yeti.m_20186_() + 1, yeti.m_20189_());
            AABB hitBox = new AABB(toHit.m_7495_()).m_82400_(2.5);

            for (LivingEntity entity : world.m_45976_(LivingEntity.class, hitBox)) {
                if (!entity.equals(yeti)) {
                    // (int)(10 * 5.8) gives 58 damage, and the IMMOBILITY instance lasts 60 at
                    // amplifier 0.
                    entity.m_6469_(DamageSource.m_19370_(yeti), (int) (10 * 5.8));
                    entity.m_7292_(new MobEffectInstance(ModEffects.IMMOBILITY.get(), 60, 0));
                }
            }
        }

        if (wave != null) {
            wave.update();
        }
    }

    @Override
    public boolean m_8045_() {
        return attackTimer != attackDuration;
    }

}
