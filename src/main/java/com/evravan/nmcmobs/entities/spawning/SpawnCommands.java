/*
 * Has no members besides a private constructor, so it cannot be instantiated.
 */
package com.evravan.nmcmobs.entities.spawning;

public class SpawnCommands {

    private SpawnCommands() {
    }
}
