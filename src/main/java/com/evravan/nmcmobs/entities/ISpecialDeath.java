/*
 * Implementers must report an int death time through getDeathTime.
 */
package com.evravan.nmcmobs.entities;

public interface ISpecialDeath {
	int getDeathTime();
}
