// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class EntityDamageSource extends DamageSource {
    protected final Entity f_19391_;
    public EntityDamageSource(String msgId, Entity entity) {
        super(msgId);
        this.f_19391_ = entity;
    }

    @Override
    public Entity m_7639_() {
        return this.f_19391_;
    }

    @Override
    public String toString() {
        return "EntityDamageSource (" + this.f_19391_ + ")";
    }
}
