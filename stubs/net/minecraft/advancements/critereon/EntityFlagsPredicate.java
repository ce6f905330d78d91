// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import net.minecraft.world.entity.Entity;

public class EntityFlagsPredicate {
    public static final EntityFlagsPredicate f_33682_ = new EntityFlagsPredicate(null);
    /**
     * Only the is_on_fire flag is kept; the game's predicate also tests crouching, sprinting,
     * swimming and baby flags, which this stub neither reads from JSON nor checks.
     */
    private final Boolean isOnFire;

    public EntityFlagsPredicate(Boolean isOnFire) {
        this.isOnFire = isOnFire;
    }

    public boolean m_33696_(Entity entity) {
        return this.isOnFire == null || this.isOnFire == entity.m_6060_();
    }

    public JsonElement m_33695_() {
        if (this == f_33682_) {
            return JsonNull.INSTANCE;
        }
        JsonObject json = new JsonObject();
        if (this.isOnFire != null) {
            json.addProperty("is_on_fire", this.isOnFire);
        }
        return json;
    }

    public static EntityFlagsPredicate m_33698_(JsonElement json) {
        if (json == null || json.isJsonNull()) {
            return f_33682_;
        }
        JsonObject object = json.getAsJsonObject();
        return new EntityFlagsPredicate(object.has("is_on_fire") ? object.get("is_on_fire").getAsBoolean() : null);
    }

    public static class Builder {
        private Boolean isOnFire;

        public static Builder m_33713_() {
            return new Builder();
        }

        public Builder m_33714_(Boolean onFire) {
            this.isOnFire = onFire;
            return this;
        }

        public EntityFlagsPredicate m_33717_() {
            return new EntityFlagsPredicate(this.isOnFire);
        }
    }
}
