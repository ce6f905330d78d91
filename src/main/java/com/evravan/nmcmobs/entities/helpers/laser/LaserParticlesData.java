/*
 * Holds a laser particle trail's spacing, particle count and size; the fields are package-private,
 * so classes in the laser package read them directly.
 */
package com.evravan.nmcmobs.entities.helpers.laser;

public class LaserParticlesData {
    float spaceout = 0f;
    int nb = 10;
    LASER_SIZE size;

    public LaserParticlesData(final float spaceout, final int number, final LASER_SIZE size) {
        this.spaceout = spaceout;
        this.nb = number;
        this.size = size;
    }

    public enum LASER_SIZE {
        NORMAL, BIG
    }
}
