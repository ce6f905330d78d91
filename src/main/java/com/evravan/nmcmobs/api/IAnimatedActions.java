package com.evravan.nmcmobs.api;

/**
 * A mob driven by AnimatedActionGoal: while an animation occupies it, no new action starts.
 */
public interface IAnimatedActions {
    boolean isAnimationOccupied();
}
