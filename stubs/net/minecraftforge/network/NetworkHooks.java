// Stand-in for Forge 40: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraftforge.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.entity.IEntityAdditionalSpawnData;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public class NetworkHooks {
    public static Packet<ClientGamePacketListener> getEntitySpawningPacket(Entity entity) {
        return new SpawnEntity(entity);
    }

    /** Type id, entity id, UUID, position, then the entity's own spawn data; no client world here receives it. */
    public static class SpawnEntity implements Packet<ClientGamePacketListener> {
        private final Entity entity;

        public SpawnEntity(Entity entity) {
            this.entity = entity;
        }

        public Entity getEntity() {
            return entity;
        }

        @Override
        public void m_5779_(FriendlyByteBuf buf) {
            buf.m_130130_(((ForgeRegistry<EntityType<?>>) ForgeRegistries.ENTITIES).getID(entity.m_6095_()));
            buf.writeInt(entity.m_142049_());
            buf.m_130077_(entity.m_142081_());
            buf.writeDouble(entity.m_20185_());
            buf.writeDouble(entity.m_20186_());
            buf.writeDouble(entity.m_20189_());
            if (entity instanceof IEntityAdditionalSpawnData data) {
                data.writeSpawnData(buf);
            }
        }

        @Override
        public void m_5797_(ClientGamePacketListener listener) {
        }
    }
}
