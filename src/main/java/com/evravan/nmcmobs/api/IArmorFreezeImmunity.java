package com.evravan.nmcmobs.api;

/**
 * Armour item that protects its wearer from being frozen: alone when it does not require the full
 * set, otherwise only with four such pieces worn.
 */
public interface IArmorFreezeImmunity {
    boolean requiresFullSet();
}
