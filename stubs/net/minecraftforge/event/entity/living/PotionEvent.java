// Stand-in for Forge 40: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraftforge.event.entity.living;

import javax.annotation.Nullable;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.HasResult;

public class PotionEvent extends LivingEvent {
    @Nullable
    protected final MobEffectInstance effect;

    public PotionEvent(LivingEntity living, @Nullable MobEffectInstance effect) {
        super(living);
        this.effect = effect;
    }

    @Nullable
    public MobEffectInstance getPotionEffect() {
        return effect;
    }

    /** DENY refuses the effect, ALLOW forces it on, DEFAULT leaves the choice to the entity. */
    @HasResult
    public static class PotionApplicableEvent extends PotionEvent {
        public PotionApplicableEvent(LivingEntity living, MobEffectInstance effect) {
            super(living, effect);
        }
    }

    public static class PotionAddedEvent extends PotionEvent {
        @Nullable
        private final MobEffectInstance oldEffect;
        @Nullable
        private final Entity source;

        public PotionAddedEvent(LivingEntity living, @Nullable MobEffectInstance oldEffect, MobEffectInstance newEffect, @Nullable Entity source) {
            super(living, newEffect);
            this.oldEffect = oldEffect;
            this.source = source;
        }
    }

    public static class PotionExpiryEvent extends PotionEvent {
        public PotionExpiryEvent(LivingEntity living, MobEffectInstance effect) {
            super(living, effect);
        }
    }
}
