// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.storage.loot.functions.LootItemFunctionType;
import net.minecraft.world.level.storage.loot.predicates.LootItemConditionType;

public class Registry<T> implements Iterable<T> {
    public static final ResourceLocation ROOT_REGISTRY_NAME = new ResourceLocation("root");
    public static final ResourceLocation f_122895_ = ROOT_REGISTRY_NAME;
    private static final Map<ResourceLocation, Registry<?>> ROOT = new LinkedHashMap<>();

    public static final ResourceKey<Registry<SoundEvent>> f_122898_ = ResourceKey.m_135788_(new ResourceLocation("sound_event"));
    public static final ResourceKey<Registry<Fluid>> f_122899_ = ResourceKey.m_135788_(new ResourceLocation("fluid"));
    public static final ResourceKey<Registry<MobEffect>> f_122900_ = ResourceKey.m_135788_(new ResourceLocation("mob_effect"));
    public static final ResourceKey<Registry<Block>> f_122901_ = ResourceKey.m_135788_(new ResourceLocation("block"));
    public static final ResourceKey<Registry<Enchantment>> f_122902_ = ResourceKey.m_135788_(new ResourceLocation("enchantment"));
    public static final ResourceKey<Registry<EntityType<?>>> f_122903_ = ResourceKey.m_135788_(new ResourceLocation("entity_type"));
    public static final ResourceKey<Registry<Item>> f_122904_ = ResourceKey.m_135788_(new ResourceLocation("item"));
    public static final ResourceKey<Registry<Potion>> f_122905_ = ResourceKey.m_135788_(new ResourceLocation("potion"));
    public static final ResourceKey<Registry<ParticleType<?>>> f_122906_ = ResourceKey.m_135788_(new ResourceLocation("particle_type"));
    public static final ResourceKey<Registry<BlockEntityType<?>>> f_122907_ = ResourceKey.m_135788_(new ResourceLocation("block_entity_type"));
    public static final ResourceKey<Registry<LootItemFunctionType>> f_122816_ = ResourceKey.m_135788_(new ResourceLocation("loot_function_type"));
    public static final ResourceKey<Registry<LootItemConditionType>> f_122817_ = ResourceKey.m_135788_(new ResourceLocation("loot_condition_type"));
    public static final ResourceKey<Registry<DimensionType>> f_122818_ = ResourceKey.m_135788_(new ResourceLocation("dimension_type"));
    public static final ResourceKey<Registry<Level>> f_122819_ = ResourceKey.m_135788_(new ResourceLocation("dimension"));

    public static final ResourceKey<Registry<SoundEvent>> SOUND_EVENT_REGISTRY = f_122898_;
    public static final ResourceKey<Registry<Fluid>> FLUID_REGISTRY = f_122899_;
    public static final ResourceKey<Registry<MobEffect>> MOB_EFFECT_REGISTRY = f_122900_;
    public static final ResourceKey<Registry<Block>> BLOCK_REGISTRY = f_122901_;
    public static final ResourceKey<Registry<Enchantment>> ENCHANTMENT_REGISTRY = f_122902_;
    public static final ResourceKey<Registry<EntityType<?>>> ENTITY_TYPE_REGISTRY = f_122903_;
    public static final ResourceKey<Registry<Item>> ITEM_REGISTRY = f_122904_;
    public static final ResourceKey<Registry<Potion>> POTION_REGISTRY = f_122905_;
    public static final ResourceKey<Registry<ParticleType<?>>> PARTICLE_TYPE_REGISTRY = f_122906_;
    public static final ResourceKey<Registry<BlockEntityType<?>>> BLOCK_ENTITY_TYPE_REGISTRY = f_122907_;
    public static final ResourceKey<Registry<LootItemFunctionType>> LOOT_FUNCTION_REGISTRY = f_122816_;
    public static final ResourceKey<Registry<LootItemConditionType>> LOOT_ITEM_REGISTRY = f_122817_;
    public static final ResourceKey<Registry<DimensionType>> DIMENSION_TYPE_REGISTRY = f_122818_;
    public static final ResourceKey<Registry<Level>> DIMENSION_REGISTRY = f_122819_;

    public static final Registry<SoundEvent> f_122821_ = new Registry<>(f_122898_);
    public static final Registry<Fluid> f_122822_ = new Registry<>(f_122899_);
    public static final Registry<MobEffect> f_122823_ = new Registry<>(f_122900_);
    public static final Registry<Block> f_122824_ = new Registry<>(f_122901_);
    public static final Registry<Enchantment> f_122825_ = new Registry<>(f_122902_);
    public static final Registry<EntityType<?>> f_122826_ = new Registry<>(f_122903_);
    public static final Registry<Item> f_122827_ = new Registry<>(f_122904_);
    public static final Registry<Potion> f_122828_ = new Registry<>(f_122905_);
    public static final Registry<ParticleType<?>> f_122829_ = new Registry<>(f_122906_);
    public static final Registry<BlockEntityType<?>> f_122830_ = new Registry<>(f_122907_);

