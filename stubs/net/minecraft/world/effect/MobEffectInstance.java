// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.effect;

import java.util.List;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class MobEffectInstance implements Comparable<MobEffectInstance> {
    private final MobEffect effect;
    private int duration;
    private int amplifier;
    private boolean ambient;
    private boolean visible;
    private boolean showIcon;
    private MobEffectInstance hiddenEffect;
    private List<ItemStack> curativeItems;

    public MobEffectInstance(MobEffect effect) {
        this(effect, 0, 0);
    }

    public MobEffectInstance(MobEffect effect, int duration) {
        this(effect, duration, 0);
    }

    public MobEffectInstance(MobEffect effect, int duration, int amplifier) {
        this(effect, duration, amplifier, false, true);
    }

    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this(effect, duration, amplifier, ambient, visible, visible);
    }

    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
        this(effect, duration, amplifier, ambient, visible, showIcon, null);
    }

    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon, MobEffectInstance hiddenEffect) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.visible = visible;
        this.showIcon = showIcon;
        this.hiddenEffect = hiddenEffect;
    }

    public MobEffectInstance(MobEffectInstance other) {
        this.effect = other.effect;
        this.m_19548_(other);
    }

    void m_19548_(MobEffectInstance other) {
        this.duration = other.duration;
        this.amplifier = other.amplifier;
        this.ambient = other.ambient;
        this.visible = other.visible;
        this.showIcon = other.showIcon;
        this.curativeItems = other.curativeItems == null ? null : new java.util.ArrayList<>(other.curativeItems);
    }

    public boolean m_19558_(MobEffectInstance other) {
        boolean changed = false;
        if (other.amplifier > this.amplifier) {
            if (other.duration < this.duration) {
                MobEffectInstance old = this.hiddenEffect;
                this.hiddenEffect = new MobEffectInstance(this);
                this.hiddenEffect.hiddenEffect = old;
            }
            this.amplifier = other.amplifier;
            this.duration = other.duration;
            changed = true;
        } else if (other.duration > this.duration) {
            if (other.amplifier == this.amplifier) {
                this.duration = other.duration;
                changed = true;
            } else if (this.hiddenEffect == null) {
                this.hiddenEffect = new MobEffectInstance(other);
            } else {
                this.hiddenEffect.m_19558_(other);
            }
        }
        if (!other.ambient && this.ambient || changed) {
            this.ambient = other.ambient;
            changed = true;
        }
        if (other.visible != this.visible) {
            this.visible = other.visible;
            changed = true;
        }
        if (other.showIcon != this.showIcon) {
            this.showIcon = other.showIcon;
            changed = true;
        }
        return changed;
    }

    public MobEffect m_19544_() {
        return this.effect;
    }

    public int m_19557_() {
        return this.duration;
    }

    public int m_19564_() {
        return this.amplifier;
    }

    public boolean m_19552_(LivingEntity entity, Runnable onHiddenExpired) {
        if (this.duration > 0) {
            if (this.effect.m_6584_(this.duration, this.amplifier)) {
                this.m_19550_(entity);
            }
            this.m_19579_();
            if (this.duration == 0 && this.hiddenEffect != null) {
                this.m_19548_(this.hiddenEffect);
                this.hiddenEffect = this.hiddenEffect.hiddenEffect;
                onHiddenExpired.run();
            }
        }
        return this.duration > 0;
    }

    private int m_19579_() {
        if (this.hiddenEffect != null) {
            this.hiddenEffect.m_19579_();
        }
        return --this.duration;
    }

    public void m_19550_(LivingEntity entity) {
        if (this.duration > 0) {
            this.effect.m_6742_(entity, this.amplifier);
        }
    }

    public String m_19576_() {
        return this.effect.m_19481_();
    }

    /**
     * Id and Amplifier are written as ints here, while Minecraft writes both as bytes.
     */
    public CompoundTag m_19555_(CompoundTag tag) {
        tag.m_128405_("Id", MobEffect.m_19459_(this.effect));
        if (this.effect.getRegistryName() != null) {
            tag.m_128359_("forge:id", this.effect.getRegistryName().toString());
        }
        tag.m_128405_("Amplifier", this.amplifier);
        tag.m_128405_("Duration", this.duration);
        tag.m_128379_("Ambient", this.ambient);
        tag.m_128379_("ShowParticles", this.visible);
        tag.m_128379_("ShowIcon", this.showIcon);
        if (this.hiddenEffect != null) {
            tag.m_128365_("HiddenEffect", this.hiddenEffect.m_19555_(new CompoundTag()));
        }
        return tag;
    }

    public static MobEffectInstance m_19560_(CompoundTag tag) {
        MobEffect effect = null;
        if (tag.m_128441_("forge:id")) {
            effect = MobEffect.byName(new ResourceLocation(tag.m_128461_("forge:id")));
        }
        if (effect == null) {
            effect = MobEffect.m_19453_(tag.m_128451_("Id"));
        }
        return effect == null ? null : loadSpecifiedEffect(effect, tag);
    }

    private static MobEffectInstance loadSpecifiedEffect(MobEffect effect, CompoundTag tag) {
        int amplifier = tag.m_128451_("Amplifier");
        int duration = tag.m_128451_("Duration");
        boolean ambient = tag.m_128471_("Ambient");
        boolean visible = !tag.m_128441_("ShowParticles") || tag.m_128471_("ShowParticles");
        boolean showIcon = tag.m_128441_("ShowIcon") ? tag.m_128471_("ShowIcon") : visible;
        MobEffectInstance hidden = null;
        if (tag.m_128441_("HiddenEffect")) {
            hidden = loadSpecifiedEffect(effect, tag.m_128469_("HiddenEffect"));
        }
        return new MobEffectInstance(effect, duration, Math.max(amplifier, 0), ambient, visible, showIcon, hidden);
    }

    @Override
    public int compareTo(MobEffectInstance other) {
        // Orders by ambient, then visibility, then the effect's m_19484_ value. Minecraft compares
        // ambient and then, in most cases, duration before the effect, and never compares
        // visibility.
        int c = Boolean.compare(this.ambient, other.ambient);
        if (c == 0) {
            c = Boolean.compare(this.visible, other.visible);
        }
        return c != 0 ? c : Integer.compare(this.effect.m_19484_(), other.effect.m_19484_());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MobEffectInstance other)) {
            return false;
        }
        return this.duration == other.duration && this.amplifier == other.amplifier && this.ambient == other.ambient && this.effect.equals(other.effect);
    }

    @Override
    public int hashCode() {
        int i = this.effect.hashCode();
        i = 31 * i + this.duration;
        i = 31 * i + this.amplifier;
        return 31 * i + (this.ambient ? 1 : 0);
    }

    @Override
    public String toString() {
        // Minecraft's text also ends with ", Particles: false" when particles are hidden and ",
        // Show Icon: false" when the icon is hidden. This stub leaves both out.
        return this.amplifier > 0 ? this.m_19576_() + " x " + (this.amplifier + 1) + ", Duration: " + this.duration
            : this.m_19576_() + ", Duration: " + this.duration;
    }
}
