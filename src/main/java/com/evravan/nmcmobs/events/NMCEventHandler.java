/*
 * Holds only an empty public constructor.
 */
package com.evravan.nmcmobs.events;

public class NMCEventHandler {
    public NMCEventHandler() {
    }
}