    public static final Registry<SoundEvent> SOUND_EVENT = f_122821_;
    public static final Registry<Fluid> FLUID = f_122822_;
    public static final Registry<MobEffect> MOB_EFFECT = f_122823_;
    public static final Registry<Block> BLOCK = f_122824_;
    public static final Registry<Enchantment> ENCHANTMENT = f_122825_;
    public static final Registry<EntityType<?>> ENTITY_TYPE = f_122826_;
    public static final Registry<Item> ITEM = f_122827_;
    public static final Registry<Potion> POTION = f_122828_;
    public static final Registry<ParticleType<?>> PARTICLE_TYPE = f_122829_;
    public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = f_122830_;
    public static final Registry<LootItemFunctionType> f_122876_ = new Registry<>(f_122816_);
    public static final Registry<LootItemConditionType> f_122877_ = new Registry<>(f_122817_);
    public static final Registry<LootItemFunctionType> LOOT_FUNCTION_TYPE = f_122876_;
    public static final Registry<LootItemConditionType> LOOT_CONDITION_TYPE = f_122877_;
    /**
     * The game keeps no static dimension type registry and reads dimension types from a
     * RegistryAccess. Here this static registry sits in the root map, so RegistryAccess finds it
     * by name like any other.
     */
    public static final Registry<DimensionType> DIMENSION_TYPE = new Registry<>(f_122818_);

    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, T> byLocation = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new IdentityHashMap<>();
    private final List<T> byId = new ArrayList<>();
    private final Map<T, Integer> toId = new IdentityHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
        ROOT.put(key.m_135782_(), this);
    }

    public static void bootstrap() {
        java.util.Objects.requireNonNull(net.minecraft.world.item.Items.f_41852_);
        java.util.Objects.requireNonNull(net.minecraft.world.item.alchemy.Potions.f_43598_);
        java.util.Objects.requireNonNull(net.minecraft.world.item.enchantment.Enchantments.SHARPNESS);
        java.util.Objects.requireNonNull(net.minecraft.core.particles.ParticleTypes.f_123744_);
        java.util.Objects.requireNonNull(net.minecraft.sounds.SoundEvents.f_11760_);
        net.minecraft.world.entity.EntityType.registerCreatures();
    }

    public static Registry<?> byName(ResourceLocation name) {
        return ROOT.get(name);
    }

    @SuppressWarnings("unchecked")
    public static <T> Registry<T> byKey(ResourceKey<? extends Registry<T>> key) {
        return (Registry<T>) ROOT.get(key.m_135782_());
    }

    public static <V, T extends V> T m_122965_(Registry<V> registry, ResourceLocation name, T value) {
        return registry.register(name, value);
    }

    public synchronized <V extends T> V register(ResourceLocation name, V value) {
        if (value == null) throw new NullPointerException("Registering null under " + name + " in " + key.m_135782_());
        T old = byLocation.get(name);
        if (old != null) {
            byValue.remove(old);
            int index = toId.remove(old);
            byId.set(index, value);
            toId.put(value, index);
        } else {
            toId.put(value, byId.size());
            byId.add(value);
        }
        byLocation.put(name, value);
        byValue.put(value, name);
        return value;
    }

    public ResourceKey<? extends Registry<T>> m_123023_() {
        return key;
    }

    /**
     * An unregistered value gives null here in every registry. The game's defaulted registries,
     * such as ITEM, answer with their default entry's name instead.
     */
    public ResourceLocation m_7981_(T value) {
        return byValue.get(value);
    }

    /**
     * An unregistered value gives -1 here in every registry. The game's defaulted registries give
     * their default entry's id.
     */
    public int m_7447_(T value) {
        Integer id = toId.get(value);
        return id == null ? -1 : id;
    }

    /**
     * An id outside 0 to size()-1 gives null here. The game's defaulted registries return their
     * default entry.
     */
    public T m_7942_(int id) {
        return id >= 0 && id < byId.size() ? byId.get(id) : null;
    }

    /**
     * Unknown names give null here in every registry. The game's ITEM, BLOCK, FLUID, ENTITY_TYPE
     * and POTION are defaulted registries that return their default entry instead, for example air
     * for ITEM and BLOCK.
     */
    public T m_7745_(ResourceLocation name) {
        return name == null ? null : byLocation.get(name);
    }

    public T m_6246_(ResourceKey<T> key) {
        return key == null ? null : byLocation.get(key.m_135782_());
    }

    public T m_123013_(ResourceKey<T> key) {
        T value = m_6246_(key);
        if (value == null) throw new IllegalStateException("Missing key in " + this.key + ": " + key);
        return value;
    }

    public boolean m_7804_(ResourceLocation name) {
        return byLocation.containsKey(name);
    }

    public Set<ResourceLocation> m_6566_() {
        return Collections.unmodifiableSet(byLocation.keySet());
    }

    public int size() {
        return byId.size();
    }

    public Stream<T> m_123024_() {
        return new ArrayList<>(byId).stream();
    }

    @Override
    public Iterator<T> iterator() {
        return Collections.unmodifiableList(new ArrayList<>(byId)).iterator();
    }

    @Override
    public String toString() {
        return "Registry[" + key.m_135782_() + "]";
    }
}
