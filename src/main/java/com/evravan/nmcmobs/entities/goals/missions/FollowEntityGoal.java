/*
 * Steers a mob toward one entity it remembers by UUID, doing all its work inside m_8036_. It
 * re-finds the entity when needed and declines once close enough. It can also turn the head toward
 * the entity, and it issues a navigation order either as a direct single-node path or through the
 * navigator's own pathfinding.
 */
package com.evravan.nmcmobs.entities.goals.missions;

import com.evravan.nmcmobs.util.NMCUtility;
import com.google.common.collect.Lists;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.pathfinder.Node;
import net.minecraft.world.level.pathfinder.Path;

public class FollowEntityGoal extends Goal {

    private final Mob goalOwner;

    private Entity target;
    private final UUID targetUUID;

    private final double speed;
    private final double distanceToReach;
    private final boolean onlyTakeStraightPaths;
    private final boolean stareAtTarget;

    public FollowEntityGoal(Mob goalOwner, Entity target, double speed, double distanceToReach, boolean onlyTakeStraightPaths, boolean stareAtTarget) {
        this.goalOwner = goalOwner;
        this.target = target;
        this.targetUUID = target.m_142081_();
        this.speed = speed;
        this.distanceToReach = distanceToReach;
        this.onlyTakeStraightPaths = onlyTakeStraightPaths;
        this.stareAtTarget = stareAtTarget;
    }

    @Override
    public boolean m_8036_() {
        if (this.target == null || !this.target.m_6084_()) {
            // A missing or dead target is looked up again by UUID; the cast requires the owner to
            // be in a server level.
            this.target = NMCUtility.getWorldEntityByUUID((ServerLevel) this.goalOwner.f_19853_, this.targetUUID);
        }
        if (this.target == null || !this.target.m_6084_())
            return false;

        // m_20270_ is the straight-line distance: with distanceToReach 3, the goal declines once
        // the owner is under 3 blocks away.
        if (this.goalOwner.m_20270_(this.target) < this.distanceToReach)
            return false;

        if (stareAtTarget) this.goalOwner.m_21563_().m_24960_(target, this.goalOwner.m_8085_() + 20, this.goalOwner.m_8132_());

        if (this.onlyTakeStraightPaths) {
            BlockPos targetPos = target.m_142538_();
            // A one-node path to the target's block sends the navigator straight there, without
            // searching a route around obstacles.
            this.goalOwner.m_21573_().m_26536_(new Path(Lists.newArrayList(new Node[]{new Node(targetPos.m_123341_(), targetPos.m_123342_(), targetPos.m_123343_())}), targetPos, true), this.speed);
        } else {
            this.goalOwner.m_21573_().m_26519_(target.m_20185_(), target.m_20186_(), target.m_20189_(), this.speed);
        }

        return true;
    }
}
