// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.damagesource;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class CombatTracker {
    private final LivingEntity mob;
    private DamageSource lastSource;
    private float totalDamage;

    public CombatTracker(LivingEntity mob) {
        this.mob = mob;
    }

    public void m_19289_(DamageSource source, float health, float damage) {
        this.lastSource = source;
        this.totalDamage += damage;
    }

    /**
     * Chooses between two fixed keys from the last source only; Minecraft builds the message from
     * its recorded entries and the source's id.
     */
    public Component m_19293_() {
        if (this.lastSource != null) {
            Entity attacker = this.lastSource.m_7639_();
            if (attacker != null) {
                return new TranslatableComponent("death.attack.mob", this.mob.m_5446_(), attacker.m_5446_());
            }
        }
        return new TranslatableComponent("death.attack.generic", this.mob.m_5446_());
    }
}
