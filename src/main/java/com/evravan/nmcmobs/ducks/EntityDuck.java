/*
 * Declares a readable and writable flag marking an entity's dismounting as prevented.
 */
package com.evravan.nmcmobs.ducks;

public interface EntityDuck {
    boolean isDismountingPrevented();

    void setDismountingPrevented(boolean bool);
}
