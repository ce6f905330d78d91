/*
 * Wires up the client side of the mod. init hooks four handlers onto the mod event bus and two
 * onto the Forge game bus, then starts GeckoLib. When the mod bus later posts the client setup,
 * particle factory, layer definition and renderer events, each handler reads the mod's registry
 * holders with get(). It then pairs blocks, particle types, the meteorite layer, block entity
 * types and entity types with a render layer, particle constructor, layer builder or renderer
 * constructor. The handlers share no state; the only order the code needs is that init runs before
 * those events are posted, so the listeners exist when they fire.
 */
package com.evravan.nmcmobs.setup;

import com.evravan.nmcmobs.client.model.other.MeteoriteModel;
import com.evravan.nmcmobs.client.model.passive.MerPeopleModel;
import com.evravan.nmcmobs.client.renderer.block.FireDragonHeadBlockRenderer;
import com.evravan.nmcmobs.client.renderer.block.GeoBlockTileEntityRenderer;
import com.evravan.nmcmobs.client.renderer.block.IceDragonHeadBlockRenderer;
import com.evravan.nmcmobs.client.renderer.block.SandwormHeadBlockRenderer;
import com.evravan.nmcmobs.client.renderer.block.SharkLaserHeadBlockRenderer;
import com.evravan.nmcmobs.client.renderer.block.SkeletonCyclopsHeadBlueBlockRenderer;
import com.evravan.nmcmobs.client.renderer.block.SkeletonCyclopsHeadRedBlockRenderer;
import com.evravan.nmcmobs.client.renderer.block.ThunderDragonHeadBlockRenderer;
import com.evravan.nmcmobs.client.renderer.block.UltraFireDragonHeadBlockRenderer;
import com.evravan.nmcmobs.client.renderer.entity.hostile.AgentRenderer;
import com.evravan.nmcmobs.client.renderer.entity.hostile.AngryHogRenderer;
import com.evravan.nmcmobs.client.renderer.entity.hostile.BigPiranhaRenderer;
import com.evravan.nmcmobs.client.renderer.entity.hostile.BoarRenderer;
import com.evravan.nmcmobs.client.renderer.entity.hostile.BrachiosaurusRenderer;
import com.evravan.nmcmobs.client.renderer.entity.hostile.ChieftanRenderer;
import com.evravan.nmcmobs.client.renderer.entity.hostile.CrocodileRender;
import com.evravan.nmcmobs.client.renderer.entity.hostile.DarkKnightsRenderer;
import com.evravan.nmcmobs.client.renderer.entity.hostile.DeathKnightsRenderer;
import com.evravan.nmcmobs.client.renderer.entity.hostile.DemonGoatRenderer;
import com.evravan.nmcmobs.client.renderer.entity.hostile.DesertSpiderRenderer;
import com.evravan.nmcmobs.client.renderer.entity.hostile.DireWereWolfRenderer;
import com.evravan.nmcmobs.client.renderer.entity.hostile.EnderManT1Renderer;
import com.evravan.nmcmobs.client.renderer.entity.hostile.EnderManT2Renderer;
import com.evravan.nmcmobs.client.renderer.entity.hostile.FrozenSpiderRenderer;
import com.evravan.nmcmobs.client.renderer.entity.hostile.GarbageRenderer;
import com.evravan.nmcmobs.client.renderer.entity.hostile.GiantRenderer;
import com.evravan.nmcmobs.client.renderer.entity.hostile.GiantSpiderRenderer;
import com.evravan.nmcmobs.client.renderer.entity.hostile.KillerSquidRenderer;
import com.evravan.nmcmobs.client.renderer.entity.hostile.KillerWhaleRenderer;
import com.evravan.nmcmobs.client.renderer.entity.hostile.LaserSharkRenderer;
import com.evravan.nmcmobs.client.renderer.entity.hostile.MikeRenderer;
import com.evravan.nmcmobs.client.renderer.entity.hostile.MiniSpiderRenderer;
import com.evravan.nmcmobs.client.renderer.entity.hostile.MinotaurRenderer;
import com.evravan.nmcmobs.client.renderer.entity.hostile.RhynoRenderer;
import com.evravan.nmcmobs.client.renderer.entity.hostile.SabertoothTigerRenderer;
import com.evravan.nmcmobs.client.renderer.entity.hostile.SharkRenderer;
import com.evravan.nmcmobs.client.renderer.entity.hostile.SkeletonCyclopsRenderer;
import com.evravan.nmcmobs.client.renderer.entity.hostile.SmallPiranhaRenderer;
import com.evravan.nmcmobs.client.renderer.entity.hostile.TrexRenderer;
import com.evravan.nmcmobs.client.renderer.entity.hostile.TriceratopsRenderer;
import com.evravan.nmcmobs.client.renderer.entity.hostile.UnderlingsRenderer;
import com.evravan.nmcmobs.client.renderer.entity.hostile.VampirePirateRenderer;
import com.evravan.nmcmobs.client.renderer.entity.hostile.VelociraptorRenderer;
import com.evravan.nmcmobs.client.renderer.entity.hostile.WereWolfRenderer;
import com.evravan.nmcmobs.client.renderer.entity.hostile.YetiRenderer;
import com.evravan.nmcmobs.client.renderer.entity.hostile.dragon.FireDragonRenderer;
import com.evravan.nmcmobs.client.renderer.entity.hostile.dragon.IceDragonRenderer;
import com.evravan.nmcmobs.client.renderer.entity.hostile.dragon.ThunderDragonRenderer;
import com.evravan.nmcmobs.client.renderer.entity.hostile.dragon.UltraFireDragonRenderer;
import com.evravan.nmcmobs.client.renderer.entity.hostile.pirateskeletons.CapePirateSkeletonRenderer;
import com.evravan.nmcmobs.client.renderer.entity.hostile.pirateskeletons.CaptainPirateSkeletonRenderer;
import com.evravan.nmcmobs.client.renderer.entity.hostile.pirateskeletons.SmallPirateSkeletonRenderer;
import com.evravan.nmcmobs.client.renderer.entity.hostile.pirateskeletons.TentaclesPirateSkeletonRenderer;
import com.evravan.nmcmobs.client.renderer.entity.hostile.skeletons.CorruptedDogSkeletonRenderer;
import com.evravan.nmcmobs.client.renderer.entity.hostile.skeletons.CorruptedFourArmsSkeletonRenderer;
import com.evravan.nmcmobs.client.renderer.entity.hostile.skeletons.CorruptedTallSkeletonRenderer;
import com.evravan.nmcmobs.client.renderer.entity.hostile.skeletons.DogSkeletonRenderer;
import com.evravan.nmcmobs.client.renderer.entity.hostile.skeletons.FourArmsSkeletonRenderer;
import com.evravan.nmcmobs.client.renderer.entity.hostile.skeletons.TallSkeletonRenderer;
import com.evravan.nmcmobs.client.renderer.entity.hostile.worm.WormBodyRenderer;
import com.evravan.nmcmobs.client.renderer.entity.hostile.worm.WormHeadRenderer;
import com.evravan.nmcmobs.client.renderer.entity.other.PulsarRenderer;
import com.evravan.nmcmobs.client.renderer.entity.other.YohohohoBottleRenderer;
import com.evravan.nmcmobs.client.renderer.entity.passive.BabySealRenderer;
import com.evravan.nmcmobs.client.renderer.entity.passive.BearCubRenderer;
import com.evravan.nmcmobs.client.renderer.entity.passive.BearRenderer;
import com.evravan.nmcmobs.client.renderer.entity.passive.BlueWhaleRenderer;
import com.evravan.nmcmobs.client.renderer.entity.passive.ButterflyRenderer;
import com.evravan.nmcmobs.client.renderer.entity.passive.CentaurRenderer;
import com.evravan.nmcmobs.client.renderer.entity.passive.DoeRenderer;
import com.evravan.nmcmobs.client.renderer.entity.passive.FairyRenderer;
import com.evravan.nmcmobs.client.renderer.entity.passive.FawnRenderer;
import com.evravan.nmcmobs.client.renderer.entity.passive.GiraffeRenderer;
import com.evravan.nmcmobs.client.renderer.entity.passive.GryphonRenderer;
import com.evravan.nmcmobs.client.renderer.entity.passive.HippoRenderer;
import com.evravan.nmcmobs.client.renderer.entity.passive.KittenRenderer;
import com.evravan.nmcmobs.client.renderer.entity.passive.KoifishRenderer;
import com.evravan.nmcmobs.client.renderer.entity.passive.LeprechaunBoozeRenderer;
import com.evravan.nmcmobs.client.renderer.entity.passive.LeprechaunRenderer;
import com.evravan.nmcmobs.client.renderer.entity.passive.MountainGoatRenderer;
import com.evravan.nmcmobs.client.renderer.entity.passive.OstrichRenderer;
import com.evravan.nmcmobs.client.renderer.entity.passive.PegasusRenderer;
import com.evravan.nmcmobs.client.renderer.entity.passive.PhoenixRenderer;
import com.evravan.nmcmobs.client.renderer.entity.passive.RamRenderer;
import com.evravan.nmcmobs.client.renderer.entity.passive.SeagullRenderer;
import com.evravan.nmcmobs.client.renderer.entity.passive.StagRenderer;
import com.evravan.nmcmobs.client.renderer.entity.passive.UnicornRenderer;
import com.evravan.nmcmobs.client.renderer.entity.passive.ZebraRenderer;
import com.evravan.nmcmobs.client.renderer.entity.passive.merpeople.MerPeopleRenderer;
import com.evravan.nmcmobs.client.renderer.item.BigNetEntityRenderer;
import com.evravan.nmcmobs.client.renderer.item.ThrowNetEntityRenderer;
import com.evravan.nmcmobs.client.renderer.projectile.FireBallRenderer;
import com.evravan.nmcmobs.client.renderer.projectile.GiantSpiderSpitRenderer;
import com.evravan.nmcmobs.client.renderer.projectile.IcicleRenderer;
import com.evravan.nmcmobs.client.renderer.projectile.KillerSquidInkRenderer;
import com.evravan.nmcmobs.client.renderer.projectile.MeteoriteRenderer;
import com.evravan.nmcmobs.client.renderer.projectile.ThunderBallRenderer;
import com.evravan.nmcmobs.client.renderer.projectile.UltraFireBallRenderer;
import com.evravan.nmcmobs.client.renderer.projectile.YetiSnowBallRenderer;
import com.evravan.nmcmobs.entities.helpers.ReflectCameraController;
import com.evravan.nmcmobs.events.client.ClientForgeEventHandler;
import com.evravan.nmcmobs.particles.AOEBlastParticle;
import com.evravan.nmcmobs.particles.BigLaserParticles;
import com.evravan.nmcmobs.particles.ButterflyParticle;
import com.evravan.nmcmobs.particles.DragonBreathParticles;
import com.evravan.nmcmobs.particles.DragonParticles;
import com.evravan.nmcmobs.particles.LaserParticles;
import com.evravan.nmcmobs.setup.init.ModBlocks;
import com.evravan.nmcmobs.setup.init.ModEntityTypes;
import com.evravan.nmcmobs.setup.init.ModParticleTypes;
import com.evravan.nmcmobs.setup.init.ModTileEntityTypes;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.FireworkParticles;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.ParticleFactoryRegisterEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import software.bernie.geckolib3.GeckoLib;

