/*
 * Fires a burst of three UltraFireballEntity shots from the flying ultra fire dragon at a target
 * position that m_8056_ records once, so the shots do not track a moving target. m_8036_ gates the
 * burst on range, a one-in-luck roll, flight, idleness and facing. m_8037_ fires one shot every
 * delay + 1 ticks, and m_8045_ ends the goal once amount reaches zero. m_8056_ must run before
 * m_8037_ because it resets amount and timer and sets pos.
 */
package com.evravan.nmcmobs.entities.goals.dragon.ultrafiredragon;

import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.dragon.ultrafiredragon.UltraFireDragonEntity;
import com.evravan.nmcmobs.entities.projectile.UltraFireballEntity;
import com.evravan.nmcmobs.setup.init.ModEntityTypes;
import com.evravan.nmcmobs.setup.init.SoundInit;
import com.evravan.nmcmobs.util.NMCUtility;

import java.util.EnumSet;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class UltraFireDragonFireballGoal extends Goal {
    private UltraFireDragonEntity dragonEntity;
    private Level world;
    private Random rand;
    /**
     * Odds divisor for m_8036_: nextInt(luck) == 0 passes with chance 1/luck, so 20 gives 5%; it
     * must be positive or nextInt throws.
     */
    private int luck;
    private int timer;

    private int delay = 3;
    private int amount = 3;

    private BlockPos pos;

    public UltraFireDragonFireballGoal(UltraFireDragonEntity dragon, int luck) {
        dragonEntity = dragon;
        world = dragon.f_19853_;
        rand = world.f_46441_;

        this.luck = luck;
        m_7021_(EnumSet.of(Goal.Flag.TARGET));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = dragonEntity.m_5448_();

        if (dragonEntity.cake != null) {
            return false;
        }

        if (target != null) {
            // The bound is 20 squared, 400, matching a squared distance.
            if (dragonEntity.m_20280_(target) >= 20d * 20d) {
                return false;
            }
            if (rand.nextInt(luck) == 0) {
                if (!dragonEntity.isDoingStuff() && dragonEntity.isEntityFlying()) {
                    return EntityHelper.isFacingEntity(dragonEntity, dragonEntity.m_5448_(), 100f);
                }
            }
        }

        return false;
    }

    @Override
    public void m_8056_() {
        amount = 3;
        timer = 0;

        pos = dragonEntity.m_5448_().m_142538_();

        dragonEntity.setShooting(true);
        dragonEntity.m_5496_(SoundInit.soundMap.get("dragon_fireball_whoosh"), 1f, NMCUtility.getRandomPitch());
    }

    @Override
    public void m_8041_() {
        dragonEntity.setShooting(false);
    }

    @Override
    public void m_8037_() {
        // With delay 3, timer climbs 0, 1, 2, 3 and a shot fires on the following tick, so shots
        // leave on ticks 4, 8 and 12.
        if (timer == delay) {
            amount--;
            timer = 0;

            // Each axis gets a jitter in [-2, 2) from rand.nextFloat() * 4 - 2, which spreads the
            // three shots around pos.
            double dx = pos.m_123341_() - dragonEntity.m_20185_() + rand.nextFloat() * 4f - 2;
            double dy = pos.m_123342_() - dragonEntity.m_20186_() + rand.nextFloat() * 4f - 2;
            double dz = pos.m_123343_() - dragonEntity.m_20189_() + rand.nextFloat() * 4f - 2;

            Vec3 motion = new Vec3(dx, dy, dz).m_82541_().m_82490_(4.0d);

            UltraFireballEntity fireballEntity = new UltraFireballEntity(ModEntityTypes.ULTRAFIRE_BALL.get(), world);
            fireballEntity.m_20256_(motion);
            Vec3 dir = dragonEntity.m_20154_().m_82490_(3);
            // The spawn point lies 3 times m_20154_() out in X and Z from the dragon and half of
            // m_20206_() above its Y.
            fireballEntity.m_6021_(dragonEntity.m_20185_() + dir.f_82479_, dragonEntity.m_20186_() + dragonEntity.m_20206_() / 2f, dragonEntity.m_20189_() + dir.f_82481_);

            fireballEntity.m_20331_(true);
            fireballEntity.setShooter(dragonEntity);
            fireballEntity.setDamage(50f);

            world.m_7967_(fireballEntity);
        } else {
            timer++;
        }
    }

    @Override
    public boolean m_8045_() {
        return amount > 0;
    }
}
