/*
 * Implementers must report a float distance through getPanoramicDistance.
 */
package com.evravan.nmcmobs.entities;

public interface IHavePanoramic {
	float getPanoramicDistance();
}
