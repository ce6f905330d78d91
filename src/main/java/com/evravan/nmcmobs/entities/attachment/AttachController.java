package com.evravan.nmcmobs.entities.attachment;

import com.evravan.nmcmobs.network.packets.client.S2CAttachEntityToEntityPacket;
import com.evravan.nmcmobs.util.PacketUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 *  Use this to attach two entities together, in a fixed position.
 *  Will cause the attached entity to always be moved, whenever tick() is called,
 *  to the position of the entity it's attached to.
 *
 *  Note: Offset math isn't correct.  if the entity is rotated 180 degrees on its Y axis, X and Z offsets are backwards.
 *
 *  Changes to the attachment map are sent to clients by S2CAttachEntityToEntityPacket when running on a dedicated server.
 */
public class AttachController {
    /**
     * Both maps are keyed by the attached entity and always change together, so an entity follows
     * at most one other. Attaching it again replaces both its target and its offset.
     */
    private static final Map<Entity, Entity> attachMap = new HashMap<>();
    private static final Map<Entity, Vec3> attachOffsetMap = new HashMap<>();

    /**
     * Use this to attach two entities together, in a fixed position
     *
     * @param attachedEntity The entity to attach to the source entity
     * @param attachedToEntity The entity to attach the attached entity to
     */
    public static void attach(Entity attachedEntity, Entity attachedToEntity) {
        attach(attachedEntity, attachedToEntity, 0D, 0D, 0D);
    }

    public static void attach(Entity attachedEntity, Entity attachedToEntity, double offsetX, double offsetY, double offsetZ) {
        if(attachedEntity == null || attachedToEntity == null) {
            return;
        }
        // Both maps must be filled before the next tick(), because tick() looks up the offset by
        // the same key.
        attachMap.put(attachedEntity, attachedToEntity);
        attachOffsetMap.put(attachedEntity, new Vec3(offsetX, offsetY, offsetZ));
        // Clients are notified only after both maps are updated.
        notifyClients(attachedEntity, attachedToEntity);
    }

    public static void detach(Entity attachedEntity) {
        attachMap.remove(attachedEntity);
        attachOffsetMap.remove(attachedEntity);
        notifyClients(attachedEntity, null);
    }

    private static void notifyClients(Entity attachedEntity, Entity attachedToEntity) {
        Level world = attachedEntity.f_19853_;
        // Per the class comment, packets go out only on a dedicated server. Elsewhere the maps
        // change locally and nothing is sent.
        if(!world.f_46443_ && world instanceof ServerLevel && ((ServerLevel)world).m_142572_().m_6982_()) {
            PacketUtil.playToAll((ServerLevel)world, new S2CAttachEntityToEntityPacket(attachedEntity, attachedToEntity));
        }
    }

    /**
     * @return The entity the passed in entity is attached to, or null if the passed in entity is not attached to anything
     * @param entity The entity to check
     */
    public static Entity getAttachedTo(Entity entity) {
        return attachMap.get(entity);
    }

    /**
     * Move all attached entities to where they go, forcefully.
     * Entries with a missing, dead or unloaded entity are removed and clients are notified of the detachment.
     */
    public static void tick() {
        // An explicit iterator lets stale entries be removed during the loop without a
        // ConcurrentModificationException.
        Iterator<Map.Entry<Entity, Entity>> iter = attachMap.entrySet().iterator();
        while(iter.hasNext()) {
            final var entry = iter.next();

            Entity key = entry.getKey();
            Entity value = entry.getValue();
            if (key != null && value != null && key.m_6084_() && value.m_6084_()) {
                Vec3 offset = attachOffsetMap.get(key);
                key.m_6034_(value.m_20185_() + offset.f_82479_, value.m_20186_() + offset.f_82480_, value.m_20189_() + offset.f_82481_);
            } else {
                // The offset is dropped before the entry so the two maps stay in step. Clients are
                // notified only when the key is still present, since notifyClients reads its
                // level.
                attachOffsetMap.remove(key);
                if (key != null) {
                    notifyClients(key, null);
                }
                iter.remove();
            }
        }
    }

    /**
     * Check if two entities are attached or not
     * @param entity1 Entity 1 to check
     * @param entity2 Entity 2 to check
     * @return true if they're attached, false otherwise
     */
    public static boolean areAttached(Entity entity1, Entity entity2) {
        // Both directions are checked, so argument order does not matter. The m_142081_ values are
        // compared, not object identity, and entity2 must not be null once entity1 is attached.
        Entity attachedTo1 = attachMap.get(entity1);
        if (attachedTo1 != null && attachedTo1.m_142081_().equals(entity2.m_142081_())) {
            return true;
        }

        Entity attachedTo2 = attachMap.get(entity2);
        return attachedTo2 != null && attachedTo2.m_142081_().equals(entity1.m_142081_());
    }

    /**
     * Check if an entity is attached or not
     * @param entity Entity to check
     * @return true if it's attached, false otherwise
     */
    public static boolean isAttached(Entity entity) {
        // Only the attached side counts. An entity that others are attached to returns false.
        return attachMap.containsKey(entity);
    }
}
