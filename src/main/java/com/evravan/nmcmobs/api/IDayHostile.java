package com.evravan.nmcmobs.api;

/**
 * Marks monsters that stay out in daylight: NCMonsterEntity does not burn them in the sun.
 */
public interface IDayHostile {
}
