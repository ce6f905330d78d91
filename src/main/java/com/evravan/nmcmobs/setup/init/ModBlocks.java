/*
 * Declares the mod's blocks in a deferred register under the nmcmobs namespace, so Forge creates
 * them during block registration and the static RegistryObject fields act as handles for fetching
 * them afterwards. Blocks added through register also get a BlockItem of the same name in
 * ModItems.ITEMS. Blocks added through registerNoItem, and the head blocks passed straight to
 * BLOCKS.register, get no item here. BLOCKS and ModItems.ITEMS must be attached to the mod event
 * bus for any of these suppliers to run.
 */
package com.evravan.nmcmobs.setup.init;

import com.evravan.nmcmobs.blocks.DragonCakeBlock;
import com.evravan.nmcmobs.blocks.FrozenWebBlock;
import com.evravan.nmcmobs.blocks.GryphonCakeBlock;
import com.evravan.nmcmobs.blocks.GryphonNestBlock;
import com.evravan.nmcmobs.blocks.GryphonStickBlock;
import com.evravan.nmcmobs.blocks.MobHeadsBlock;

import java.util.function.Supplier;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {

	/**
	 * The suppliers given to this register run during Forge's block registration, not when this
	 * class loads, so each RegistryObject below holds no block until then.
	 */
	public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "nmcmobs");

	public static final RegistryObject<GryphonCakeBlock> GRYPHON_CAKE = register("gryphon_cake", () -> new GryphonCakeBlock(Block.Properties.m_60939_(Material.f_76287_).m_60913_(1f, 1f).m_60955_().m_60918_(SoundType.f_56719_)));
	/**
	 * The gryphon stick uses registerNoItem, so this class gives it no BlockItem of its own.
	 */
	public static final RegistryObject<GryphonStickBlock> GRYPHON_STICK = registerNoItem("gryphon_stick", () -> new GryphonStickBlock(BlockBehaviour.Properties.m_60939_(Material.f_76320_).m_60913_(1f, 1f).m_60955_().m_60918_(SoundType.f_56736_)));
	public static final RegistryObject<GryphonNestBlock> GRYPHON_NEST = register("gryphon_nest", () -> new GryphonNestBlock(Block.Properties.m_60939_(Material.f_76299_).m_60913_(1f, 1f).m_60955_().m_60918_(SoundType.f_56740_)));
	/**
	 * The three dragon blocks chain only the two 1f arguments after their material, with none of
	 * the further calls that the three gryphon blocks above add.
	 */
	public static final RegistryObject<DragonCakeBlock> DRAGON_CAKE = register("dragon_cake", () -> new DragonCakeBlock(BlockBehaviour.Properties.m_60939_(Material.f_76287_).m_60913_(1f, 1f)));
	public static final RegistryObject<Block> DRAGON_STICK = register("dragon_stick", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76320_).m_60913_(1f, 1f)));
	public static final RegistryObject<Block> DRAGON_NEST = register("dragon_nest", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76299_).m_60913_(1f, 1f)));
	/**
	 * FrozenWebBlock is built with its no-argument constructor, so its settings come from that
	 * class rather than from this file; the field is typed as plain Block.
	 */
	public static final RegistryObject<Block> FROZEN_COBWEB = register("frozen_cobweb", FrozenWebBlock::new);

	/**
	 * The eight head blocks all use MobHeadsBlock::new and skip register, so no BlockItem is made
	 * for them here; each supplier still yields its own block instance, which ModTileEntityTypes
	 * pairs with its own block entity type.
	 */
	public static final RegistryObject<MobHeadsBlock> FIRE_DRAGON_HEAD = BLOCKS.register("fire_dragon_head", MobHeadsBlock::new);
	public static final RegistryObject<MobHeadsBlock> ICE_DRAGON_HEAD = BLOCKS.register("ice_dragon_head", MobHeadsBlock::new);
	public static final RegistryObject<MobHeadsBlock> SANDWORM_HEAD = BLOCKS.register("sandworm_head", MobHeadsBlock::new);
	public static final RegistryObject<MobHeadsBlock> SKELETON_CYCLOPS_HEAD_BLUE = BLOCKS.register("skeleton_cyclops_head_blue", MobHeadsBlock::new);
	public static final RegistryObject<MobHeadsBlock> SKELETON_CYCLOPS_HEAD_RED = BLOCKS.register("skeleton_cyclops_head_red", MobHeadsBlock::new);
	public static final RegistryObject<MobHeadsBlock> SHARK_LASER_HEAD = BLOCKS.register("shark_laser_head", MobHeadsBlock::new);
	public static final RegistryObject<MobHeadsBlock> THUNDER_DRAGON_HEAD = BLOCKS.register("thunder_dragon_head", MobHeadsBlock::new);
	public static final RegistryObject<MobHeadsBlock> ULTRA_FIRE_DRAGON_HEAD = BLOCKS.register("ultra_fire_dragon_head", MobHeadsBlock::new);

	/**
	 * Registers the block first so ret exists, then an item of the same name. ret.get() sits
	 * inside the item supplier so it runs only when the item is built, by which time the block is
	 * registered; called here, it would find no block yet. Example: register("dragon_cake", ...)
	 * yields block nmcmobs:dragon_cake and item nmcmobs:dragon_cake.
	 */
	private static <T extends Block> RegistryObject<T> register(String name, Supplier<T> block, Item.Properties itemProps) {
		RegistryObject<T> ret = registerNoItem(name, block);

		ModItems.ITEMS.register(name, () -> new BlockItem(ret.get(), itemProps));
		return ret;
	}

	private static <T extends Block> RegistryObject<T> register(String name, Supplier<T> block) {
		// ModItems.mainTab() runs at once, while the calling field initializer runs, so loading
		// this class also loads ModItems, and each block gets whatever that call returns at that
		// moment.
		return register(name, block, ModItems.mainTab());
	}

	/**
	 * Adds the block only; the gryphon stick calls it directly, and register calls it before
	 * adding the item.
	 */
	private static <T extends Block> RegistryObject<T> registerNoItem(String name, Supplier<T> block) {
		return BLOCKS.register(name, block);
	}

}
