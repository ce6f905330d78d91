// Stand-in for Forge 40: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraftforge.registries;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

/**
 * Only these nine registries exist here; Forge's class also declares fluids, menus, recipe
 * serializers and others.
 */
public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = RegistryManager.forge("block");
    public static final IForgeRegistry<Item> ITEMS = RegistryManager.forge("item");
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = RegistryManager.forge("mob_effect");
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = RegistryManager.forge("sound_event");
    public static final IForgeRegistry<Potion> POTIONS = RegistryManager.forge("potion");
    public static final IForgeRegistry<EntityType<?>> ENTITIES = RegistryManager.forge("entity_type");
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITIES = RegistryManager.forge("block_entity_type");
    public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES = RegistryManager.forge("particle_type");
    public static final IForgeRegistry<Attribute> ATTRIBUTES = RegistryManager.forge("attribute");
}
