/*
 * Wires the mod's shared (client and server) startup into two Forge event buses and supplies
 * attribute sets for every entity type it registers. init is the only entry point: it attaches the
 * two lifecycle handlers below to the mod bus and hooks effects, goal handlers, server start and
 * per-tick work onto the game bus. onCommonSetup later registers network messages and schedules
 * entity spawn setup, while onEntityAttributeCreation pairs each ModEntityTypes entry with the
 * attribute set built by that entity class. The file keeps no state of its own; the helpers it
 * calls into hold whatever state they need.
 */
package com.evravan.nmcmobs.setup;

import com.evravan.nmcmobs.effects.CustomEffect;
import com.evravan.nmcmobs.entities.attachment.AttachController;
import com.evravan.nmcmobs.entities.goals.killer_squid.SquidGrabGoal;
import com.evravan.nmcmobs.entities.hostile.AgentEntity;
import com.evravan.nmcmobs.entities.hostile.AngryHogEntity;
import com.evravan.nmcmobs.entities.hostile.BoarEntity;
import com.evravan.nmcmobs.entities.hostile.BrachiosaurusEntity;
import com.evravan.nmcmobs.entities.hostile.DemonGoatEntity;
import com.evravan.nmcmobs.entities.hostile.DesertSpiderEntity;
import com.evravan.nmcmobs.entities.hostile.DireWereWolfEntity;
import com.evravan.nmcmobs.entities.hostile.FrozenSpiderEntity;
import com.evravan.nmcmobs.entities.hostile.GarbageEntity;
import com.evravan.nmcmobs.entities.hostile.GiantSpiderEntity;
import com.evravan.nmcmobs.entities.hostile.KillerSquidEntity;
import com.evravan.nmcmobs.entities.hostile.KillerWhaleEntity;
import com.evravan.nmcmobs.entities.hostile.LaserSharkEntity;
import com.evravan.nmcmobs.entities.hostile.MikeEntity;
import com.evravan.nmcmobs.entities.hostile.MiniSpiderEntity;
import com.evravan.nmcmobs.entities.hostile.MinotaurEntity;
import com.evravan.nmcmobs.entities.hostile.PiranhaEntity;
import com.evravan.nmcmobs.entities.hostile.RhynosEntity;
import com.evravan.nmcmobs.entities.hostile.SabertoothTigerEntity;
import com.evravan.nmcmobs.entities.hostile.SharkEntity;
import com.evravan.nmcmobs.entities.hostile.SkeletonCyclopsEntity;
import com.evravan.nmcmobs.entities.hostile.SmallPiranhaEntity;
import com.evravan.nmcmobs.entities.hostile.TrexEntity;
import com.evravan.nmcmobs.entities.hostile.TriceratopsEntity;
import com.evravan.nmcmobs.entities.hostile.VampirePirateEntity;
import com.evravan.nmcmobs.entities.hostile.VelociraptorEntity;
import com.evravan.nmcmobs.entities.hostile.WereWolfEntity;
import com.evravan.nmcmobs.entities.hostile.crocodile.CrocodileEntity;
import com.evravan.nmcmobs.entities.hostile.dragon.firedragon.FireDragonEntity;
import com.evravan.nmcmobs.entities.hostile.dragon.icedragon.IceDragonEntity;
import com.evravan.nmcmobs.entities.hostile.dragon.thunderdragon.ThunderDragonEntity;
import com.evravan.nmcmobs.entities.hostile.dragon.ultrafiredragon.UltraFireDragonEntity;
import com.evravan.nmcmobs.entities.hostile.enderman.EnderManT1Entity;
import com.evravan.nmcmobs.entities.hostile.enderman.EnderManT2Entity;
import com.evravan.nmcmobs.entities.hostile.giant.GiantEntity;
import com.evravan.nmcmobs.entities.hostile.giant.PulsarEntity;
import com.evravan.nmcmobs.entities.hostile.knights.DarkKnightsEntity;
import com.evravan.nmcmobs.entities.hostile.knights.DeathKnightsEntity;
import com.evravan.nmcmobs.entities.hostile.pirateskeletons.CapePirateSkeletonEntity;
import com.evravan.nmcmobs.entities.hostile.pirateskeletons.CaptainPirateSkeletonEntity;
import com.evravan.nmcmobs.entities.hostile.pirateskeletons.SmallPirateSkeletonEntity;
import com.evravan.nmcmobs.entities.hostile.pirateskeletons.TentaclePirateSkeletonEntity;
import com.evravan.nmcmobs.entities.hostile.raiders.ChieftanEntity;
import com.evravan.nmcmobs.entities.hostile.raiders.UnderlingBaseEntity;
import com.evravan.nmcmobs.entities.hostile.skeletons.BaseDogSkeletonEntity;
import com.evravan.nmcmobs.entities.hostile.skeletons.BaseFourArmsSkeletonEntity;
import com.evravan.nmcmobs.entities.hostile.skeletons.BaseTallSkeletonEntity;
import com.evravan.nmcmobs.entities.hostile.worm.WormBodyEntity;
import com.evravan.nmcmobs.entities.hostile.worm.WormEntity;
import com.evravan.nmcmobs.entities.hostile.yeti.YetiEntity;
import com.evravan.nmcmobs.entities.passive.BabySealEntity;
import com.evravan.nmcmobs.entities.passive.BearCubEntity;
import com.evravan.nmcmobs.entities.passive.BearEntity;
import com.evravan.nmcmobs.entities.passive.BlueWhaleEntity;
import com.evravan.nmcmobs.entities.passive.ButterFlyEntity;
import com.evravan.nmcmobs.entities.passive.CentaurEntity;
import com.evravan.nmcmobs.entities.passive.DoeEntity;
import com.evravan.nmcmobs.entities.passive.FairyEntity;
import com.evravan.nmcmobs.entities.passive.FawnEntity;
import com.evravan.nmcmobs.entities.passive.KittenEntity;
import com.evravan.nmcmobs.entities.passive.KoifishEntity;
import com.evravan.nmcmobs.entities.passive.LeprechaunEntity;
import com.evravan.nmcmobs.entities.passive.PegasusEntity;
import com.evravan.nmcmobs.entities.passive.PhoenixEntity;
import com.evravan.nmcmobs.entities.passive.SeagullEntity;
import com.evravan.nmcmobs.entities.passive.StagEntity;
import com.evravan.nmcmobs.entities.passive.SubHitboxEntity;
import com.evravan.nmcmobs.entities.passive.gryphon.GryphonEntity;
import com.evravan.nmcmobs.entities.passive.merpeople.MerPeopleEntity;
import com.evravan.nmcmobs.entities.passive.merpeople.MermanSoldier;
import com.evravan.nmcmobs.entities.passive.mountables.GiraffeEntity;
import com.evravan.nmcmobs.entities.passive.mountables.HippoEntity;
import com.evravan.nmcmobs.entities.passive.mountables.MountainGoatEntity;
import com.evravan.nmcmobs.entities.passive.mountables.OstrichEntity;
import com.evravan.nmcmobs.entities.passive.mountables.RamEntity;
import com.evravan.nmcmobs.entities.passive.mountables.UnicornEntity;
import com.evravan.nmcmobs.entities.passive.mountables.ZebraEntity;
import com.evravan.nmcmobs.entities.projectile.FireballEntity;
import com.evravan.nmcmobs.entities.projectile.GiantSpiderSpitEntity;
import com.evravan.nmcmobs.entities.projectile.MeteorEntity;
import com.evravan.nmcmobs.entities.projectile.ThunderballEntity;
import com.evravan.nmcmobs.entities.projectile.UltraFireballEntity;
import com.evravan.nmcmobs.entities.projectile.YetiSnowBallEntity;
import com.evravan.nmcmobs.entities.projectile.YohohohoBottleEntity;
import com.evravan.nmcmobs.events.CommonForgeEventHandler;
import com.evravan.nmcmobs.events.EffectEvent;
import com.evravan.nmcmobs.network.PacketHandler;
import com.evravan.nmcmobs.setup.init.ModEntityTypes;
import com.evravan.nmcmobs.util.ServerHelper;

