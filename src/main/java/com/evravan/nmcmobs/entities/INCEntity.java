/*
 * Marker interface with no members, implemented by each of the four base entity classes here.
 */
package com.evravan.nmcmobs.entities;

public interface INCEntity {
}
