/*
 * Empty marker interface that declares nothing for implementers to provide.
 */
package com.evravan.nmcmobs.entities;

public interface ISpecialRide {
}