/**
 * Has only static members and is never instantiated here. init is the only public method, so every
 * other method runs only because init registered it as a listener.
 */
public class ClientSetup {

	/**
	 * Takes the mod-specific bus, which carries lifecycle and registration events, and the global
	 * Forge bus, which carries in-game events. Call it once: calling it again would add every
	 * listener a second time, so each registration handler would run twice per event. Its handlers
	 * touch client-only classes such as Minecraft and ItemBlockRenderTypes.
	 */
	public static void init(final IEventBus modEventBus, final IEventBus forgeEventBus) {
		// With a method reference, addListener infers the event type from the handler's single
		// parameter, so each handler receives only that event type. Changing a handler's parameter
		// type silently moves it to a different event, with no error here.
		modEventBus.addListener(ClientSetup::onClientSetup);
		modEventBus.addListener(ClientSetup::onRegisterRenderers);
		modEventBus.addListener(ClientSetup::onRegisterLayerDefinitions);
        // Particle factories get their own event rather than being set in onClientSetup. That
        // keeps this handler tied to the event the mod bus posts for particle registration.
        modEventBus.addListener(ClientSetup::onRegisterParticle);

		// Registering the class object rather than an instance subscribes the class's static
		// annotated handlers. Instance methods on ClientForgeEventHandler would not be picked up
		// this way.
		forgeEventBus.register(ClientForgeEventHandler.class);
		// One ReflectCameraController is created here and held by this bound method reference. Any
		// state it keeps therefore lasts for the whole session and is shared by every call to
		// update on the Forge bus.
		forgeEventBus.addListener(new ReflectCameraController()::update);

		// GeckoLib is started inside init, after the listeners are added. It is therefore ready
		// before the mod bus posts the renderer events handled below.
		GeckoLib.initialize();
	}

