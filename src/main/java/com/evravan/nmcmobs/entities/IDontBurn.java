/*
 * Declares no members of its own; it only extends IDayHostile and is deprecated.
 */
package com.evravan.nmcmobs.entities;

import com.evravan.nmcmobs.api.IDayHostile;

@Deprecated
public interface IDontBurn extends IDayHostile {
}
