/*
 * Declares a settable start duration for effect instances, held as a boxed Integer so null is
 * representable.
 */
package com.evravan.nmcmobs.ducks;

public interface EffectInstanceDuck {
    Integer getStartDuration();

    void setStartDuration(Integer startDuration);
}