	/**
	 * Assigns a render layer to two mod blocks when client setup fires. Blocks not named here keep
	 * whatever layer ItemBlockRenderTypes gives them by default.
	 */
	private static void onClientSetup(final FMLClientSetupEvent event) {
		// Both blocks receive the layer returned by RenderType.m_110463_(). get() is called here
		// rather than in init because registry holders only hold a value after registration has
		// run, and this event comes after that.
		ItemBlockRenderTypes.setRenderLayer(ModBlocks.GRYPHON_NEST.get(), RenderType.m_110463_());
		ItemBlockRenderTypes.setRenderLayer(ModBlocks.FROZEN_COBWEB.get(), RenderType.m_110463_());
	}

    /**
     * The event argument is not read; every call goes through mc.f_91061_. Each line pairs one mod
     * particle type, read through get(), with a constructor reference for its factory. A particle
     * type with no line here gets no factory from this method.
     */
    private static void onRegisterParticle(ParticleFactoryRegisterEvent event) {
        // Minecraft.m_91087_() returns the client's Minecraft object. It is read once into mc and
        // reused for every line below.
        Minecraft mc = Minecraft.m_91087_();
        // Each Factory::new must fit the constructor shape this call expects. The vanilla
        // SparkProvider used further down fits the same shape, which is why mod and vanilla
        // factories can be mixed in one list.
        mc.f_91061_.m_107378_(ModParticleTypes.AOEBLAST.get(), AOEBlastParticle.Factory::new);
        mc.f_91061_.m_107378_(ModParticleTypes.BIGLASER.get(), BigLaserParticles.Factory::new);
        mc.f_91061_.m_107378_(ModParticleTypes.BUTTERFLY.get(), ButterflyParticle.Factory::new);
        mc.f_91061_.m_107378_(ModParticleTypes.DRAGON.get(), DragonParticles.Factory::new);
        // FAIRY reuses the standard FireworkParticles.SparkProvider instead of a mod factory.
        // Fairy particles therefore take their look and motion from that vanilla spark.
        mc.f_91061_.m_107378_(ModParticleTypes.FAIRY.get(), FireworkParticles.SparkProvider::new);
        mc.f_91061_.m_107378_(ModParticleTypes.ICE_DRAGON_BREATH.get(), DragonBreathParticles.Factory::new);
        mc.f_91061_.m_107378_(ModParticleTypes.LASER.get(), LaserParticles.Factory::new);
        // PHOENIX_1 through PHOENIX_4 map to the same SparkProvider as FAIRY, so five particle
        // types here share one constructor. Each still needs its own line because registration is
        // keyed by particle type.
        mc.f_91061_.m_107378_(ModParticleTypes.PHOENIX_1.get(), FireworkParticles.SparkProvider::new);
        mc.f_91061_.m_107378_(ModParticleTypes.PHOENIX_2.get(), FireworkParticles.SparkProvider::new);
        mc.f_91061_.m_107378_(ModParticleTypes.PHOENIX_3.get(), FireworkParticles.SparkProvider::new);
        mc.f_91061_.m_107378_(ModParticleTypes.PHOENIX_4.get(), FireworkParticles.SparkProvider::new);        

    }


