/*
 * Approach goal for BrachiosaurusEntity. m_8036_ refuses while m_21573_().m_26572_() is already
 * true, and otherwise starts m_26519_ toward the target's coordinates unless the target is already
 * near. m_8056_ sets a 500-call budget. Each m_8037_ call spends one, reloads targetDest from
 * m_26567_, and re-issues m_26519_ when the target has drifted from that destination. It calls
 * m_26573_ when the creature nears targetDest, comes within 1 of the target, or runs out of
 * budget. m_8045_ needs both m_26572_ and budget left.
 */
package com.evravan.nmcmobs.entities.goals.brachiosaurus;

import com.evravan.nmcmobs.entities.hostile.BrachiosaurusEntity;

import java.util.EnumSet;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.Path;

public class BrachiosaurusGoCloseGoal extends Goal {

    protected BrachiosaurusEntity creature;
    protected Level world;
    protected Random random;

    protected BlockPos targetDest;

    protected int timer = 0;

    protected double speed = 0.0D;

    protected Path path;

    public BrachiosaurusGoCloseGoal(BrachiosaurusEntity creature, double speed) {
        this.creature = creature;
        this.world = creature.f_19853_;
        this.random = world.f_46441_;
        this.speed = speed;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public void m_8056_() {
        LivingEntity target = creature.m_5448_();
        if (target != null) {
            targetDest = new BlockPos(target.m_20185_(), target.m_20186_(), target.m_20189_());
        }
        timer = 500;
    }

    @Override
    public void m_8041_() {
        creature.m_21573_().m_26573_();
    }

    @Override
    public void m_8037_() {
        timer--;
        // Replaces whatever m_8056_ stored, so the checks below compare against m_26567_. When
        // that is null, the else branch calls m_26573_.
        targetDest = creature.m_21573_().m_26567_();
        LivingEntity target = creature.m_5448_();
        if (creature.f_19862_) {
            creature.m_21569_().m_24901_();
        }
        if (target != null && targetDest != null) {
            // Compares m_20275_ against m_20205_() squared. With width 4, the target must pass 16
            // from targetDest before m_26519_ is re-issued.
            if (target.m_20275_(targetDest.m_123341_(), targetDest.m_123342_(),
                    targetDest.m_123343_()) > creature.m_20205_() * creature.m_20205_()) {
                creature.m_21573_().m_26519_(target.m_20185_(), target.m_20186_(), target.m_20189_(), speed);
            }
            if (creature.m_20275_(targetDest.m_123341_() + 0.5F, targetDest.m_123342_() + 0.5D,
                    targetDest.m_123343_() + 0.5D) < (creature.m_20205_() * creature.m_20205_())
                    || (timer <= 0)) {
                creature.m_21573_().m_26573_();
            }
            if (creature.m_20270_(target) < 1F) {
                creature.m_21573_().m_26573_();
            }
        } else {
            creature.m_21573_().m_26573_();
        }
    }

    @Override
    public boolean m_8045_() {
        return creature.m_21573_().m_26572_() && timer > 0;
    }

    @Override
    public boolean m_8036_() {
        if (creature.m_21573_().m_26572_()) {
            return false;
        }

        LivingEntity target = creature.m_5448_();
        if (target != null && !creature.isDoingStuff()) {
            // Example: width 4 plus target width 0.6 gives (4 + 0.6) * 1.2 = 5.52, so a target at
            // 5 counts as near and the goal does not start.
            if (!(target.m_20270_(creature) < (creature.m_20205_() + target.m_20205_()) * 1.2F)) {
                return creature.m_21573_().m_26519_(target.m_20185_(), target.m_20186_(), target.m_20189_(), speed);
            }
        }
        return false;
    }

}
