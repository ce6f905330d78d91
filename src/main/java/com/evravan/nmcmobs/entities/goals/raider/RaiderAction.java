/*
 * Declares an empty public class with no fields or methods.
 */
package com.evravan.nmcmobs.entities.goals.raider;

public class RaiderAction {
}
