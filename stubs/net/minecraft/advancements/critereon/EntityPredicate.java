// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import net.minecraft.world.entity.Entity;

public class EntityPredicate {
    public static final EntityPredicate f_36550_ = new EntityPredicate(EntityFlagsPredicate.f_33682_);
    /**
     * Only the flags sub-predicate is kept; the game's predicate also matches type, distance,
     * location, effects, NBT, equipment and more, none of which this stub reads or checks.
     */
    private final EntityFlagsPredicate flags;

    EntityPredicate(EntityFlagsPredicate flags) {
        this.flags = flags;
    }

    public boolean m_36607_(Entity entity) {
        if (this == f_36550_) {
            return true;
        }
        return entity != null && this.flags.m_33696_(entity);
    }

    public JsonElement m_36606_() {
        if (this == f_36550_) {
            return JsonNull.INSTANCE;
        }
        JsonObject json = new JsonObject();
        json.add("flags", this.flags.m_33695_());
        return json;
    }

    public static EntityPredicate m_36614_(JsonElement json) {
        if (json == null || json.isJsonNull()) {
            return f_36550_;
        }
        return new EntityPredicate(EntityFlagsPredicate.m_33698_(json.getAsJsonObject().get("flags")));
    }

    public static class Builder {
        private EntityFlagsPredicate flags = EntityFlagsPredicate.f_33682_;

        public static Builder m_36633_() {
            return new Builder();
        }

        public Builder m_36642_(EntityFlagsPredicate flags) {
            this.flags = flags;
            return this;
        }

        public EntityPredicate m_36662_() {
            return new EntityPredicate(this.flags);
        }
    }
}
