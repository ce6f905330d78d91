/*
 * Declares freeze state; FrozenLayer casts living entities to it and draws ice only while
 * isFrozen() is true.
 */
package com.evravan.nmcmobs.ducks;

public interface LivingEntityDuck {
    boolean isFrozen();

    void setFrozen(int time);

    void tickFreeze();

    void unFreeze();
}
