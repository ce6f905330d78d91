/*
 * Registers eleven simple particle types in a deferred register under the nmcmobs namespace; the
 * fields act as handles for spawning these particles once registration has run.
 */
package com.evravan.nmcmobs.setup.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModParticleTypes {

	public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "nmcmobs");

	/**
	 * The boolean goes to the SimpleParticleType constructor: AOEBLAST and BUTTERFLY get false,
	 * and the other nine get true.
	 */
	public static final RegistryObject<SimpleParticleType> AOEBLAST = PARTICLE_TYPES.register("aoeblast", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> BIGLASER = PARTICLE_TYPES.register("biglaser", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> BUTTERFLY = PARTICLE_TYPES.register("butterfly", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> DRAGON = PARTICLE_TYPES.register("dragon", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> FAIRY = PARTICLE_TYPES.register("fairy", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> ICE_DRAGON_BREATH = PARTICLE_TYPES.register("ice_dragon_breath", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> LASER = PARTICLE_TYPES.register("laser", () -> new SimpleParticleType(true));
	/**
	 * The four phoenix fields register as flame1 to flame4, not under their field names, so
	 * anything that finds them by name must use the flame names; PHOENIX_2, for example, is
	 * nmcmobs:flame2.
	 */
	public static final RegistryObject<SimpleParticleType> PHOENIX_1 = PARTICLE_TYPES.register("flame1", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> PHOENIX_2 = PARTICLE_TYPES.register("flame2", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> PHOENIX_3 = PARTICLE_TYPES.register("flame3", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> PHOENIX_4 = PARTICLE_TYPES.register("flame4", () -> new SimpleParticleType(true));

}
