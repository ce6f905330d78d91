/*
 * Makes a VampirePirateEntity creep after a distant target, and jump aside or behind the target
 * whenever it is looked at. m_8036_ starts the goal on a 1-in-10 roll when the target is at least
 * 6 away (36 squared). m_8045_ keeps it going while the target exists, its m_6084_ is true, and
 * getSuckTime() is 0 or less. Each m_8037_ call first pulls the vampire behind a far target, then
 * sets sneak walking, calls m_5624_ toward the target at speed 1, and uses canBeSeen to decide
 * whether to move again.
 */
package com.evravan.nmcmobs.entities.goals.vampire;

import com.evravan.nmcmobs.entities.hostile.VampirePirateEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class StalkPlayerGoal extends Goal {

    private final VampirePirateEntity owner;

    public StalkPlayerGoal(VampirePirateEntity vampirePirateEntity){
        this.owner = vampirePirateEntity;
    }

    @Override
    public boolean m_8036_() {
        return owner.m_5448_() != null && owner.m_5448_().m_6084_() &&
                owner.m_21187_().nextInt(10) == 0 &&
                owner.m_20280_(owner.m_5448_()) >= 36D;
    }

    @Override
    public boolean m_8045_() {
        return owner.m_5448_() != null && owner.m_5448_().m_6084_() &&
                owner.getSuckTime() <= 0;
    }

    @Override
    public void m_8056_() {
        super.m_8056_();
    }

    @Override
    public void m_8037_() {
        LivingEntity target = owner.m_5448_();
        // Teleport behind the player if too far away
        double distSq = owner.m_20280_(target);
        // 105 is a squared distance, about 10.25. Example: at 11 away (121) the vampire is placed
        // 10 behind the target along its m_20154_ direction.
        if (distSq > 105) {
            BlockPos behind = calculateBehindPos(target, 10);
            owner.m_6021_(behind.m_123341_(), behind.m_123342_(), behind.m_123343_());
        }

        // Update the sneaking state
        owner.setSneakWalking(true);
        // m_5624_ is called again on every m_8037_ call, after any jump from the far-distance
        // check.
        owner.m_21573_().m_5624_(target, 1F);

        // Reposition when the target can see us
        if (canBeSeen(target)) {
            // With nextInt(10) < 3, 3 of the 10 outcomes lead to teleportRandomly; the other 7
            // place the vampire 1 behind the target.
            if (owner.m_21187_().nextInt(10) < 3) {
                owner.teleportRandomly();
            } else {
                BlockPos behind = calculateBehindPos(target, 1);
                owner.m_6021_(behind.m_123341_(), behind.m_123342_(), behind.m_123343_());
            }
        }
    }

    private boolean canBeSeen(LivingEntity target) {
        Vec3 playerLookVec = target.m_20154_();
        // Both this vector and playerLookVec have their y dropped and pass through m_82541_ before
        // m_82549_ combines them.
        Vec3 fromVampToPlayer = target.m_20182_()
                .m_82546_(owner.m_20182_()).m_82541_();

        // Projection of the vector onto the horizontal plane
        Vec3 result = new Vec3(playerLookVec.f_82479_, 0, playerLookVec.f_82481_)
                .m_82541_().m_82549_(new Vec3(fromVampToPlayer.f_82479_, 0,
                        fromVampToPlayer.f_82481_).m_82541_());

        // The ray runs from the target's m_20299_(0) to the vampire's m_20299_(0), testing
        // COLLIDER block shapes with fluids set to NONE.
        ClipContext context = new ClipContext(
            target.m_20299_(0),
            owner.m_20299_(0),
            ClipContext.Block.COLLIDER,
            ClipContext.Fluid.NONE,
            null);
        // A block hit between them counts as not seen, before the direction test is reached.
        if (target.f_19853_.m_45547_(context).m_6662_() == HitResult.Type.BLOCK) {
            return false;
        } else {
            double NudityThreshold = 1.4D;
            // Only a combined vector whose m_82553_ is below 1.4 counts as seen.
            return result.m_82553_() < NudityThreshold;
        }
    }

    private BlockPos calculateBehindPos(LivingEntity target, int dist) {
        // The target's m_20154_ vector goes through m_82548_ and is scaled by dist; it is then
        // added to the target's m_20182_ position and turned into a BlockPos.
        Vec3 playerBackVec = target.m_20154_().m_82548_().m_82490_(dist);
        Vec3 pos = target.m_20182_().m_82549_(playerBackVec);
        return new BlockPos(pos);
    }
}
