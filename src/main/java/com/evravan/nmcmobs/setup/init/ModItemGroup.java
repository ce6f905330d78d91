/*
 * Defines three creative mode tabs keyed nmcmobs.main, nmcmobs.hostile_eggs and
 * nmcmobs.neutral_eggs, each overriding m_6976_ to build a new ItemStack from a ModItems entry.
 * That get() runs only when the method is called, not when the tab is created, so the item must be
 * registered by then.
 */
package com.evravan.nmcmobs.setup.init;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

public class ModItemGroup {

	private ModItemGroup() {}

	public static final CreativeModeTab MAIN_TAB = new CreativeModeTab("nmcmobs.main") {
		@NotNull
		@Override
		public ItemStack m_6976_() {
			return new ItemStack(ModItems.DIRE_WEREWOLF_FANG.get());
		}
	};

	public static final CreativeModeTab HOSTILE_EGGS_TAB = new CreativeModeTab("nmcmobs.hostile_eggs") {
		@NotNull
		@Override
		public ItemStack m_6976_() {
			return new ItemStack(ModItems.MINOTAUR_SPAWN_EGG.get());
		}
	};

	public static final CreativeModeTab NEUTRAL_EGGS_TAB = new CreativeModeTab("nmcmobs.neutral_eggs") {
		@NotNull
		@Override
		public ItemStack m_6976_() {
			return new ItemStack(ModItems.UNICORN_SPAWN_EGG.get());
		}
	};

}
