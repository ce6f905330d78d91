// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.effect;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class MobEffect extends ForgeRegistryEntry<MobEffect> {
    private static final List<MobEffect> BY_ID = new ArrayList<>();
    private final Map<Attribute, AttributeModifier> attributeModifiers = new LinkedHashMap<>();
    private final MobEffectCategory category;
    private final int color;
    private String descriptionId;
    String vanillaName;

    protected MobEffect(MobEffectCategory category, int color) {
        this.category = category;
        this.color = color;
        BY_ID.add(this);
    }

    /**
     * Ids follow the order in which effects are constructed, starting at 1; Minecraft takes them
     * from its effect registry.
     */
    public static MobEffect m_19453_(int id) {
        return id >= 1 && id <= BY_ID.size() ? BY_ID.get(id - 1) : null;
    }

    public static int m_19459_(MobEffect effect) {
        return BY_ID.indexOf(effect) + 1;
    }

    public static MobEffect byName(ResourceLocation name) {
        for (MobEffect effect : BY_ID) {
            if (name.equals(effect.getRegistryName())
                || effect.getRegistryName() == null && "minecraft".equals(name.m_135827_()) && name.m_135815_().equals(effect.vanillaName)) {
                return effect;
            }
        }
        return null;
    }

    /**
     * Only five effects act here, and f_19601_ and f_19602_ heal or harm every entity alike;
     * Minecraft's method covers more effects and reverses those two on undead entities.
     */
    public void m_6742_(LivingEntity entity, int amplifier) {
        if (this == MobEffects.f_19605_) {
            if (entity.m_21223_() < entity.m_21233_()) {
                entity.m_5634_(1.0F);
            }
        } else if (this == MobEffects.f_19614_) {
            if (entity.m_21223_() > 1.0F) {
                entity.m_6469_(DamageSource.f_19319_, 1.0F);
            }
        } else if (this == MobEffects.f_19615_) {
            entity.m_6469_(DamageSource.f_19320_, 1.0F);
        } else if (this == MobEffects.f_19601_) {
            entity.m_5634_((float) Math.max(4 << amplifier, 0));
        } else if (this == MobEffects.f_19602_) {
            entity.m_6469_(DamageSource.f_19319_, (float) (6 << amplifier));
        }
    }

    public boolean m_6584_(int duration, int amplifier) {
        if (this == MobEffects.f_19605_) {
            int i = 50 >> amplifier;
            return i <= 0 || duration % i == 0;
        } else if (this == MobEffects.f_19614_) {
            int i = 25 >> amplifier;
            return i <= 0 || duration % i == 0;
        } else if (this == MobEffects.f_19615_) {
            int i = 40 >> amplifier;
            return i <= 0 || duration % i == 0;
        }
        return this.m_8093_() && duration >= 1;
    }

    public boolean m_8093_() {
        return this == MobEffects.f_19601_ || this == MobEffects.f_19602_;
    }

    protected String m_19478_() {
        if (this.descriptionId == null) {
            ResourceLocation name = this.getRegistryName();
            if (name != null) {
                this.descriptionId = "effect." + name.m_135827_() + "." + name.m_135815_();
            } else {
                return this.vanillaName == null ? "effect.unregistered" : "effect.minecraft." + this.vanillaName;
            }
        }
        return this.descriptionId;
    }

    public String m_19481_() {
        return this.m_19478_();
    }

    public int m_19484_() {
        return this.color;
    }

    public MobEffect m_19472_(Attribute attribute, String uuid, double amount, AttributeModifier.Operation operation) {
        this.attributeModifiers.put(attribute, new AttributeModifier(UUID.fromString(uuid), "effect", amount, operation));
        return this;
    }

    public void m_6386_(LivingEntity entity, AttributeMap attributes, int amplifier) {
        for (Map.Entry<Attribute, AttributeModifier> entry : this.attributeModifiers.entrySet()) {
            AttributeInstance instance = attributes.m_22146_(entry.getKey());
            if (instance != null) {
                instance.m_22120_(entry.getValue().m_22209_());
            }
        }
    }

    public void m_6385_(LivingEntity entity, AttributeMap attributes, int amplifier) {
        for (Map.Entry<Attribute, AttributeModifier> entry : this.attributeModifiers.entrySet()) {
            AttributeInstance instance = attributes.m_22146_(entry.getKey());
            if (instance != null) {
                AttributeModifier template = entry.getValue();
                instance.m_22120_(template.m_22209_());
                instance.m_22125_(new AttributeModifier(template.m_22209_(), this.m_19481_() + " " + amplifier,
                    this.m_7048_(amplifier, template), template.m_22217_()));
            }
        }
    }

    public double m_7048_(int amplifier, AttributeModifier modifier) {
        return modifier.m_22218_() * (double) (amplifier + 1);
    }

    public boolean m_19486_() {
        return this.category == MobEffectCategory.BENEFICIAL;
    }

    /**
     * Always returns an empty list here; Forge's version lists a milk bucket as the cure.
     */
    public List<ItemStack> getCurativeItems() {
        return new ArrayList<>();
    }

    @Override
    public String toString() {
        return this.getRegistryName() == null ? this.m_19478_() : this.getRegistryName().toString();
    }
}
