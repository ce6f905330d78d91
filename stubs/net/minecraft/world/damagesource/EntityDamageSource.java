// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.damagesource;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

public class EntityDamageSource extends DamageSource {
    protected final Entity f_19391_;
    private boolean isThorns;

    public EntityDamageSource(String msgId, Entity entity) {
        super(msgId);
        this.f_19391_ = entity;
    }

    public EntityDamageSource m_19397_() {
        this.isThorns = true;
        return this;
    }

    public boolean m_19396_() {
        return this.isThorns;
    }

    @Override
    public Entity m_7639_() {
        return this.f_19391_;
    }

    @Override
    public Vec3 m_7270_() {
        return this.f_19391_ == null ? null : this.f_19391_.m_20182_();
    }

    @Override
    public Component m_6157_(LivingEntity victim) {
        return new TranslatableComponent("death.attack." + this.f_19326_, victim.m_5446_(), this.f_19391_.m_5446_());
    }

    @Override
    public String toString() {
        return "EntityDamageSource (" + this.f_19391_ + ")";
    }
}