import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

/**
 * Holds only static methods, so it is never instantiated; every handler is reached through method
 * references handed to the buses in init.
 */
public class CommonSetup {
	/**
	 * Must run before the mod bus posts FMLCommonSetupEvent and EntityAttributeCreationEvent,
	 * since a listener added after an event has fired never sees it. The mod bus carries
	 * loading-lifecycle events, and the game bus carries events raised while the game runs.
	 * Calling init twice would add every listener twice.
	 */
	public static void init(final IEventBus modEventBus, final IEventBus forgeEventBus) {
		// Method-reference listeners on the mod bus are matched to their event by the parameter
		// type of the referenced method, so each of these receives only its own lifecycle event.
		modEventBus.addListener(CommonSetup::onCommonSetup);
		modEventBus.addListener(CommonSetup::onEntityAttributeCreation);
		// Passing a Class to register subscribes its static event-handler methods rather than an
		// instance, so these four classes are expected to declare their handlers as static.
		forgeEventBus.register(EffectEvent.class);
		forgeEventBus.register(CustomEffect.class);
		forgeEventBus.register(CommonForgeEventHandler.class);
		forgeEventBus.register(SquidGrabGoal.class);
		// The explicit lambda parameter type is what tells addListener which event to subscribe
		// to; ServerHelper is handed the starting server before any world ticks reach it.
		forgeEventBus.addListener((ServerStartingEvent event) -> ServerHelper.initStarting(event.getServer()));
		// The event type for this listener comes from the signature of ServerHelper.tick, which is
		// not restated here.
		forgeEventBus.addListener(ServerHelper::tick);
		// Forge posts this tick event once at the START phase and once at the END phase, for each
		// loaded world. Because the lambda ignores which world fired it, AttachController.tick
		// runs once per loaded world on every game tick, not once per tick overall.
		forgeEventBus.addListener((TickEvent.WorldTickEvent event) -> {
			// Filtering on END means attachments are updated after that world's entities have
			// moved this tick. Without the filter the controller would also run at START, doubling
			// its work per world per tick.
			if (event.phase == TickEvent.Phase.END) AttachController.tick();
		});
	}

