package com.evravan.nmcmobs.api;

/**
 * Marks mobs that never despawn: the NC monster and water-monster bases keep them (m_8028_ false)
 * and skip the despawn check.
 */
public interface IPersistentRequired {
}
