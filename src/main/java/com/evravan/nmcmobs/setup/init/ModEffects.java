/*
 * Registers the mod's mob effects in a deferred register under the nmcmobs namespace and exposes
 * each one as a RegistryObject. ALL_EFFECTS collects every entry in that register into one list
 * the first time it is asked for. Most effects are built with a constructor taking 0. The three
 * Yohoho entries share one class and differ by a second argument, and the last three use other
 * constructors.
 */
package com.evravan.nmcmobs.setup.init;

import com.evravan.nmcmobs.effects.AOEEffect;
import com.evravan.nmcmobs.effects.AOEElectricEffect;
import com.evravan.nmcmobs.effects.BleedingEffect;
import com.evravan.nmcmobs.effects.CatLoverEffect;
import com.evravan.nmcmobs.effects.ImmobilityEffect;
import com.evravan.nmcmobs.effects.InkBlindnessEffect;
import com.evravan.nmcmobs.effects.LaserReflectEffect;
import com.evravan.nmcmobs.effects.PishedAsAFartEffect;
import com.evravan.nmcmobs.effects.RotOfMoldEffect;
import com.evravan.nmcmobs.effects.WhatsThatSmellEffect;
import com.evravan.nmcmobs.effects.YohohoEffect;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.common.util.Lazy;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEffects {

	/**
	 * REPLACE_KEY uses the nightmarecraft namespace, not the nmcmobs namespace that EFFECTS
	 * registers under, so it names no entry in this register.
	 */
	public static final String REPLACE_KEY = "nightmarecraft:replace";
	public static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "nmcmobs");

	/**
	 * Lazy defers the stream until the first get(). This matters because the entries below are
	 * added after this field is set up, and their values exist only after registration. The first
	 * call must therefore come after the effect registry event, and since the list is then cached,
	 * that call fixes its contents.
	 */
	public static final Lazy<List<MobEffect>> ALL_EFFECTS = Lazy.of(() -> EFFECTS.getEntries().stream().map(RegistryObject::get).collect(Collectors.toList()));

	public static final RegistryObject<InkBlindnessEffect> INK_BLINDNESS = EFFECTS.register("ink_blindness", () -> new InkBlindnessEffect(0));
	public static final RegistryObject<AOEEffect> AOE_BLAST = EFFECTS.register("aoe_blast", () -> new AOEEffect(0));
	public static final RegistryObject<ImmobilityEffect> IMMOBILITY = EFFECTS.register("immobility", () -> new ImmobilityEffect(0));
	public static final RegistryObject<AOEElectricEffect> AOE_ELECTRIC = EFFECTS.register("aoe_electric", () -> new AOEElectricEffect(0));
	public static final RegistryObject<BleedingEffect> BLEEDING = EFFECTS.register("bleeding", () -> new BleedingEffect(0));
	/**
	 * The three Yohoho effects are one class told apart by the second constructor argument, 1, 2
	 * or 3, each under its own registry name.
	 */
	public static final RegistryObject<YohohoEffect> YOHOHO_1 = EFFECTS.register("yohoho_1", () -> new YohohoEffect(0, 1));
	public static final RegistryObject<YohohoEffect> YOHOHO_2 = EFFECTS.register("yohoho_2", () -> new YohohoEffect(0, 2));
	public static final RegistryObject<YohohoEffect> YOHOHO_3 = EFFECTS.register("yohoho_3", () -> new YohohoEffect(0, 3));
	public static final RegistryObject<CatLoverEffect> CAT_LOVER = EFFECTS.register("cat_lover", () -> new CatLoverEffect(0));
	public static final RegistryObject<LaserReflectEffect> LASER_REFLECTION = EFFECTS.register("laser_reflection", () -> new LaserReflectEffect(0));
	/**
	 * WhatsThatSmellEffect and PishedAsAFartEffect are built with no-argument constructors, unlike
	 * the entries above that pass 0.
	 */
	public static final RegistryObject<WhatsThatSmellEffect> WHATS_THAT_SMELL = EFFECTS.register("whats_that_smell", WhatsThatSmellEffect::new);
	public static final RegistryObject<PishedAsAFartEffect> PISHED_AS_A_FART = EFFECTS.register("pished_as_a_fart", PishedAsAFartEffect::new);
	/**
	 * ROT_OF_MOLD is the only entry here that passes a MobEffectCategory itself, HARMFUL, together
	 * with 0x7bab52.
	 */
	public static final RegistryObject<RotOfMoldEffect> ROT_OF_MOLD = EFFECTS.register("rot_of_mold", () -> new RotOfMoldEffect(MobEffectCategory.HARMFUL, 0x7bab52));

}
