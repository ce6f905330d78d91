/*
 * Keeps the SubHitboxEntity parts of a living owner, which the owner creates through
 * IComplexHitboxEntity, in step with that owner. On each update, the parts are added to the
 * owner's level the first time the owner passes m_6084_. When m_5776_ is false, the owner is then
 * asked to reposition them. Parts are placed with setPos, as offsets from the owner, or with
 * directSetPos, at absolute coordinates.
 */
package com.evravan.nmcmobs.util;

import com.evravan.nmcmobs.entities.passive.SubHitboxEntity;

import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class SubHitboxManager {

  LivingEntity owner;
  public List<SubHitboxEntity> boxes;

  /**
   * The cast throws ClassCastException if ownerIn is not a LivingEntity.
   */
  public SubHitboxManager(IComplexHitboxEntity ownerIn) {
      this.owner = (LivingEntity)ownerIn;
      this.boxes = ownerIn.createHitboxes();
  }

  /**
   * Adding to the level runs before the m_5776_ early return, so it happens whatever m_5776_
   * returns.
   */
  public void update() {
    ensureAddedToWorld();
    if (owner.m_20193_().m_5776_())
    return;

    ((IComplexHitboxEntity)owner).updateHitboxPos();
  }

  /**
   * Offsets are relative to the owner's current coordinates, and index must lie within boxes.
   */
  public void setPos(int index, double xOffset, double yOffset, double zOffset) {
    boxes.get(index).m_6034_(owner.m_20185_() + xOffset, owner.m_20186_() + yOffset, owner.m_20189_() + zOffset);
  }

  public void directSetPos(int index, double x, double y, double z) {
    boxes.get(index).m_6034_(x,y,z);
  }

  private void ensureAddedToWorld() {
    if (!owner.m_6084_())
    return;
    Level world = owner.m_20193_();

    // Only the first box is checked, so the list counts as added or not as a whole. Each box is
    // linked to the owner before it is added to the level.
    if (!boxes.isEmpty() && !boxes.get(0).isAddedToWorld()) {

      for (SubHitboxEntity box : boxes) {
          box.linkToOwner(owner);
          world.m_7967_(box);
      }
    }
  }

  public void removeFromWorld() {
    for (SubHitboxEntity box : boxes)
      box.m_142687_(Entity.RemovalReason.KILLED);
  }

  public Vec3 calcDirection() {
      return SubHitboxEntity.calcDirection(owner);
  }
}
