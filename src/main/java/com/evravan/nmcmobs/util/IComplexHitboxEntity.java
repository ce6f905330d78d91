/*
 * Contract for an entity whose collision area is split into several SubHitboxEntity parts that it
 * creates and repositions itself.
 */
package com.evravan.nmcmobs.util;

import com.evravan.nmcmobs.entities.passive.SubHitboxEntity;

import java.util.List;

public interface IComplexHitboxEntity {
    List<SubHitboxEntity> createHitboxes();
    void updateHitboxPos();
}
