/*
 * Swaps the ground navigation's node evaluator for WalkNodeProcessorLeavesList, which types leaves
 * as OPEN space. m_5532_ stores it in f_26508_, calls m_77351_(true) on it, and wraps it with the
 * node budget in a new PathFinder.
 */
package com.evravan.nmcmobs.entities.controller.pathfinder;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.PathFinder;

public class GroundPathNavigatorLeavesBlock extends GroundPathNavigation {

    public GroundPathNavigatorLeavesBlock(Mob entitylivingIn, Level worldIn) {
        super(entitylivingIn, worldIn);
    }

    @Override
    protected PathFinder m_5532_(int maxVisitedNodes){
        this.f_26508_ = new WalkNodeProcessorLeavesList();
        this.f_26508_.m_77351_(true);
        return new PathFinder(this.f_26508_, maxVisitedNodes);
    }
}
