// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.network.syncher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import net.minecraft.world.entity.Entity;

/**
 * Unlike Minecraft's class, this one takes no read-write lock around its item map. It also has no
 * methods to pack, unpack or clear dirty items for network sync, so the dirty flags set here are
 * never read.
 */
public class SynchedEntityData {
    private static final Map<Class<?>, Integer> ENTITY_ID_POOL = new HashMap<>();
    private static final int MAX_ID_VALUE = 254;
    private final Entity entity;
    private final Map<Integer, DataItem<?>> itemsById = new TreeMap<>();
    private boolean isEmpty = true;
    private boolean isDirty;

    public SynchedEntityData(Entity entity) {
        this.entity = entity;
    }

    public static <T> EntityDataAccessor<T> m_135353_(Class<?> clazz, EntityDataSerializer<T> serializer) {
        synchronized (ENTITY_ID_POOL) {
            int id;
            if (ENTITY_ID_POOL.containsKey(clazz)) {
                id = ENTITY_ID_POOL.get(clazz) + 1;
            } else {
                int parentMax = 0;
                Class<?> c = clazz;
                while (c != Entity.class && c != null) {
                    c = c.getSuperclass();
                    if (ENTITY_ID_POOL.containsKey(c)) {
                        parentMax = ENTITY_ID_POOL.get(c) + 1;
                        break;
                    }
                }
                id = parentMax;
            }
            if (id > MAX_ID_VALUE) {
                throw new IllegalArgumentException("Data value id is too big with " + id + "! (Max is " + MAX_ID_VALUE + ")");
            }
            ENTITY_ID_POOL.put(clazz, id);
            return serializer.m_135021_(id);
        }
    }

    public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
        int id = key.m_135015_();
        if (id > MAX_ID_VALUE) {
            throw new IllegalArgumentException("Data value id is too big with " + id + "! (Max is " + MAX_ID_VALUE + ")");
        }
        if (this.itemsById.containsKey(id)) {
            throw new IllegalArgumentException("Duplicate id value for " + id + "!");
        }
        this.itemsById.put(id, new DataItem<>(key, value));
        this.isEmpty = false;
    }

    @SuppressWarnings("unchecked")
    private <T> DataItem<T> getItem(EntityDataAccessor<T> key) {
        DataItem<T> item = (DataItem<T>) this.itemsById.get(key.m_135015_());
        if (item == null) {
            throw new IllegalArgumentException("Unknown data id " + key.m_135015_() + " for " + this.entity);
        }
        return item;
    }

    public <T> T m_135370_(EntityDataAccessor<T> key) {
        return this.getItem(key).m_135403_();
    }

    public <T> void m_135381_(EntityDataAccessor<T> key, T value) {
        this.m_135382_(key, value, false);
    }

    public <T> void m_135382_(EntityDataAccessor<T> key, T value, boolean force) {
        DataItem<T> item = this.getItem(key);
        if (force || !java.util.Objects.equals(value, item.m_135403_())) {
            item.m_135397_(value);
            this.entity.m_7350_(key);
            item.m_135401_(true);
            this.isDirty = true;
        }
    }

    public List<DataItem<?>> m_135356_() {
        List<DataItem<?>> all = new ArrayList<>();
        for (DataItem<?> item : this.itemsById.values()) {
            all.add(item.m_135408_());
        }
        return all.isEmpty() ? null : all;
    }

    public static class DataItem<T> {
        private final EntityDataAccessor<T> accessor;
        private T value;
        private boolean dirty;

        public DataItem(EntityDataAccessor<T> accessor, T value) {
            this.accessor = accessor;
            this.value = value;
            this.dirty = true;
        }

        public EntityDataAccessor<T> m_135396_() {
            return this.accessor;
        }

        public void m_135397_(T value) {
            this.value = value;
        }

        public T m_135403_() {
            return this.value;
        }

        public void m_135401_(boolean dirty) {
            this.dirty = dirty;
        }

        public DataItem<T> m_135408_() {
            return new DataItem<>(this.accessor, this.accessor.m_135016_().m_7020_(this.value));
        }
    }
}
