/*
 * Checks what mod loading leaves once the server has started: the mod instance, how many entries
 * each Forge registry holds under "nmcmobs", one item, the message count of the main channel,
 * default attributes, and whether each of the mod's entity types can be built in the level. All
 * counts are fixed numbers, so adding or removing a registration means updating them here.
 */
package com.evravan.nmcmobs.setup;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.evravan.nmcmobs.NMCMobs;
import com.evravan.nmcmobs.setup.init.ModEntityTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.server.dedicated.StandInServer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.fml.loading.StandInLoader;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class LoadingTest {
    @BeforeAll
    static void boot() {
        StandInServer.start();
    }

    /**
     * Counts keys whose m_135827_ equals "nmcmobs"; entries from other namespaces are ignored.
     */
    private static long own(IForgeRegistry<?> registry) {
        return registry.getKeys().stream().filter(k -> k.m_135827_().equals("nmcmobs")).count();
    }

    @Test
    void registriesAreFilled() {
        assertInstanceOf(NMCMobs.class, StandInLoader.getModInstance());
        assertEquals(15, own(ForgeRegistries.BLOCKS));
        assertEquals(107, own(ForgeRegistries.ENTITIES));
        assertEquals(10, own(ForgeRegistries.BLOCK_ENTITIES));
        assertEquals(13, own(ForgeRegistries.MOB_EFFECTS));
        assertEquals(11, own(ForgeRegistries.PARTICLE_TYPES));
        assertEquals(250, own(ForgeRegistries.SOUND_EVENTS));
        assertNotNull(ForgeRegistries.ITEMS.getValue(new ResourceLocation("nmcmobs", "butterfly_net")));
        // The channel nmcmobs:main must hold exactly nine message types.
        assertEquals(9, NetworkRegistry.findChannel(new ResourceLocation("nmcmobs", "main")).messageCount());
    }

    @Test
    void attributesForEveryLivingType() {
        // Of the 107 nmcmobs entity types counted above, 102 must pass DefaultAttributes.m_22301_,
        // so five do not.
        long living = ForgeRegistries.ENTITIES.getValues().stream()
                .filter(t -> ForgeRegistries.ENTITIES.getKey(t).m_135827_().equals("nmcmobs") && DefaultAttributes.m_22301_(t)).count();
        assertEquals(102, living);
        assertEquals(70.0, attribute(ModEntityTypes.CORRUPTED_DOG_SKELETON_ENTITY.get()));
        assertEquals(180.0, attribute(ModEntityTypes.CORRUPTED_TALL_SKELETON_ENTITY.get()));
    }

    @SuppressWarnings("unchecked")
    @Test
    void everyEntityTypeCanBeCreated() {
        // Each type is built with m_20615_. A null result fails, with the type's key as the
        // message, and the entity's m_6095_ must return the same type.
        for (EntityType<?> type : ForgeRegistries.ENTITIES.getValues()) {
            if (ForgeRegistries.ENTITIES.getKey(type).m_135827_().equals("nmcmobs")) {
                Entity entity = type.m_20615_(StandInServer.level());
                assertNotNull(entity, ForgeRegistries.ENTITIES.getKey(type).toString());
                assertEquals(type, entity.m_6095_());
            }
        }
    }

    private static double attribute(EntityType<?> type) {
        // Reads attribute f_22276_ from the type's default attribute set, as used by the two value
        // checks above.
        return DefaultAttributes.get(type).m_22245_(Attributes.f_22276_);
    }
}