    /**
     * Registers model layer definitions. Only the meteorite model has one, keyed by
     * MeteoriteModel.METEORITE_LAYER and built by MeteoriteModel.createLayer. Because the key and
     * the builder come from the same class, renaming or reshaping the layer happens in one place.
     */
    private static void onRegisterLayerDefinitions(final EntityRenderersEvent.RegisterLayerDefinitions event) {
		event.registerLayerDefinition(MeteoriteModel.METEORITE_LAYER, MeteoriteModel::createLayer);
	}

    /**
     * Binds a renderer constructor to each block entity type and entity type. The event calls
     * these constructors later, handing each the context it needs, so no renderer is built inside
     * this method. A type with no line here gets no renderer from this method.
     */
    private static void onRegisterRenderers(final EntityRenderersEvent.RegisterRenderers event) {

        // GRYPHON_STICK uses the generic GeoBlockTileEntityRenderer. Each head block entity type
        // below has its own renderer class, one per head type.
        event.registerBlockEntityRenderer(ModTileEntityTypes.GRYPHON_STICK.get(), GeoBlockTileEntityRenderer::new);
        event.registerBlockEntityRenderer(ModTileEntityTypes.FIRE_DRAGON_HEAD.get(), FireDragonHeadBlockRenderer::new);
        event.registerBlockEntityRenderer(ModTileEntityTypes.ICE_DRAGON_HEAD.get(), IceDragonHeadBlockRenderer::new);
        event.registerBlockEntityRenderer(ModTileEntityTypes.SANDWORM_HEAD.get(), SandwormHeadBlockRenderer::new);
        event.registerBlockEntityRenderer(ModTileEntityTypes.SHARK_LASER_HEAD.get(), SharkLaserHeadBlockRenderer::new);
        event.registerBlockEntityRenderer(ModTileEntityTypes.SKELETON_CYCLOPS_HEAD_BLUE.get(), SkeletonCyclopsHeadBlueBlockRenderer::new);
        event.registerBlockEntityRenderer(ModTileEntityTypes.SKELETON_CYCLOPS_HEAD_RED.get(), SkeletonCyclopsHeadRedBlockRenderer::new);
        event.registerBlockEntityRenderer(ModTileEntityTypes.THUNDER_DRAGON_HEAD.get(), ThunderDragonHeadBlockRenderer::new);
        event.registerBlockEntityRenderer(ModTileEntityTypes.ULTRA_FIRE_DRAGON_HEAD.get(), UltraFireDragonHeadBlockRenderer::new);
    
        // Entity lines follow rough alphabetical order of the ModEntityTypes constants. The order
        // has no effect, since each call is keyed by its own type, so new lines can be added
        // anywhere in the list.
        event.registerEntityRenderer(ModEntityTypes.AGENT.get(), AgentRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.ANGRY_HOG.get(), AngryHogRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.BABYSEAL.get(), BabySealRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.BEAR.get(), BearRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.BEARCUB.get(), BearCubRenderer::new);        
        event.registerEntityRenderer(ModEntityTypes.BIG_NET.get(), BigNetEntityRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.BIG_PIRANHA.get(), BigPiranhaRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.BLUE_WHALE.get(), BlueWhaleRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.BOAR.get(), BoarRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.BRACHIOSAURE.get(), BrachiosaurusRenderer::new);
        // BRACHIOSAURUS_NECK is the first of many part types bound to KillerSquidInkRenderer, the
        // same class used for KILLER_SQUID_INK. Every such line is independent, so moving one part
        // type to another renderer changes only its own line.
        event.registerEntityRenderer(ModEntityTypes.BRACHIOSAURUS_NECK.get(), KillerSquidInkRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.BUTTERFLY.get(), ButterflyRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.CAPE_PIRATE_SKELETON.get(), CapePirateSkeletonRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.CAPTAIN_PIRATE_SKELETON.get(), CaptainPirateSkeletonRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.CENTAUR.get(), CentaurRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.CHIEFTAN.get(), ChieftanRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.CORRUPTED_DOG_SKELETON_ENTITY.get(), CorruptedDogSkeletonRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.CORRUPTED_FOURARMS_SKELETON_ENTITY.get(), CorruptedFourArmsSkeletonRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.CORRUPTED_TALL_SKELETON_ENTITY.get(), CorruptedTallSkeletonRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.CROCODILE.get(), CrocodileRender::new);
        // The three crocodile part types share one renderer class but each needs its own line,
        // because renderers are looked up by exact entity type.
        event.registerEntityRenderer(ModEntityTypes.CROCODILE_BODY_PART.get(), KillerSquidInkRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.CROCODILE_HEAD_PART.get(), KillerSquidInkRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.CROCODILE_TAIL_PART.get(), KillerSquidInkRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.DARK_KNIGHTS.get(), DarkKnightsRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.DEATH_KNIGHTS.get(), DeathKnightsRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.DEMON_GOAT.get(), DemonGoatRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.DESERT_SPIDER.get(), DesertSpiderRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.DIRE_WEREWOLF.get(), DireWereWolfRenderer::new);        
        event.registerEntityRenderer(ModEntityTypes.DOE.get(), DoeRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.DOG_SKELETON_ENTITY.get(), DogSkeletonRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.ENDERMAN_T1.get(), EnderManT1Renderer::new);
        event.registerEntityRenderer(ModEntityTypes.ENDERMAN_T2.get(), EnderManT2Renderer::new);
        event.registerEntityRenderer(ModEntityTypes.FAIRY.get(), FairyRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.FAWN.get(), FawnRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.FIRE_BALL.get(), FireBallRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.FIREDRAGON.get(), FireDragonRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.FOURARMS_SKELETON_ENTITY.get(), FourArmsSkeletonRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.FROZEN_SPIDER.get(), FrozenSpiderRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.GARBAGE.get(), GarbageRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.GIANT.get(), GiantRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.GIANT_SPIDER.get(), GiantSpiderRenderer::new);   
        event.registerEntityRenderer(ModEntityTypes.GIANT_SPIDER_SPIT.get(), GiantSpiderSpitRenderer::new);        
        event.registerEntityRenderer(ModEntityTypes.GIRAFFE.get(), GiraffeRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.GIRAFFE_BODY_PART.get(), KillerSquidInkRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.GIRAFFE_NECK_PART.get(), KillerSquidInkRenderer::new);        
        event.registerEntityRenderer(ModEntityTypes.GRYPHON.get(), GryphonRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.HIPPO.get(), HippoRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.ICEDRAGON.get(), IceDragonRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.ICICLE.get(), IcicleRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.KILLER_SQUID.get(), KillerSquidRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.KILLER_SQUID_INK.get(), KillerSquidInkRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.KILLER_SQUID_PART.get(), KillerSquidInkRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.KILLER_WHALE.get(), KillerWhaleRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.KILLER_WHALE_HEAD.get(), KillerSquidInkRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.KILLER_WHALE_TAIL_1.get(), KillerSquidInkRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.KILLER_WHALE_TAIL_2.get(), KillerSquidInkRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.KITTEN.get(), KittenRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.KOIFISH.get(), KoifishRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.LASER_SHARK.get(), LaserSharkRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.LEPRECHAUN.get(), LeprechaunRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.LEPRECHAUN_BOOZE.get(), LeprechaunBoozeRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.MERMAID_TAIL_PART.get(), KillerSquidInkRenderer::new);
        // MerPeopleRenderer takes a second argument, so a lambda stands in for a constructor
        // reference. Here it passes MerPeopleModel.MERMAN_SOLDIER, letting one renderer class
        // serve two entity types.
        event.registerEntityRenderer(ModEntityTypes.MERMAN_SOLDIER.get(), (manager) -> new MerPeopleRenderer(manager, MerPeopleModel.MERMAN_SOLDIER));
        // The same renderer class as the line above, given MerPeopleModel.MERPEOPLE instead.
        // Swapping the two arguments would swap what each of the two entity types is drawn with.
        event.registerEntityRenderer(ModEntityTypes.MERPEOPLE.get(), (manager) -> new MerPeopleRenderer(manager, MerPeopleModel.MERPEOPLE));
        event.registerEntityRenderer(ModEntityTypes.METEOR.get(), MeteoriteRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.MIKE.get(), MikeRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.MINI_SPIDER.get(), MiniSpiderRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.MINOTAUR.get(), MinotaurRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.MOUNTAINGOAT.get(), MountainGoatRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.OSTRICH.get(), OstrichRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.PEGASUS.get(), PegasusRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.PHOENIX.get(), PhoenixRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.PHOENIX_PART.get(), KillerSquidInkRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.PULSAR.get(), PulsarRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.RAM.get(), RamRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.RHYNO.get(), RhynoRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.SABERTOOTH_TIGER.get(), SabertoothTigerRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.SEAGULL.get(), SeagullRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.SEAL_PART.get(), KillerSquidInkRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.SHARK.get(), SharkRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.SHARK_PART.get(), KillerSquidInkRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.SKELETON_CYCLOPS.get(), SkeletonCyclopsRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.SMALL_PIRANHA.get(), SmallPiranhaRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.SMALL_PIRATE_SKELETON.get(), SmallPirateSkeletonRenderer::new);
        // SPRITE shares FairyRenderer with FAIRY, so both entity types are drawn by the same
        // renderer class, each through its own registration.
        event.registerEntityRenderer(ModEntityTypes.SPRITE.get(), FairyRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.STAG.get(), StagRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.TALL_SKELETON_ENTITY.get(), TallSkeletonRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.TENTACLES_PIRATE_SKELETON.get(), TentaclesPirateSkeletonRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.THROW_NET.get(), ThrowNetEntityRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.THUNDER_BALL.get(), ThunderBallRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.THUNDERDRAGON.get(), ThunderDragonRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.TREX.get(), TrexRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.TRICERATOPS.get(), TriceratopsRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.ULTRAFIRE_BALL.get(), UltraFireBallRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.ULTRAFIREDRAGON.get(), UltraFireDragonRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.UNDERLING.get(), UnderlingsRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.UNICORN.get(), UnicornRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.VAMPIRE_PIRATE.get(), VampirePirateRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.VELOCIRAPTOR.get(), VelociraptorRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.WEREWOLF.get(), WereWolfRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.WHALE_PART.get(), KillerSquidInkRenderer::new);
        // The worm body and worm head are separate entity types, each with its own renderer class,
        // unlike the part types above that share KillerSquidInkRenderer.
        event.registerEntityRenderer(ModEntityTypes.WORM_BODY.get(), WormBodyRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.WORM_HEAD.get(), WormHeadRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.YETI.get(), YetiRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.YETI_SNOWBALL.get(), YetiSnowBallRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.YOHOHOHO_BOTTLE.get(), YohohohoBottleRenderer::new);
        // Last entity registration in the list. Any entity type added to ModEntityTypes needs a
        // line in this method to get a renderer from it.
        event.registerEntityRenderer(ModEntityTypes.ZEBRA.get(), ZebraRenderer::new);
    }
}
