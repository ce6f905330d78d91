package com.evravan.nmcmobs.entities.goals.missions;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.phys.Vec3;

/**
 * Flies the guide through the path points by setting its motion directly. m_8036_ always returns
 * false, so all steering happens inside the check.
 */
public class FollowFlyingPathGoal extends Goal {

    // the mob leading the way
    public final Mob guide;

    // the positions on the world to follow through
    public final List<Vec3> path;

    // the speed of movement
    public final double speed;

    // the relative radius influence of the entity's bounding box for reaching the goal position
    public final double widthScale;

    private double dist;
    private double width;

    // command to run upon reaching the end of the path
    private Consumer<Mob> endAction;

    // whether the goal has started
    private boolean started = false;

    // whether the guide has arrived at the end of the path
    private boolean arrived = false;

    // current position that the guide is traveling to
    private Vec3 currGoal;

    // the guide's navigator
    private final PathNavigation nav;

    // current position on the path
    private int pos = 0;

    public FollowFlyingPathGoal(Mob guide, List<Vec3> path, double speed, double widthScale) {
        this.guide = guide;
        this.path = path;
        this.speed = speed;
        this.widthScale = widthScale;
        this.nav = guide.m_21573_();
    }

    public FollowFlyingPathGoal(Mob guide, List<Vec3> path, double speed) {
        this(guide, path, speed, 1);
    }

    @Override
    public boolean m_8036_() {
        if (arrived) return false;
        // f_19794_ and m_20242_ are set true once before the first move, and set false again at
        // the end of the path.
        if (!this.started) {
            prepareForFlight();
            this.started = true;
        }
        // since movement is handled manually, we don't need the default navigator
        if (nav.m_26572_())
            nav.m_26573_();

        // move to currGoal if needed
        if (currGoal == null || reachedGoalPos()) {
            // Each reached point loads the next one. An empty path finishes on the very first
            // call.
            if (!loadNextGoal()) {
                // end of path reached
                finishFlight();
                if (endAction != null)
                    endAction.accept(guide);
                // arrived turns every later call into a no-op, so endAction runs at most once.
                arrived = true;
                return false;
            }
        }

        // move towards the next position
        Vec3 goalMotion = currGoal.m_82546_(guide.m_20182_()).m_82541_().m_82542_(speed, speed, speed);
        guide.m_20256_(goalMotion);
        guide.m_7618_(EntityAnchorArgument.Anchor.EYES, currGoal);
        return false;
    }

    /**
     * Advances pos past the point it loads, and returns false once every point is used.
     */
    public boolean loadNextGoal() {
        if (pos < path.size()) {
            currGoal = path.get(pos);
            pos++;
            return true;
        }
        return false;
    }

    public void prepareForFlight() {
        guide.f_19794_ = true;
        guide.m_20242_(true);
    }

    public void finishFlight() {
        guide.f_19794_ = false;
        guide.m_20242_(false);
    }

    public FollowFlyingPathGoal setEndAction(Consumer<Mob> endAction) {
        this.endAction = endAction;
        return this;
    }

    /** Whether the goal has been reached. **/
    public boolean reachedGoalPos() {
        dist = guide.m_20275_(currGoal.m_7096_(), currGoal.m_7098_(), currGoal.m_7094_());
        width = guide.m_20205_();
        width *= widthScale;
        width *= width;

        // Width is squared, so dist is compared as a squared distance. With width 2 and widthScale
        // 1, 4 < 6.9, so the threshold stays 6.9, about 2.6 blocks.
        return dist < Math.max(6.9, width);
    }
}
