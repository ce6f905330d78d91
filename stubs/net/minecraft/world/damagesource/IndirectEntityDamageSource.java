// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.damagesource;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class IndirectEntityDamageSource extends EntityDamageSource {
    private final Entity owner;

    public IndirectEntityDamageSource(String msgId, Entity direct, Entity owner) {
        super(msgId, direct);
        this.owner = owner;
    }

    @Override
    public Entity m_7640_() {
        return this.f_19391_;
    }

    @Override
    public Entity m_7639_() {
        return this.owner;
    }

    @Override
    public Component m_6157_(LivingEntity victim) {
        Component name = this.owner == null ? this.f_19391_.m_5446_() : this.owner.m_5446_();
        return new TranslatableComponent("death.attack." + this.f_19326_, victim.m_5446_(), name);
    }
}
