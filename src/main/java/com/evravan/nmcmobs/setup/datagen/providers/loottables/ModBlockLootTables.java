/*
 * Generates block loot tables for the mod's data generator. addTables registers a table for each
 * listed block, mostly through m_124288_, and builds the sandworm head's table from a block-state
 * property match. getKnownBlocks narrows the inherited block set to blocks registered under
 * "nmcmobs".
 */
package com.evravan.nmcmobs.setup.datagen.providers.loottables;

import com.evravan.nmcmobs.blocks.MobHeadPart;
import com.evravan.nmcmobs.blocks.MobHeadsBlock;
import com.evravan.nmcmobs.setup.init.ModBlocks;

import java.util.stream.Collectors;

import net.minecraft.data.loot.BlockLoot;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public class ModBlockLootTables extends BlockLoot {

    @Override
    protected void addTables() {
        m_124288_(ModBlocks.FIRE_DRAGON_HEAD.get());
        m_124288_(ModBlocks.FIRE_DRAGON_HEAD.get());
        m_124288_(ModBlocks.ICE_DRAGON_HEAD.get());
        // The sandworm head's table is built from m_124161_ with MobHeadsBlock.PART and
        // MobHeadPart.BOTTOM, which ties it to the block state whose part is BOTTOM.
        m_124165_(ModBlocks.SANDWORM_HEAD.get(), m_124161_(ModBlocks.SANDWORM_HEAD.get(), MobHeadsBlock.PART, MobHeadPart.BOTTOM));
        m_124288_(ModBlocks.SHARK_LASER_HEAD.get());
        m_124288_(ModBlocks.SKELETON_CYCLOPS_HEAD_BLUE.get());
        m_124288_(ModBlocks.SKELETON_CYCLOPS_HEAD_RED.get());
        m_124288_(ModBlocks.THUNDER_DRAGON_HEAD.get());
        m_124288_(ModBlocks.ULTRA_FIRE_DRAGON_HEAD.get());
        m_124288_(ModBlocks.DRAGON_CAKE.get());
        m_124288_(ModBlocks.DRAGON_NEST.get());
        m_124288_(ModBlocks.DRAGON_STICK.get());
        m_124288_(ModBlocks.GRYPHON_CAKE.get());
        m_124288_(ModBlocks.GRYPHON_NEST.get());
        m_124288_(ModBlocks.GRYPHON_STICK.get());
        m_124288_(ModBlocks.FROZEN_COBWEB.get());
    }

    @Override
    protected Iterable<Block> getKnownBlocks() {
        // Keeps only blocks whose registry name's m_135827_() equals "nmcmobs", so vanilla blocks
        // and other mods' blocks stay out of this provider's known set.
        return ForgeRegistries.BLOCKS.getValues().stream().filter(b -> b.getRegistryName().m_135827_().equals("nmcmobs")).collect(Collectors.toList());
    }
}
