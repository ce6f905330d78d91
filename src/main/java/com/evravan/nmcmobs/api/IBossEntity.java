package com.evravan.nmcmobs.api;

/**
 * Marks the mod's boss mobs (NCBossMonsterEntity and its subclasses). It has no members.
 */
public interface IBossEntity {
}
