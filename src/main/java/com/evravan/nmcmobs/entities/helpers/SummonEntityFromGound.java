/*
 * Raises a monster out of the ground. The constructor places it below pos, assigns its target and
 * sets the flags that update later clears. Each update() call sets upward motion of speed, passes
 * the m_21233_ value to m_21153_, turns it toward its target and emits block particles from the
 * block under pos. Once shouldContinue() returns false, the flags are reverted and hasSummon
 * latches true, so later calls do nothing. The ServerLevel cast means update needs a server world.
 */
package com.evravan.nmcmobs.entities.helpers;

import com.evravan.nmcmobs.util.NMCUtility;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class SummonEntityFromGound {

    private Vec3 pos;
    private boolean hasSummon = false;
    private Level world;
    private Monster monster;
    private double speed = 0.07;

    public SummonEntityFromGound(Level world, Vec3 pos, Monster entity, LivingEntity target) {
        this.pos = pos;
        this.world = world;
        this.monster = entity;
        init(target);
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    private void init(LivingEntity target) {
        // The monster starts 1.1 times its m_20206_ value below pos but never under 0.5; pos Y 64
        // and value 2 give 61.8.
        double posY = Math.max(pos.m_7098_() - monster.m_20206_() * 1.1, 0.5);
        // The +0.5 centres it on the block column when pos holds block-corner coordinates.
        monster.m_6034_(pos.m_7096_() + 0.5, posY, pos.m_7094_() + 0.5);
        monster.m_20331_(true);
        monster.m_6710_(target);
        monster.f_19794_ = true;
    }

    public void update() {
        if (!this.hasSummon()) {
            this.monster.m_20242_(true);
            this.monster.m_20334_(0, speed, 0);
            if (!shouldContinue()) {
                this.monster.m_20331_(false);
                this.hasSummon = true;
                monster.f_19794_ = false;
                this.monster.m_20242_(false);
            }
            this.monster.m_21573_().m_26573_();
            this.monster.m_21153_(monster.m_21233_());
            if (this.monster.m_5448_() != null) {
                EntityHelper.faceEntity(this.monster, monster.m_5448_(), 2, 2);
            }
            BlockParticleOption data = new BlockParticleOption(ParticleTypes.f_123794_, world.m_8055_(new BlockPos(pos).m_7495_()));
            ((ServerLevel) world).m_8767_(data, this.monster.m_20185_(), pos.m_7098_(), this.monster.m_20189_(), 4, 0.3f, 0, 0.3f, 0.3f);
        }
    }

    private boolean shouldContinue() {
        // Probes for a surface from a point 50 higher than the monster's m_20182_ position.
        Vec3 p = EntityHelper.getSurfaceLevel(world, this.monster.m_20182_().m_82520_(0, 50, 0));
        if (p != null) {
            // pos never changes, so the height test gives the same answer on every call and only
            // the collision test can end the rise. With pos Y 64, value 2 and surface 70, the test
            // reads 66 < 75, so rising continues while the monster collides.
            return NMCUtility.isEntityCollidingWithBlocks(monster) && pos.m_7098_() + monster.m_20206_() < p.m_7098_() + 5;
        } else {
            return NMCUtility.isEntityCollidingWithBlocks(monster);
        }
    }

    public Monster getMonster() {
        return this.monster;
    }

    public boolean hasSummon() {
        // A null monster, or m_6084_ returning false, also ends update's work.
        return this.hasSummon || monster == null || !this.monster.m_6084_();
    }
}
