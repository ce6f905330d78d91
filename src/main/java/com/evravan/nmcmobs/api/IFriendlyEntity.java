package com.evravan.nmcmobs.api;

/**
 * A mob that can be friendly to players, depending on its state (for example once tamed).
 */
public interface IFriendlyEntity {
    boolean isCurrentStateFriendly();
}