	/**
	 * Runs once during common setup, which Forge may dispatch off the main thread and in parallel
	 * with other mods' setup.
	 */
	private static void onCommonSetup(FMLCommonSetupEvent event) {
		// Called directly on the setup thread, before the queued work below, so messages are
		// registered as soon as this handler runs.
		PacketHandler.registerMessages();
		// enqueueWork defers the lambda until Forge runs queued setup work on the main thread,
		// which keeps spawn registration from running concurrently with other mods' setup. The
		// work is not done when onCommonSetup returns.
		event.enqueueWork(() -> {
			ModEntityTypes.registerEntitySpawn();
		});
	}

	/**
	 * Forge posts this event once so that every custom living entity type gets its attribute set.
	 * Each line fetches the registered type from its registry object with get, which only works
	 * once entity types are registered. It then finishes the builder from the entity class's
	 * setCustomAttributes with m_22265_ and puts the result against that type. A type registered
	 * in ModEntityTypes but left out here has no attribute set.
	 */
	private static void onEntityAttributeCreation(EntityAttributeCreationEvent event) {
		// The key is always the registered type and the value always comes from the class that
		// implements that mob; projectile types such as the thunder, fire and ultra-fire balls
		// below get attribute sets the same way.
		event.put(ModEntityTypes.ANGRY_HOG.get(), AngryHogEntity.setCustomAttributes().m_22265_());
		event.put(ModEntityTypes.THUNDER_BALL.get(), ThunderballEntity.setCustomAttributes().m_22265_());
		event.put(ModEntityTypes.FIRE_BALL.get(), FireballEntity.setCustomAttributes().m_22265_());
		event.put(ModEntityTypes.ULTRAFIRE_BALL.get(), UltraFireballEntity.setCustomAttributes().m_22265_());
		event.put(ModEntityTypes.TRICERATOPS.get(), TriceratopsEntity.setCustomAttributes().m_22265_());
		event.put(ModEntityTypes.KITTEN.get(), KittenEntity.setCustomAttributes().m_22265_());
		event.put(ModEntityTypes.MIKE.get(), MikeEntity.setCustomAttributes().m_22265_());
		event.put(ModEntityTypes.BIG_PIRANHA.get(), PiranhaEntity.setCustomAttributes().m_22265_());
		event.put(ModEntityTypes.SMALL_PIRANHA.get(), SmallPiranhaEntity.setCustomAttributes().m_22265_());
		// The blue whale is the only entry in this list whose builder comes from createAttributes
		// instead of setCustomAttributes.
		event.put(ModEntityTypes.BLUE_WHALE.get(), BlueWhaleEntity.createAttributes().m_22265_());
		event.put(ModEntityTypes.STAG.get(), StagEntity.setCustomAttributes().m_22265_());
		event.put(ModEntityTypes.DOE.get(), DoeEntity.setCustomAttributes().m_22265_());
		event.put(ModEntityTypes.FAWN.get(), FawnEntity.setCustomAttributes().m_22265_());
		event.put(ModEntityTypes.BEARCUB.get(), BearCubEntity.setCustomAttributes().m_22265_());
		event.put(ModEntityTypes.BEAR.get(), BearEntity.setCustomAttributes().m_22265_());
		event.put(ModEntityTypes.VAMPIRE_PIRATE.get(), VampirePirateEntity.setCustomAttributes().m_22265_());
		event.put(ModEntityTypes.GIRAFFE.get(), GiraffeEntity.setCustomAttributes().m_22265_());
		event.put(ModEntityTypes.OSTRICH.get(), OstrichEntity.setCustomAttributes().m_22265_());
		event.put(ModEntityTypes.HIPPO.get(), HippoEntity.setCustomAttributes().m_22265_());
		event.put(ModEntityTypes.MOUNTAINGOAT.get(), MountainGoatEntity.setCustomAttributes().m_22265_());
		event.put(ModEntityTypes.RAM.get(), RamEntity.setCustomAttributes().m_22265_());
		event.put(ModEntityTypes.KILLER_SQUID.get(), KillerSquidEntity.setCustomAttributes().m_22265_());
		event.put(ModEntityTypes.BRACHIOSAURE.get(), BrachiosaurusEntity.setCustomAttributes().m_22265_());
		// Every sub-hitbox type from here through BRACHIOSAURUS_NECK shares SubHitboxEntity's
		// attribute set, which makes fifteen part types that differ only in their registered type.
		// A change to that builder therefore affects every part of the squid, whales, shark, seal,
		// giraffe, crocodile, mermaid, phoenix and brachiosaurus at once.
		event.put(ModEntityTypes.KILLER_SQUID_PART.get(), SubHitboxEntity.setCustomAttributes().m_22265_());
		event.put(ModEntityTypes.WHALE_PART.get(), SubHitboxEntity.setCustomAttributes().m_22265_());
		event.put(ModEntityTypes.SHARK_PART.get(), SubHitboxEntity.setCustomAttributes().m_22265_());
		event.put(ModEntityTypes.SEAL_PART.get(), SubHitboxEntity.setCustomAttributes().m_22265_());
		event.put(ModEntityTypes.GIRAFFE_NECK_PART.get(), SubHitboxEntity.setCustomAttributes().m_22265_());
		event.put(ModEntityTypes.GIRAFFE_BODY_PART.get(), SubHitboxEntity.setCustomAttributes().m_22265_());
		event.put(ModEntityTypes.CROCODILE_HEAD_PART.get(), SubHitboxEntity.setCustomAttributes().m_22265_());
		event.put(ModEntityTypes.CROCODILE_BODY_PART.get(), SubHitboxEntity.setCustomAttributes().m_22265_());
		event.put(ModEntityTypes.CROCODILE_TAIL_PART.get(), SubHitboxEntity.setCustomAttributes().m_22265_());
		event.put(ModEntityTypes.MERMAID_TAIL_PART.get(), SubHitboxEntity.setCustomAttributes().m_22265_());
		event.put(ModEntityTypes.PHOENIX_PART.get(), SubHitboxEntity.setCustomAttributes().m_22265_());
		event.put(ModEntityTypes.KILLER_WHALE_HEAD.get(), SubHitboxEntity.setCustomAttributes().m_22265_());
		event.put(ModEntityTypes.KILLER_WHALE_TAIL_1.get(), SubHitboxEntity.setCustomAttributes().m_22265_());
		event.put(ModEntityTypes.KILLER_WHALE_TAIL_2.get(), SubHitboxEntity.setCustomAttributes().m_22265_());
		event.put(ModEntityTypes.BRACHIOSAURUS_NECK.get(), SubHitboxEntity.setCustomAttributes().m_22265_());
		event.put(ModEntityTypes.ZEBRA.get(), ZebraEntity.setCustomAttributes().m_22265_());
		event.put(ModEntityTypes.PEGASUS.get(), PegasusEntity.setCustomAttributes().m_22265_());
		event.put(ModEntityTypes.FAIRY.get(), FairyEntity.setCustomAttributes().m_22265_());
		// SPRITE reuses FairyEntity's attribute builder, so the fairy and sprite types start with
		// identical attributes.
		event.put(ModEntityTypes.SPRITE.get(), FairyEntity.setCustomAttributes().m_22265_());
		event.put(ModEntityTypes.CROCODILE.get(), CrocodileEntity.setCustomAttributes().m_22265_());
		event.put(ModEntityTypes.VELOCIRAPTOR.get(), VelociraptorEntity.setCustomAttributes().m_22265_());
		event.put(ModEntityTypes.PHOENIX.get(), PhoenixEntity.setCustomAttributes().m_22265_());
		event.put(ModEntityTypes.CENTAUR.get(), CentaurEntity.setCustomAttributes().m_22265_());
		event.put(ModEntityTypes.KILLER_WHALE.get(), KillerWhaleEntity.setCustomAttributes().m_22265_());
		event.put(ModEntityTypes.UNICORN.get(), UnicornEntity.setCustomAttributes().m_22265_());
		event.put(ModEntityTypes.DESERT_SPIDER.get(), DesertSpiderEntity.setCustomAttributes().m_22265_());
		event.put(ModEntityTypes.MINI_SPIDER.get(), MiniSpiderEntity.setCustomAttributes().m_22265_());
		event.put(ModEntityTypes.FROZEN_SPIDER.get(), FrozenSpiderEntity.setCustomAttributes().m_22265_());
		event.put(ModEntityTypes.UNDERLING.get(), UnderlingBaseEntity.setCustomAttributes().m_22265_());
		event.put(ModEntityTypes.CHIEFTAN.get(), ChieftanEntity.setCustomAttributes().m_22265_());
		event.put(ModEntityTypes.BABYSEAL.get(), BabySealEntity.setCustomAttributes().m_22265_());
		event.put(ModEntityTypes.MINOTAUR.get(), MinotaurEntity.setCustomAttributes().m_22265_());
		event.put(ModEntityTypes.SKELETON_CYCLOPS.get(), SkeletonCyclopsEntity.setCustomAttributes().m_22265_());
		event.put(ModEntityTypes.ENDERMAN_T1.get(), EnderManT1Entity.setCustomAttributes().m_22265_());
		event.put(ModEntityTypes.ENDERMAN_T2.get(), EnderManT2Entity.setCustomAttributes().m_22265_());
		event.put(ModEntityTypes.SHARK.get(), SharkEntity.setCustomAttributes().m_22265_());
		event.put(ModEntityTypes.LASER_SHARK.get(), LaserSharkEntity.setCustomAttributes().m_22265_());
		event.put(ModEntityTypes.BOAR.get(), BoarEntity.setCustomAttributes().m_22265_());
		event.put(ModEntityTypes.RHYNO.get(), RhynosEntity.setCustomAttributes().m_22265_());
		event.put(ModEntityTypes.GRYPHON.get(), GryphonEntity.setCustomAttributes().m_22265_());
		event.put(ModEntityTypes.THUNDERDRAGON.get(), ThunderDragonEntity.setCustomAttributes().m_22265_());
		event.put(ModEntityTypes.FIREDRAGON.get(), FireDragonEntity.setCustomAttributes().m_22265_());
		event.put(ModEntityTypes.ULTRAFIREDRAGON.get(), UltraFireDragonEntity.setCustomAttributes().m_22265_());
		event.put(ModEntityTypes.YETI.get(), YetiEntity.setCustomAttributes().m_22265_());
		event.put(ModEntityTypes.WEREWOLF.get(), WereWolfEntity.setCustomAttributes().m_22265_());
		event.put(ModEntityTypes.SABERTOOTH_TIGER.get(), SabertoothTigerEntity.setCustomAttributes().m_22265_());
		event.put(ModEntityTypes.MERPEOPLE.get(), MerPeopleEntity.setCustomAttributes().m_22265_());
		event.put(ModEntityTypes.MERMAN_SOLDIER.get(), MermanSoldier.setCustomAttributes().m_22265_());
		event.put(ModEntityTypes.BUTTERFLY.get(), ButterFlyEntity.setCustomAttributes().m_22265_());
		event.put(ModEntityTypes.SEAGULL.get(), SeagullEntity.setCustomAttributes().m_22265_());
		event.put(ModEntityTypes.DARK_KNIGHTS.get(), DarkKnightsEntity.setCustomAttributes().m_22265_());
		event.put(ModEntityTypes.DEATH_KNIGHTS.get(), DeathKnightsEntity.setCustomAttributes().m_22265_());
		event.put(ModEntityTypes.GIANT_SPIDER.get(), GiantSpiderEntity.setCustomAttributes().m_22265_());
		event.put(ModEntityTypes.WORM_HEAD.get(), WormEntity.setCustomAttributes().m_22265_());
		// The plain skeleton types take their base class's builder unchanged. The corrupted
		// four-arms skeleton further down also reuses BaseFourArmsSkeletonEntity's builder
		// unchanged, so it matches the plain four-arms skeleton exactly.
		event.put(ModEntityTypes.FOURARMS_SKELETON_ENTITY.get(),
				BaseFourArmsSkeletonEntity.setCustomAttributes().m_22265_());
		event.put(ModEntityTypes.DOG_SKELETON_ENTITY.get(), BaseDogSkeletonEntity.setCustomAttributes().m_22265_());
		event.put(ModEntityTypes.TALL_SKELETON_ENTITY.get(), BaseTallSkeletonEntity.setCustomAttributes().m_22265_());
		event.put(ModEntityTypes.CORRUPTED_FOURARMS_SKELETON_ENTITY.get(),
				BaseFourArmsSkeletonEntity.setCustomAttributes().m_22265_());
		// The corrupted dog skeleton starts from the base dog skeleton's builder, then passes
		// Attributes.f_22276_ with 70.0 through m_22268_ before finishing with m_22265_. That
		// gives this type its own value for that attribute while every other attribute stays as
		// the base builder set it.
		event.put(ModEntityTypes.CORRUPTED_DOG_SKELETON_ENTITY.get(), BaseDogSkeletonEntity.setCustomAttributes()
				.m_22268_(Attributes.f_22276_, 70.0).m_22265_());
		// Same pattern as the corrupted dog skeleton, but with 180.0 for Attributes.f_22276_ on
		// top of the tall skeleton's builder. This per-type value is applied only here and does
		// not appear in BaseTallSkeletonEntity itself.
		event.put(ModEntityTypes.CORRUPTED_TALL_SKELETON_ENTITY.get(), BaseTallSkeletonEntity.setCustomAttributes()
				.m_22268_(Attributes.f_22276_, 180.0).m_22265_());
		event.put(ModEntityTypes.CAPTAIN_PIRATE_SKELETON.get(),
				CaptainPirateSkeletonEntity.setCustomAttributes().m_22265_());
		event.put(ModEntityTypes.CAPE_PIRATE_SKELETON.get(), CapePirateSkeletonEntity.setCustomAttributes().m_22265_());
		event.put(ModEntityTypes.SMALL_PIRATE_SKELETON.get(),
				SmallPirateSkeletonEntity.setCustomAttributes().m_22265_());
		event.put(ModEntityTypes.TENTACLES_PIRATE_SKELETON.get(),
				TentaclePirateSkeletonEntity.setCustomAttributes().m_22265_());
		event.put(ModEntityTypes.AGENT.get(), AgentEntity.setCustomAttributes().m_22265_());
		event.put(ModEntityTypes.GIANT.get(), GiantEntity.setCustomAttributes().m_22265_());
		event.put(ModEntityTypes.PULSAR.get(), PulsarEntity.setCustomAttributes().m_22265_());
		event.put(ModEntityTypes.GARBAGE.get(), GarbageEntity.setCustomAttributes().m_22265_());
		event.put(ModEntityTypes.LEPRECHAUN.get(), LeprechaunEntity.setCustomAttributes().m_22265_());
		event.put(ModEntityTypes.DEMON_GOAT.get(), DemonGoatEntity.setCustomAttributes().m_22265_());
		event.put(ModEntityTypes.KOIFISH.get(), KoifishEntity.setCustomAttributes().m_22265_());
		event.put(ModEntityTypes.ICEDRAGON.get(), IceDragonEntity.setCustomAttributes().m_22265_());
		event.put(ModEntityTypes.DIRE_WEREWOLF.get(), DireWereWolfEntity.setCustomAttributes().m_22265_());
		event.put(ModEntityTypes.TREX.get(), TrexEntity.setCustomAttributes().m_22265_());
		event.put(ModEntityTypes.YETI_SNOWBALL.get(), YetiSnowBallEntity.setCustomAttributes().m_22265_());
		event.put(ModEntityTypes.METEOR.get(), MeteorEntity.setCustomAttributes().m_22265_());
		// The giant spider spit is the only type in this list built through a method named
		// setSpitCustomAttributes rather than setCustomAttributes.
		event.put(ModEntityTypes.GIANT_SPIDER_SPIT.get(), GiantSpiderSpitEntity.setSpitCustomAttributes().m_22265_());
		// The worm body segments get an attribute set separate from WORM_HEAD's, which uses
		// WormEntity's builder above.
		event.put(ModEntityTypes.WORM_BODY.get(), WormBodyEntity.setCustomAttributes().m_22265_());
		event.put(ModEntityTypes.YOHOHOHO_BOTTLE.get(), YohohohoBottleEntity.setCustomAttributes().m_22265_());
	}

}
