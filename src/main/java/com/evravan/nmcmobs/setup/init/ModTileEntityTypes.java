/*
 * Registers one block entity type for each of ten blocks from ModBlocks: the gryphon stick, the
 * dragon cake and the eight mob heads. Each supplier pairs a block entity constructor with its
 * block, which it reads through get() on the ModBlocks field when the supplier runs. These
 * suppliers therefore depend on the blocks being registered first, and Forge runs block
 * registration before block entity registration.
 */
package com.evravan.nmcmobs.setup.init;

import com.evravan.nmcmobs.blockentities.DragonCakeTileEntity;
import com.evravan.nmcmobs.blockentities.FireDragonHeadTileEntity;
import com.evravan.nmcmobs.blockentities.GryphonStickTileEntity;
import com.evravan.nmcmobs.blockentities.IceDragonHeadTileEntity;
import com.evravan.nmcmobs.blockentities.SandwormHeadTileEntity;
import com.evravan.nmcmobs.blockentities.SharkLaserHeadTileEntity;
import com.evravan.nmcmobs.blockentities.SkeletonCyclopsHeadTileEntityBlue;
import com.evravan.nmcmobs.blockentities.SkeletonCyclopsHeadTileEntityRed;
import com.evravan.nmcmobs.blockentities.ThunderDragonHeadTileEntity;
import com.evravan.nmcmobs.blockentities.UltraFireDragonHeadTileEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModTileEntityTypes {

	/**
	 * Register for block entity types under nmcmobs; it must be attached to the mod event bus for
	 * these types to exist.
	 */
	public static final DeferredRegister<BlockEntityType<?>> TILE_ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITIES, "nmcmobs");

	/**
	 * The gryphon stick gets a block entity type even though ModBlocks gives it no item, because
	 * the type is tied to the block alone.
	 */
	public static final RegistryObject<BlockEntityType<GryphonStickTileEntity>> GRYPHON_STICK = TILE_ENTITY_TYPES.register("gryphon_stick", () -> BlockEntityType.Builder.m_155273_(GryphonStickTileEntity::new, ModBlocks.GRYPHON_STICK.get()).m_58966_(null));
	public static final RegistryObject<BlockEntityType<DragonCakeTileEntity>> DRAGON_CAKE = TILE_ENTITY_TYPES.register("dragon_cake", () -> BlockEntityType.Builder.m_155273_(DragonCakeTileEntity::new, ModBlocks.DRAGON_CAKE.get()).m_58966_(null));
	public static final RegistryObject<BlockEntityType<FireDragonHeadTileEntity>> FIRE_DRAGON_HEAD = TILE_ENTITY_TYPES.register("fire_dragon_head", () -> BlockEntityType.Builder.m_155273_(FireDragonHeadTileEntity::new, ModBlocks.FIRE_DRAGON_HEAD.get()).m_58966_(null));
	public static final RegistryObject<BlockEntityType<IceDragonHeadTileEntity>> ICE_DRAGON_HEAD = TILE_ENTITY_TYPES.register("ice_dragon_head", () -> BlockEntityType.Builder.m_155273_(IceDragonHeadTileEntity::new, ModBlocks.ICE_DRAGON_HEAD.get()).m_58966_(null));
	public static final RegistryObject<BlockEntityType<SandwormHeadTileEntity>> SANDWORM_HEAD = TILE_ENTITY_TYPES.register("sandworm_head", () -> BlockEntityType.Builder.m_155273_(SandwormHeadTileEntity::new, ModBlocks.SANDWORM_HEAD.get()).m_58966_(null));
	/**
	 * The two cyclops types register as skeleton_cyclop_head_blue and skeleton_cyclop_head_red,
	 * while their blocks are named skeleton_cyclops_head_blue and skeleton_cyclops_head_red, so
	 * anything that looks these types up by name must use the spelling without the s.
	 */
	public static final RegistryObject<BlockEntityType<SkeletonCyclopsHeadTileEntityBlue>> SKELETON_CYCLOPS_HEAD_BLUE = TILE_ENTITY_TYPES.register("skeleton_cyclop_head_blue", () -> BlockEntityType.Builder.m_155273_(SkeletonCyclopsHeadTileEntityBlue::new, ModBlocks.SKELETON_CYCLOPS_HEAD_BLUE.get()).m_58966_(null));
	public static final RegistryObject<BlockEntityType<SkeletonCyclopsHeadTileEntityRed>> SKELETON_CYCLOPS_HEAD_RED = TILE_ENTITY_TYPES.register("skeleton_cyclop_head_red", () -> BlockEntityType.Builder.m_155273_(SkeletonCyclopsHeadTileEntityRed::new, ModBlocks.SKELETON_CYCLOPS_HEAD_RED.get()).m_58966_(null));
	public static final RegistryObject<BlockEntityType<SharkLaserHeadTileEntity>> SHARK_LASER_HEAD = TILE_ENTITY_TYPES.register("shark_laser_head", () -> BlockEntityType.Builder.m_155273_(SharkLaserHeadTileEntity::new, ModBlocks.SHARK_LASER_HEAD.get()).m_58966_(null));
	public static final RegistryObject<BlockEntityType<ThunderDragonHeadTileEntity>> THUNDER_DRAGON_HEAD = TILE_ENTITY_TYPES.register("thunder_dragon_head", () -> BlockEntityType.Builder.m_155273_(ThunderDragonHeadTileEntity::new, ModBlocks.THUNDER_DRAGON_HEAD.get()).m_58966_(null));
	/**
	 * Each head type is built with exactly one block, so a type fits only that block; adding a
	 * head means adding a block in ModBlocks and a matching line here.
	 */
	public static final RegistryObject<BlockEntityType<UltraFireDragonHeadTileEntity>> ULTRA_FIRE_DRAGON_HEAD = TILE_ENTITY_TYPES.register("ultra_fire_dragon_head", () -> BlockEntityType.Builder.m_155273_(UltraFireDragonHeadTileEntity::new, ModBlocks.ULTRA_FIRE_DRAGON_HEAD.get()).m_58966_(null));

}
