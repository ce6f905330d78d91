/*
 * Represents a jar holding captured butterflies. It keeps the count and one butterfly's size and
 * colour values in the stack's CompoundTag, under the keys declared at the top of the class.
 * create builds a jar with zeroed entries, addButterfly records a butterfly until the count
 * reaches CAPACITY, and the tooltip reads the count back. Using the jar on a block spawns a
 * butterfly entity at the clicked spot, copies the stored size and colours onto it, and gives the
 * player an empty jar.
 */
package com.evravan.nmcmobs.items;

import com.evravan.nmcmobs.entities.passive.ButterFlyEntity;
import com.evravan.nmcmobs.setup.init.ModEntityTypes;
import com.evravan.nmcmobs.setup.init.ModItems;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ButterflyJar extends Item {
	public static String AMOUNT_TAG = "amount";
	public static String RED_TAG = "red";
	public static String BLUE_TAG = "blue";
	public static String GREEN_TAG = "green";
	public static String SIZE_TAG = "size";
	/**
	 * With CAPACITY 1, a jar with a count of 0 accepts one butterfly and is full after that, so a
	 * second addButterfly on the same stack returns false.
	 */
	public static int CAPACITY = 1;

	public ButterflyJar(Properties props) {
		super(props);
	}

	/**
	 * Every key gets a zero entry, so a fresh jar has a value under each key that the spawn code
	 * later reads.
	 */
	public static ItemStack create() {
		ItemStack stack = new ItemStack(ModItems.JAR_WITH_BUTTERFLY.get());
		CompoundTag tag = new CompoundTag();
		tag.m_128405_(AMOUNT_TAG, 0);
		tag.m_128405_(RED_TAG, 0);
		tag.m_128405_(BLUE_TAG, 0);
		tag.m_128405_(GREEN_TAG, 0);
		tag.m_128350_(SIZE_TAG, 0.0F);
		stack.m_41751_(tag);
		return stack;
	}

	/**
	 * Compares the stored count with CAPACITY, so a count of 1 already gives true.
	 */
	public static boolean isFilled(ItemStack stack) {
		return stack.m_41783_().m_128451_(AMOUNT_TAG) >= CAPACITY;
	}

	/**
	 * Returns false for a stack of another item or for a full jar. Otherwise it increments the
	 * count and overwrites the size and colours with this butterfly's values, so only the latest
	 * butterfly's look is kept.
	 */
	public static boolean addButterfly(ItemStack stack, ButterFlyEntity butterfly) {
		if (!(stack.m_41720_() instanceof ButterflyJar))
			return false;
		if (isFilled(stack))
			return false;

		CompoundTag tag = stack.m_41783_();
		int current = getButterflyCount(stack);
		tag.m_128405_(AMOUNT_TAG, current + 1);
		tag.m_128350_(SIZE_TAG, butterfly.getSize());
		tag.m_128350_(RED_TAG, butterfly.getRed());
		tag.m_128350_(BLUE_TAG, butterfly.getBlue());
		tag.m_128350_(GREEN_TAG, butterfly.getGreen());
		stack.m_41751_(tag);

		return true;
	}

	/**
	 * Gives 0 for a stack without a tag, so the tooltip still works on untagged jars.
	 */
	public static int getButterflyCount(ItemStack stack) {
		return stack.m_41782_() ? stack.m_41783_().m_128451_(AMOUNT_TAG) : 0;
	}

	@Override
	public void m_7373_(ItemStack stack, Level world, List<Component> tooltip, TooltipFlag flags) {
		int amount = getButterflyCount(stack);

		// Only a count of exactly one is singular: 0 shows "0 butterflies" and 1 shows "1
		// butterfly".
		tooltip.add(new TextComponent(amount + (amount == 1 ? " butterfly" : " butterflies")));
	}

	@Override
	public void m_6787_(CreativeModeTab group, NonNullList<ItemStack> items) {
		// Adds a single creative-menu jar whose new tag holds only a count of 10, with no size or
		// colour keys.
		if (!m_41389_(group))
			return;

		ItemStack stack = new ItemStack(ModItems.JAR_WITH_BUTTERFLY.get());
		CompoundTag tag = new CompoundTag();
		tag.m_128405_(AMOUNT_TAG, 10);
		stack.m_41751_(tag);
		items.add(stack);
	}

	@Override
	public InteractionResult m_6225_(UseOnContext context) {
		Level world = context.m_43725_();
		// On the client the use reports success without spawning anything, so the entity is
		// created only on the server.
		if (!(world instanceof ServerLevel)) {
			return InteractionResult.SUCCESS;
		} else {
			ItemStack itemstack = context.m_43722_();
			BlockPos blockpos = context.m_8083_();
			Direction direction = context.m_43719_();
			BlockState blockstate = world.m_8055_(blockpos);
			BlockPos blockpos1;
			// spawn inside the clicked block if it has no collision, otherwise on the clicked face
			if (blockstate.m_60812_(world, blockpos).m_83281_()) {
				blockpos1 = blockpos;
			} else {
				blockpos1 = blockpos.m_142300_(direction);
			}

			EntityType<?> entitytype = ModEntityTypes.BUTTERFLY.get();
			// Spawns through the butterfly entity type with the spawn-egg spawn type, passing the
			// held stack and the player. A null result leaves the jar and inventory untouched.
			Entity new_butterfly = entitytype.m_20592_((ServerLevel) world, itemstack, context.m_43723_(), blockpos1,
					MobSpawnType.SPAWN_EGG, true, true);
			if (new_butterfly != null) {
				// One jar is taken from the held stack and an empty jar is handed to the player,
				// and then the new entity gets the stored size and colours.
				itemstack.m_41774_(1);
				ItemStack jar = new ItemStack(ModItems.EMPTY_JAR.get());
				context.m_43723_().m_36356_(jar);

				((ButterFlyEntity) new_butterfly).setSize(itemstack.m_41783_().m_128457_(SIZE_TAG));
				((ButterFlyEntity) new_butterfly).setVariance(itemstack.m_41783_().m_128457_(RED_TAG),
						itemstack.m_41783_().m_128457_(GREEN_TAG), itemstack.m_41783_().m_128457_(BLUE_TAG));
			}
			// The server side returns CONSUME whether or not the spawn produced an entity.
			return InteractionResult.CONSUME;
		}
	}
}
