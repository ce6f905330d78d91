/*
 * Phoenix attack that fires one large fireball per run. It may start when the owner has a target,
 * its attack timer is done, it is not raining and the attack index is not a multiple of 4. Each
 * tick it either starts the attack animation when the target is near and visible, or now and then
 * steers toward a point 5 blocks above the target. When the owner's getAttackTick reaches 25 the
 * fireball is shot, the index advances and done ends the goal.
 */
package com.evravan.nmcmobs.entities.goals.phoenix;

import com.evravan.nmcmobs.entities.passive.PhoenixEntity;
import com.evravan.nmcmobs.entities.projectile.PhoenixLargeFireball;
import com.evravan.nmcmobs.setup.init.SoundInit;

import java.util.Random;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.projectile.LargeFireball;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class FireballAttackGoal extends Goal {

    PhoenixEntity owner;
    private boolean done;

    public FireballAttackGoal(PhoenixEntity ownerIn) {
        owner = ownerIn;
    }

    @Override
    public boolean m_8036_() {
        return this.owner.hasTarget() && this.owner.attackTimerDone() && !this.owner.isRaining() && this.owner.getAttackIndex() % 4 != 0;
    }

    @Override
    public boolean m_8045_() {
        return this.owner.hasTarget() && ! done;
    }

    @Override
    public void m_8056_() {
        super.m_8056_();
        // Fire fireball sound
        owner.m_5496_(SoundInit.soundMap.get("phoenix_fireball"), owner.m_6121_(), owner.m_6100_());
        // done must be reset here because it is still true from the previous shot, and m_8045_
        // would otherwise end the new run at once.
        done = false;
    }

    @Override
    public boolean m_183429_() {
        return true;
    }

    @Override
    public void m_8037_() {
        super.m_8037_();

        LivingEntity target = owner.m_5448_();

        // Summon fireball at a fixed tick of the attack animation
        if (owner.getAttackTick() == 25) {
            shootFireball(target);
            owner.incrementAttackIndex();
            done = true;
        }

        // The ray tests block colliders and ignores fluids, so only a MISS, meaning no block
        // between the two positions, counts as line of sight.
        double distSq = owner.m_20280_(target);
        BlockHitResult ray = owner.f_19853_.m_45547_(new ClipContext(owner.m_20182_(), target.m_20182_(),
                ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, null));
        boolean hasLineOfSight = ray.m_6662_() == HitResult.Type.MISS;

        // When distSq is below 200, the target is visible and no attack is in progress, the
        // animation starts and the movement target is cleared with null.
        if (distSq < 200 && hasLineOfSight && !owner.isAttacking()) {
            owner.startAttackAnim();
            owner.setTargetPos(null);
        }
        // Move towards target
        else if (rand.nextInt(10) == 0 && !owner.isAttacking()) {
            owner.setTargetPos(new Vec3(target.m_20185_(), target.m_20186_() + 5, target.m_20189_()));
        }
    }

    Random rand = new Random();

    protected void shootFireball(LivingEntity target) {
        // The direction is the unit vector from owner to target scaled to length 0.5.
        Vec3 dir = target.m_20182_().m_82546_(owner.m_20182_()).m_82541_().m_82490_(0.5);
        LargeFireball fireballentity = new PhoenixLargeFireball(target.f_19853_, owner, dir.f_82479_, dir.f_82480_, dir.f_82481_);
        fireballentity.m_6034_(owner.m_20185_(), owner.m_20186_(), fireballentity.m_20189_());
        target.f_19853_.m_7967_(fireballentity);
    }
}
