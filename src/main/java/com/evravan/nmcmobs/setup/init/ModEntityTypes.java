/*
 * Declares the mod's entity types and attaches spawn rules to a subset of them, all through one
 * Forge DeferredRegister for the "nmcmobs" namespace. Each static field hands ENTITY_TYPES a
 * supplier that builds its EntityType later, by one of three routes. The private register helper
 * wraps an EntityType.Builder that is configured at class load. The nested
 * DeferredEntityTypeBuilder creates its Builder only inside the supplier. createPartType produces
 * the "_part" hitbox types. Fields initialize top to bottom when the class loads, and
 * registerEntitySpawn later reads the registered types back through get() to pair each listed type
 * with a placement kind, a heightmap and a spawn predicate.
 */
package com.evravan.nmcmobs.setup.init;

import com.evravan.nmcmobs.NMCMobs;
import com.evravan.nmcmobs.entities.NCWaterEntity;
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
import com.evravan.nmcmobs.entities.hostile.skeletons.CorruptedDogSkeletonEntity;
import com.evravan.nmcmobs.entities.hostile.skeletons.CorruptedFourArmsSkeletonEntity;
import com.evravan.nmcmobs.entities.hostile.skeletons.CorruptedTallSkeletonEntity;
import com.evravan.nmcmobs.entities.hostile.skeletons.DogSkeletonEntity;
import com.evravan.nmcmobs.entities.hostile.skeletons.FourArmsSkeletonEntity;
import com.evravan.nmcmobs.entities.hostile.skeletons.TallSkeletonEntity;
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
import com.evravan.nmcmobs.entities.projectile.BigNetEntity;
import com.evravan.nmcmobs.entities.projectile.FireballEntity;
import com.evravan.nmcmobs.entities.projectile.GiantSpiderSpitEntity;
import com.evravan.nmcmobs.entities.projectile.IcicleEntity;
import com.evravan.nmcmobs.entities.projectile.KillerSquidInkProjectile;
import com.evravan.nmcmobs.entities.projectile.LeprechaunBoozeEntity;
import com.evravan.nmcmobs.entities.projectile.MeteorEntity;
import com.evravan.nmcmobs.entities.projectile.ThrowNetEntity;
import com.evravan.nmcmobs.entities.projectile.ThunderballEntity;
import com.evravan.nmcmobs.entities.projectile.UltraFireballEntity;
import com.evravan.nmcmobs.entities.projectile.YetiSnowBallEntity;
import com.evravan.nmcmobs.entities.projectile.YohohohoBottleEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.WaterAnimal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntityTypes {
    /**
     * This must stay the first static field. The initializers below run in declaration order, and
     * each one calls ENTITY_TYPES.register, which would throw a NullPointerException if this field
     * were still null. DeferredRegister puts the "nmcmobs" given here in front of every bare key
     * registered below, including the parts and the plain names such as "fireball". Each key must
     * be distinct within this register.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITIES, "nmcmobs");

    /**
     * This entry goes through register, so the EntityType.Builder is created now at class load,
     * along with its 0.5F width and height and the velocity flag. Only m_20712_ waits for the
     * supplier. Of all the entries here, only this one, ICICLE and THROW_NET call
     * setShouldReceiveVelocityUpdates(true).
     */
    public static final RegistryObject<EntityType<BigNetEntity>> BIG_NET = register(NMCMobs.resource("big_net").toString(), EntityType.Builder.<BigNetEntity>m_20704_(BigNetEntity::new,
            MobCategory.MISC).m_20699_(0.5F, 0.5F).setShouldReceiveVelocityUpdates(true));
    /**
     * The key is the bare string "fireball" rather than a NMCMobs.resource(...) string, so it
     * carries no namespace of its own. register therefore uses the same plain text as the registry
     * key and as the name given to m_20712_. THUNDER_BALL and ULTRAFIRE_BALL follow the same
     * pattern.
     */
    public static final RegistryObject<EntityType<FireballEntity>> FIRE_BALL = register("fireball", EntityType.Builder.<FireballEntity>m_20704_(FireballEntity::new, MobCategory.MISC).m_20699_(1.0F, 1.0F));
    public static final RegistryObject<EntityType<IcicleEntity>> ICICLE = register(NMCMobs.resource("icicle").toString(), EntityType.Builder.<IcicleEntity>m_20704_(IcicleEntity::new,
            MobCategory.MISC).m_20699_(0.5F, 0.5F).setShouldReceiveVelocityUpdates(true));
    public static final RegistryObject<EntityType<ThrowNetEntity>> THROW_NET = register(NMCMobs.resource("throw_net").toString(), EntityType.Builder.<ThrowNetEntity>m_20704_(ThrowNetEntity::new,
            MobCategory.MISC).m_20699_(0.5F, 0.5F).setShouldReceiveVelocityUpdates(true));
    /**
     * At 0.8F square, this sits between the 0.5F nets and icicle and the 1.0F fireballs. Like the
     * other two bare-key projectiles, it does not set the velocity flag.
     */
    public static final RegistryObject<EntityType<ThunderballEntity>> THUNDER_BALL = register("thunderball", EntityType.Builder.<ThunderballEntity>m_20704_(ThunderballEntity::new, MobCategory.MISC).m_20699_(0.8F, 0.8F));
    public static final RegistryObject<EntityType<UltraFireballEntity>> ULTRAFIRE_BALL = register("ultrafireball", EntityType.Builder.<UltraFireballEntity>m_20704_(UltraFireballEntity::new, MobCategory.MISC).m_20699_(1.0F, 1.0F));

    /**
     * This is the first DeferredEntityTypeBuilder entry. create stores the factory and MONSTER
     * category, size(1.0F, 2.0F) takes the flexible branch, and build registers a supplier. No
     * EntityType.Builder exists for this type until that supplier runs. The tracking range stays
     * at the builder's default of 5.
     */
    public static final RegistryObject<EntityType<AgentEntity>> AGENT = DeferredEntityTypeBuilder.create(AgentEntity::new, MobCategory.MONSTER).size(1.0F, 2.0F).build(NMCMobs.resource("agent").toString());
    /**
     * Although it is registered as CREATURE, registerEntitySpawn groups it with the ten types that
     * use Animal's predicate.
     */
    public static final RegistryObject<EntityType<AngryHogEntity>> ANGRY_HOG = DeferredEntityTypeBuilder.create(AngryHogEntity::new, MobCategory.CREATURE).size(1.5F, 1.95F).build(NMCMobs.resource("angry_hog").toString());
    /**
     * It uses WATER_AMBIENT with a 0.6 by 0.6 box, the same numbers SEAL_PART uses below.
     * registerEntitySpawn places it IN_WATER with the shared NCWaterEntity predicate.
     */
    public static final RegistryObject<EntityType<BabySealEntity>> BABYSEAL = DeferredEntityTypeBuilder.create(BabySealEntity::new, MobCategory.WATER_AMBIENT).size(0.6F, 0.6F).build(NMCMobs.resource("babyseal").toString());
    /**
     * This entry goes through register with a Builder prepared at class load, 1.0 wide and 1.0
     * tall. It is among the Animal-predicate spawns.
     */
    public static final RegistryObject<EntityType<BearCubEntity>> BEARCUB = register(NMCMobs.resource("bearcub").toString(), EntityType.Builder.<BearCubEntity>m_20704_(BearCubEntity::new,
            MobCategory.CREATURE).m_20699_(1.0F, 1.0F));
    public static final RegistryObject<EntityType<BearEntity>> BEAR = register(NMCMobs.resource("bear").toString(), EntityType.Builder.<BearEntity>m_20704_(BearEntity::new,
            MobCategory.CREATURE).m_20699_(1.6F, 1.6F));
    /**
     * It is WATER_CREATURE at 5.0 wide by 3.0 tall, numbers that WHALE_PART repeats. Its spawn
     * predicate comes from BlueWhaleEntity itself rather than the NCWaterEntity one used by
     * KILLER_WHALE.
     */
    public static final RegistryObject<EntityType<BlueWhaleEntity>> BLUE_WHALE = register(NMCMobs.resource("blue_whale").toString(), EntityType.Builder.<BlueWhaleEntity>m_20704_(BlueWhaleEntity::new,
            MobCategory.WATER_CREATURE).m_20699_(5.0F, 3.0F));
    /**
     * The category is MONSTER, yet registerEntitySpawn puts it in the Mob predicate group with
     * RHYNO and TRICERATOPS rather than with the Monster group.
     */
    public static final RegistryObject<EntityType<BoarEntity>> BOAR = DeferredEntityTypeBuilder.create(BoarEntity::new, MobCategory.MONSTER).size(0.8F, 0.8F).build(NMCMobs.resource("boar").toString());
    /**
     * The registry key comes from the "brachiosaure" string, not from the class name. Its neck
     * hitbox registers separately as "brachiosaures_neck_part". Spawning reuses TrexEntity's
     * static predicate.
     */
    public static final RegistryObject<EntityType<BrachiosaurusEntity>> BRACHIOSAURE = DeferredEntityTypeBuilder.create(BrachiosaurusEntity::new, MobCategory.MONSTER).size(5.0F, 6.0F).build(NMCMobs.resource("brachiosaure").toString());
    /**
     * It is AMBIENT at 0.6 by 0.3, the same box as SEAGULL. The two differ in placement: this one
     * uses ON_GROUND, while SEAGULL uses NO_RESTRICTIONS.
     */
    public static final RegistryObject<EntityType<ButterFlyEntity>> BUTTERFLY = DeferredEntityTypeBuilder.create(ButterFlyEntity::new, MobCategory.AMBIENT).size(0.6F, 0.3F).build(NMCMobs.resource("butterfly").toString());
    /**
     * At 2.75 tall it matches TENTACLES_PIRATE_SKELETON. CAPTAIN_PIRATE_SKELETON is 3.0 tall and
     * SMALL_PIRATE_SKELETON is 2.5.
     */
    public static final RegistryObject<EntityType<CapePirateSkeletonEntity>> CAPE_PIRATE_SKELETON = DeferredEntityTypeBuilder.create(CapePirateSkeletonEntity::new, MobCategory.MONSTER).size(1.0F, 2.75F).build(NMCMobs.resource("cape_pirate_skeleton").toString());
    public static final RegistryObject<EntityType<CaptainPirateSkeletonEntity>> CAPTAIN_PIRATE_SKELETON = DeferredEntityTypeBuilder.create(CaptainPirateSkeletonEntity::new, MobCategory.MONSTER).size(1.0F, 3.0F).build(NMCMobs.resource("captain_pirate_skeleton").toString());
    public static final RegistryObject<EntityType<CentaurEntity>> CENTAUR = register(NMCMobs.resource("centaur").toString(), EntityType.Builder.<CentaurEntity>m_20704_(CentaurEntity::new,
            MobCategory.CREATURE).m_20699_(1.3F, 3.0F));
    /**
     * Its 0.8 by 2.1 box equals UNDERLING's. Both spawn with their own class's
     * monsterCanSpawnInLight predicate.
     */
    public static final RegistryObject<EntityType<ChieftanEntity>> CHIEFTAN = DeferredEntityTypeBuilder.create(ChieftanEntity::new, MobCategory.MONSTER).size(0.8F, 2.1F).build(NMCMobs.resource("chieftan").toString());
    /**
     * The three corrupted skeletons copy the sizes of their plain counterparts: dog is 1.0 by 3.0,
     * fourarms is 1.0 by 2.5 and tall is 1.0 by 5.0. All six use Monster's predicate for spawning.
     */
    public static final RegistryObject<EntityType<CorruptedDogSkeletonEntity>> CORRUPTED_DOG_SKELETON_ENTITY = DeferredEntityTypeBuilder.create(CorruptedDogSkeletonEntity::new, MobCategory.MONSTER).size(1.0F, 3.0F).build(NMCMobs.resource("corrupted_dog_skeleton").toString());
    public static final RegistryObject<EntityType<CorruptedFourArmsSkeletonEntity>> CORRUPTED_FOURARMS_SKELETON_ENTITY = DeferredEntityTypeBuilder.create(CorruptedFourArmsSkeletonEntity::new, MobCategory.MONSTER).size(1.0F, 2.5F).build(NMCMobs.resource("corrupted_fourarms_skeleton").toString());
    public static final RegistryObject<EntityType<CorruptedTallSkeletonEntity>> CORRUPTED_TALL_SKELETON_ENTITY = DeferredEntityTypeBuilder.create(CorruptedTallSkeletonEntity::new, MobCategory.MONSTER).size(1.0F, 5.0F).build(NMCMobs.resource("corrupted_tall_skeleton").toString());
    /**
     * The 0.8 by 0.75 box equals CROCODILE_TAIL_PART. CROCODILE_BODY_PART and CROCODILE_HEAD_PART
     * are registered as separate types further down.
     */
    public static final RegistryObject<EntityType<CrocodileEntity>> CROCODILE = register(NMCMobs.resource("crocodile").toString(), EntityType.Builder.<CrocodileEntity>m_20704_(CrocodileEntity::new,
            MobCategory.CREATURE).m_20699_(0.8F, 0.75F));
    /**
     * The string handed to NMCMobs.resource, not the field name, determines the registry key. That
     * is why this field and DEATH_KNIGHTS, both 1.7 square, register under the singular
     * "dark_knight" and "death_knight".
     */
    public static final RegistryObject<EntityType<DarkKnightsEntity>> DARK_KNIGHTS = DeferredEntityTypeBuilder.create(DarkKnightsEntity::new, MobCategory.MONSTER).size(1.7F, 1.7F).build(NMCMobs.resource("dark_knight").toString());
    public static final RegistryObject<EntityType<DeathKnightsEntity>> DEATH_KNIGHTS = DeferredEntityTypeBuilder.create(DeathKnightsEntity::new, MobCategory.MONSTER).size(1.7F, 1.7F).build(NMCMobs.resource("death_knight").toString());
    public static final RegistryObject<EntityType<DemonGoatEntity>> DEMON_GOAT = DeferredEntityTypeBuilder.create(DemonGoatEntity::new, MobCategory.MONSTER).size(1.2F, 1.2F).build(NMCMobs.resource("demon_goat").toString());
    public static final RegistryObject<EntityType<DesertSpiderEntity>> DESERT_SPIDER = DeferredEntityTypeBuilder.create(DesertSpiderEntity::new, MobCategory.MONSTER).size(2.4F, 2.4F).build(NMCMobs.resource("desert_spider").toString());
    /**
     * It is 2.5 wide by 4.75 tall, compared with WEREWOLF's 1.0 by 2.5. Both use Monster's
     * predicate.
     */
    public static final RegistryObject<EntityType<DireWereWolfEntity>> DIRE_WEREWOLF = DeferredEntityTypeBuilder.create(DireWereWolfEntity::new, MobCategory.MONSTER).size(2.5F, 4.75F).build(NMCMobs.resource("dire_werewolf").toString());
    /**
     * DOE, FAWN and STAG all go through register. Of the three, only STAG has a spawn placement in
     * registerEntitySpawn.
     */
    public static final RegistryObject<EntityType<DoeEntity>> DOE = register(NMCMobs.resource("doe").toString(), EntityType.Builder.<DoeEntity>m_20704_(DoeEntity::new,
            MobCategory.CREATURE).m_20699_(1.34F, 2.2F));
    public static final RegistryObject<EntityType<DogSkeletonEntity>> DOG_SKELETON_ENTITY = DeferredEntityTypeBuilder.create(DogSkeletonEntity::new, MobCategory.MONSTER).size(1.0F, 3.0F).build(NMCMobs.resource("dog_skeleton").toString());
    /**
     * T1 is 2.0 by 8.0 and ENDERMAN_T2 is 4.0 by 12.0. Only T1 is given a spawn placement below.
     */
    public static final RegistryObject<EntityType<EnderManT1Entity>> ENDERMAN_T1 = DeferredEntityTypeBuilder.create(EnderManT1Entity::new, MobCategory.MONSTER).size(2.0F, 8.0F).build(NMCMobs.resource("endermant1").toString());
    public static final RegistryObject<EntityType<EnderManT2Entity>> ENDERMAN_T2 = DeferredEntityTypeBuilder.create(EnderManT2Entity::new, MobCategory.MONSTER).size(4.0F, 12.0F).build(NMCMobs.resource("endermant2").toString());
    /**
     * FAIRY and SPRITE share the FairyEntity class but pass different factories, createRandom and
     * createSprite. This yields two distinct entity types with identical 0.2 by 0.3 boxes. Both
     * spawn through FairyEntity::canRarelySpawn.
     */
    public static final RegistryObject<EntityType<FairyEntity>> FAIRY = DeferredEntityTypeBuilder.create(FairyEntity::createRandom, MobCategory.CREATURE).size(0.2F, 0.3F).build(NMCMobs.resource("fairy").toString());
    public static final RegistryObject<EntityType<FairyEntity>> SPRITE = DeferredEntityTypeBuilder.create(FairyEntity::createSprite, MobCategory.CREATURE).size(0.2F, 0.3F).build(NMCMobs.resource("sprite").toString());
    public static final RegistryObject<EntityType<FawnEntity>> FAWN = register(NMCMobs.resource("fawn").toString(), EntityType.Builder.<FawnEntity>m_20704_(FawnEntity::new,
            MobCategory.CREATURE).m_20699_(1.2F, 1.4F));
    /**
     * FIREDRAGON and ICEDRAGON are both 3.5 square. None of the four dragon types appears in
     * registerEntitySpawn.
     */
    public static final RegistryObject<EntityType<FireDragonEntity>> FIREDRAGON = DeferredEntityTypeBuilder.create(FireDragonEntity::new, MobCategory.MONSTER).size(3.5F, 3.5F).build(NMCMobs.resource("firedragon").toString());
    public static final RegistryObject<EntityType<FourArmsSkeletonEntity>> FOURARMS_SKELETON_ENTITY = DeferredEntityTypeBuilder.create(FourArmsSkeletonEntity::new, MobCategory.MONSTER).size(1.0F, 2.5F).build(NMCMobs.resource("fourarms_skeleton").toString());
    public static final RegistryObject<EntityType<FrozenSpiderEntity>> FROZEN_SPIDER = DeferredEntityTypeBuilder.create(FrozenSpiderEntity::new, MobCategory.MONSTER).size(1.2F, 1.2F).build(NMCMobs.resource("frozen_spider").toString());
    /**
     * This is the only entry that calls trackingRange. Its 50 replaces the default 5 and reaches
     * m_20702_ when build's supplier runs.
     */
    public static final RegistryObject<EntityType<GarbageEntity>> GARBAGE = DeferredEntityTypeBuilder.create(GarbageEntity::new, MobCategory.MONSTER).size(1.6F, 3.0F).trackingRange(50).build(NMCMobs.resource("garbage").toString());
    /**
     * It is 3.0 wide by 8.2 tall and spawns with GiantEntity's own light predicate.
     */
    public static final RegistryObject<EntityType<GiantEntity>> GIANT = DeferredEntityTypeBuilder.create(GiantEntity::new, MobCategory.MONSTER).size(3.0F, 8.2F).build(NMCMobs.resource("giant").toString());
    public static final RegistryObject<EntityType<GiantSpiderEntity>> GIANT_SPIDER = DeferredEntityTypeBuilder.create(GiantSpiderEntity::new, MobCategory.MONSTER).size(4.0F, 5.0F).build(NMCMobs.resource("giant_spider").toString());
    public static final RegistryObject<EntityType<GiantSpiderSpitEntity>> GIANT_SPIDER_SPIT = DeferredEntityTypeBuilder.create(GiantSpiderSpitEntity::new, MobCategory.CREATURE).size(0.8F, 0.8F).build(NMCMobs.resource("giant_spider_spit").toString());
    /**
     * The whole giraffe is 1.4 by 3.0. GIRAFFE_NECK_PART (0.5 by 2.5) and GIRAFFE_BODY_PART (1.0
     * by 3.0) are registered as separate SubHitboxEntity types.
     */
    public static final RegistryObject<EntityType<GiraffeEntity>> GIRAFFE = register(NMCMobs.resource("giraffe").toString(), EntityType.Builder.<GiraffeEntity>m_20704_(GiraffeEntity::new,
            MobCategory.CREATURE).m_20699_(1.4F, 3.0F));
    /**
     * It is AMBIENT at 2.0 by 1.7, the same as PEGASUS. It is placed ON_GROUND with Mob's
     * predicate.
     */
    public static final RegistryObject<EntityType<GryphonEntity>> GRYPHON = DeferredEntityTypeBuilder.create(GryphonEntity::new, MobCategory.AMBIENT).size(2.0F, 1.7F).build(NMCMobs.resource("gryphon").toString());
    public static final RegistryObject<EntityType<HippoEntity>> HIPPO = register(NMCMobs.resource("hippo").toString(), EntityType.Builder.<HippoEntity>m_20704_(HippoEntity::new,
            MobCategory.CREATURE).m_20699_(1.6F, 1.6F));
    public static final RegistryObject<EntityType<IceDragonEntity>> ICEDRAGON = DeferredEntityTypeBuilder.create(IceDragonEntity::new, MobCategory.MONSTER).size(3.5F, 3.5F).build(NMCMobs.resource("icedragon").toString());
    /**
     * It is 1.0 square, matching KILLER_SQUID_PART, and spawns IN_WATER through
     * KillerSquidEntity::canSquidSpawn.
     */
    public static final RegistryObject<EntityType<KillerSquidEntity>> KILLER_SQUID = DeferredEntityTypeBuilder.create(KillerSquidEntity::new, MobCategory.MONSTER).size(1.0F, 1.0F).build(NMCMobs.resource("killer_squid").toString());
    public static final RegistryObject<EntityType<KillerSquidInkProjectile>> KILLER_SQUID_INK = DeferredEntityTypeBuilder.create(KillerSquidInkProjectile::new, MobCategory.MISC).size(0.75F, 0.75F).build(NMCMobs.resource("killer_squid_ink").toString());
    /**
     * It is 5.1 by 3.6 overall. Its head and two tail hitboxes are registered below at 3.6 by 3.4,
     * 2.8 by 3.2 and 2.0 by 1.8.
     */
    public static final RegistryObject<EntityType<KillerWhaleEntity>> KILLER_WHALE = register(NMCMobs.resource("killer_whale").toString(), EntityType.Builder.<KillerWhaleEntity>m_20704_(KillerWhaleEntity::new,
            MobCategory.WATER_CREATURE).m_20699_(5.1F, 3.6F));
    /**
     * At 0.2 on each side, it ties LEPRECHAUN_BOOZE for the smallest box here. KITTEN has no spawn
     * placement in this class.
     */
    public static final RegistryObject<EntityType<KittenEntity>> KITTEN = DeferredEntityTypeBuilder.create(KittenEntity::new, MobCategory.CREATURE).size(0.2F, 0.2F).build(NMCMobs.resource("kitten").toString());
    /**
     * This is the only water type whose spawn predicate comes from WaterAnimal rather than from a
     * mod class.
     */
    public static final RegistryObject<EntityType<KoifishEntity>> KOIFISH = DeferredEntityTypeBuilder.create(KoifishEntity::new, MobCategory.WATER_AMBIENT).size(0.35F, 0.35F).build(NMCMobs.resource("koifish").toString());
    public static final RegistryObject<EntityType<LaserSharkEntity>> LASER_SHARK = DeferredEntityTypeBuilder.create(LaserSharkEntity::new, MobCategory.MONSTER).size(1.4F, 1.0F).build(NMCMobs.resource("laser_shark").toString());
    /**
     * The explicit <LeprechaunBoozeEntity> witness names T directly. Every other create call
     * infers T from the constructor reference.
     */
    public static final RegistryObject<EntityType<LeprechaunBoozeEntity>> LEPRECHAUN_BOOZE = DeferredEntityTypeBuilder.<LeprechaunBoozeEntity>create(LeprechaunBoozeEntity::new, MobCategory.MISC).size(0.2F, 0.2F).build(NMCMobs.resource("leprechaun_booze").toString());
    public static final RegistryObject<EntityType<LeprechaunEntity>> LEPRECHAUN = DeferredEntityTypeBuilder.create(LeprechaunEntity::new, MobCategory.CREATURE).size(0.8F, 1.2F).build(NMCMobs.resource("leprechaun").toString());
    /**
     * MERMAN_SOLDIER and MERPEOPLE are both WATER_AMBIENT at 0.8 square, as is MERMAID_TAIL_PART.
     * MERPEOPLE is keyed "mermaid", and only MERMAN_SOLDIER receives a spawn placement.
     */
    public static final RegistryObject<EntityType<MermanSoldier>> MERMAN_SOLDIER = DeferredEntityTypeBuilder.create(MermanSoldier::new, MobCategory.WATER_AMBIENT).size(0.8F, 0.8F).build(NMCMobs.resource("merman_soldier").toString());
    public static final RegistryObject<EntityType<MerPeopleEntity>> MERPEOPLE = DeferredEntityTypeBuilder.create(MerPeopleEntity::new, MobCategory.WATER_AMBIENT).size(0.8F, 0.8F).build(NMCMobs.resource("mermaid").toString());
    public static final RegistryObject<EntityType<MeteorEntity>> METEOR = DeferredEntityTypeBuilder.create(MeteorEntity::new, MobCategory.MISC).size(1.0F, 1.0F).build(NMCMobs.resource("meteor").toString());
    public static final RegistryObject<EntityType<MikeEntity>> MIKE = DeferredEntityTypeBuilder.create(MikeEntity::new, MobCategory.MONSTER).size(0.6F, 2.45F).build(NMCMobs.resource("mike").toString());
    public static final RegistryObject<EntityType<MiniSpiderEntity>> MINI_SPIDER = DeferredEntityTypeBuilder.create(MiniSpiderEntity::new, MobCategory.MONSTER).size(0.4F, 0.4F).build(NMCMobs.resource("mini_spider").toString());
    /**
     * Its 2.0 by 5.5 box equals SKELETON_CYCLOPS's. Spawning goes through
     * MinotaurEntity::monsterCanSpawnInLight rather than Monster's predicate.
     */
    public static final RegistryObject<EntityType<MinotaurEntity>> MINOTAUR = DeferredEntityTypeBuilder.create(MinotaurEntity::new, MobCategory.MONSTER).size(2.0F, 5.5F).build(NMCMobs.resource("minotaur").toString());
    /**
     * The key is "mountain_goat", with an underscore, even though the field name has none.
     */
    public static final RegistryObject<EntityType<MountainGoatEntity>> MOUNTAINGOAT = register(NMCMobs.resource("mountain_goat").toString(), EntityType.Builder.<MountainGoatEntity>m_20704_(MountainGoatEntity::new,
            MobCategory.CREATURE).m_20699_(1.2F, 1.2F));
    public static final RegistryObject<EntityType<OstrichEntity>> OSTRICH = register(NMCMobs.resource("ostrich").toString(), EntityType.Builder.<OstrichEntity>m_20704_(OstrichEntity::new,
            MobCategory.CREATURE).m_20699_(1.4F, 2.5F));
    public static final RegistryObject<EntityType<PegasusEntity>> PEGASUS = DeferredEntityTypeBuilder.create(PegasusEntity::new, MobCategory.AMBIENT).size(2.0F, 1.7F).build(NMCMobs.resource("pegasus").toString());
    /**
     * It is 1.0 by 1.5, the same as PHOENIX_PART. It spawns ON_GROUND through its own
     * canRarelySpawn.
     */
    public static final RegistryObject<EntityType<PhoenixEntity>> PHOENIX = DeferredEntityTypeBuilder.create(PhoenixEntity::new, MobCategory.CREATURE).size(1.0F, 1.5F).build(NMCMobs.resource("phoenix").toString());
    /**
     * The field BIG_PIRANHA holds the PiranhaEntity type under key "big_piranha".
     * PiranhaEntity::canFishSpawn also serves SMALL_PIRANHA's SmallPiranhaEntity type.
     */
    public static final RegistryObject<EntityType<PiranhaEntity>> BIG_PIRANHA = DeferredEntityTypeBuilder.create(PiranhaEntity::new, MobCategory.MONSTER).size(0.5F, 0.5F).build(NMCMobs.resource("big_piranha").toString());
    /**
     * It is a MISC 1.0 cube with no spawn placement, like the projectile entries.
     */
    public static final RegistryObject<EntityType<PulsarEntity>> PULSAR = DeferredEntityTypeBuilder.create(PulsarEntity::new, MobCategory.MISC).size(1.0F, 1.0F).build(NMCMobs.resource("pulsar").toString());
    /**
     * The key is the plural "underlings", and the class is UnderlingBaseEntity.
     */
    public static final RegistryObject<EntityType<UnderlingBaseEntity>> UNDERLING = DeferredEntityTypeBuilder.create(UnderlingBaseEntity::new, MobCategory.MONSTER).size(0.8F, 2.1F).build(NMCMobs.resource("underlings").toString());
    public static final RegistryObject<EntityType<RamEntity>> RAM = register(NMCMobs.resource("ram").toString(), EntityType.Builder.<RamEntity>m_20704_(RamEntity::new,
            MobCategory.CREATURE).m_20699_(1.2F, 1.2F));
    public static final RegistryObject<EntityType<RhynosEntity>> RHYNO = DeferredEntityTypeBuilder.create(RhynosEntity::new, MobCategory.MONSTER).size(1.5F, 1.5F).build(NMCMobs.resource("rhyno").toString());
    public static final RegistryObject<EntityType<SabertoothTigerEntity>> SABERTOOTH_TIGER = DeferredEntityTypeBuilder.create(SabertoothTigerEntity::new, MobCategory.MONSTER).size(2.0F, 2.0F).build(NMCMobs.resource("sabertooth_tiger").toString());
    public static final RegistryObject<EntityType<SeagullEntity>> SEAGULL = DeferredEntityTypeBuilder.create(SeagullEntity::new, MobCategory.AMBIENT).size(0.6F, 0.3F).build(NMCMobs.resource("seagull").toString());
    /**
     * It is 1.0 by 0.6, the same numbers SHARK_PART uses. LASER_SHARK is larger at 1.4 by 1.0.
     */
    public static final RegistryObject<EntityType<SharkEntity>> SHARK = DeferredEntityTypeBuilder.create(SharkEntity::new, MobCategory.MONSTER).size(1.0F, 0.6F).build(NMCMobs.resource("shark").toString());
    public static final RegistryObject<EntityType<SkeletonCyclopsEntity>> SKELETON_CYCLOPS = DeferredEntityTypeBuilder.create(SkeletonCyclopsEntity::new, MobCategory.MONSTER).size(2.0F, 5.5F).build(NMCMobs.resource("skeleton_cyclops").toString());
    public static final RegistryObject<EntityType<SmallPiranhaEntity>> SMALL_PIRANHA = DeferredEntityTypeBuilder.create(SmallPiranhaEntity::new, MobCategory.MONSTER).size(0.3F, 0.3F).build(NMCMobs.resource("small_piranha").toString());
    public static final RegistryObject<EntityType<SmallPirateSkeletonEntity>> SMALL_PIRATE_SKELETON = DeferredEntityTypeBuilder.create(SmallPirateSkeletonEntity::new, MobCategory.MONSTER).size(1.0F, 2.5F).build(NMCMobs.resource("small_pirate_skeleton").toString());
    public static final RegistryObject<EntityType<StagEntity>> STAG = register(NMCMobs.resource("stag").toString(), EntityType.Builder.<StagEntity>m_20704_(StagEntity::new,
            MobCategory.CREATURE).m_20699_(1.55F, 2.16F));
    public static final RegistryObject<EntityType<TallSkeletonEntity>> TALL_SKELETON_ENTITY = DeferredEntityTypeBuilder.create(TallSkeletonEntity::new, MobCategory.MONSTER).size(1.0F, 5.0F).build(NMCMobs.resource("tall_skeleton").toString());
    public static final RegistryObject<EntityType<TentaclePirateSkeletonEntity>> TENTACLES_PIRATE_SKELETON = DeferredEntityTypeBuilder.create(TentaclePirateSkeletonEntity::new, MobCategory.MONSTER).size(1.0F, 2.75F).build(NMCMobs.resource("tentacles_pirate_skeleton").toString());
    /**
     * THUNDERDRAGON and TREX share the 5.0 by 4.0 box. Only TREX has a spawn placement, and its
     * predicate is reused by two other dinosaurs.
     */
    public static final RegistryObject<EntityType<ThunderDragonEntity>> THUNDERDRAGON = DeferredEntityTypeBuilder.create(ThunderDragonEntity::new, MobCategory.MONSTER).size(5.0F, 4.0F).build(NMCMobs.resource("thunderdragon").toString());
    public static final RegistryObject<EntityType<TrexEntity>> TREX = DeferredEntityTypeBuilder.create(TrexEntity::new, MobCategory.MONSTER).size(5.0F, 4.0F).build(NMCMobs.resource("trex").toString());
    public static final RegistryObject<EntityType<TriceratopsEntity>> TRICERATOPS = DeferredEntityTypeBuilder.create(TriceratopsEntity::new, MobCategory.MONSTER).size(3.0F, 3.0F).build(NMCMobs.resource("triceratops").toString());
    public static final RegistryObject<EntityType<UltraFireDragonEntity>> ULTRAFIREDRAGON = DeferredEntityTypeBuilder.create(UltraFireDragonEntity::new, MobCategory.MONSTER).size(3.5F, 4.2F).build(NMCMobs.resource("ultrafiredragon").toString());
    public static final RegistryObject<EntityType<UnicornEntity>> UNICORN = register(NMCMobs.resource("unicorn").toString(), EntityType.Builder.<UnicornEntity>m_20704_(UnicornEntity::new,
            MobCategory.CREATURE).m_20699_(1.25F, 2.0F));
    public static final RegistryObject<EntityType<VampirePirateEntity>> VAMPIRE_PIRATE = DeferredEntityTypeBuilder.create(VampirePirateEntity::new, MobCategory.MONSTER).size(0.8F, 1.8F).build(NMCMobs.resource("vampire_pirate").toString());
    public static final RegistryObject<EntityType<VelociraptorEntity>> VELOCIRAPTOR = DeferredEntityTypeBuilder.create(VelociraptorEntity::new, MobCategory.MONSTER).size(1.5F, 1.5F).build(NMCMobs.resource("velociraptor").toString());
    public static final RegistryObject<EntityType<WereWolfEntity>> WEREWOLF = DeferredEntityTypeBuilder.create(WereWolfEntity::new, MobCategory.MONSTER).size(1.0F, 2.5F).build(NMCMobs.resource("werewolf").toString());
    public static final RegistryObject<EntityType<WormBodyEntity>> WORM_BODY = DeferredEntityTypeBuilder.create(WormBodyEntity::new, MobCategory.MONSTER).size(2.0F, 2.0F).build(NMCMobs.resource("worm_body").toString());
    public static final RegistryObject<EntityType<WormEntity>> WORM_HEAD = DeferredEntityTypeBuilder.create(WormEntity::new, MobCategory.MONSTER).size(2.0F, 2.0F).build(NMCMobs.resource("worm_head").toString());
    /**
     * The key "killer_snow_yeti" differs from the field name. YETI_SNOWBALL is registered
     * separately as a MISC type.
     */
    public static final RegistryObject<EntityType<YetiEntity>> YETI = DeferredEntityTypeBuilder.create(YetiEntity::new, MobCategory.MONSTER).size(2.0F, 5.0F).build(NMCMobs.resource("killer_snow_yeti").toString());
    public static final RegistryObject<EntityType<YetiSnowBallEntity>> YETI_SNOWBALL = DeferredEntityTypeBuilder.create(YetiSnowBallEntity::new, MobCategory.MISC).size(1.0F, 1.0F).build(NMCMobs.resource("yeti_snowball").toString());
    public static final RegistryObject<EntityType<YohohohoBottleEntity>> YOHOHOHO_BOTTLE = DeferredEntityTypeBuilder.create(YohohohoBottleEntity::new, MobCategory.MISC).size(0.5F, 0.5F).build(NMCMobs.resource("yohohoho_bottle").toString());
    /**
     * ZEBRA and UNICORN are both 1.25 by 2.0. ZEBRA uses Animal's predicate, while UNICORN uses
     * its own canRarelySpawn.
     */
    public static final RegistryObject<EntityType<ZebraEntity>> ZEBRA = register(NMCMobs.resource("zebra").toString(), EntityType.Builder.<ZebraEntity>m_20704_(ZebraEntity::new,
            MobCategory.CREATURE).m_20699_(1.25F, 2.0F));

    /**
     * All fifteen part types share SubHitboxEntity and differ only in key and box. The "_part"
     * suffix keeps their keys apart from every key above, none of which ends that way. This one,
     * at 1.0 square, registers as "killer_squid_part".
     */
    public static final RegistryObject<EntityType<SubHitboxEntity>> KILLER_SQUID_PART = createPartType(1.0F, 1.0F, "killer_squid");
    /**
     * Its 5.0F, 3.0F matches BLUE_WHALE's box exactly.
     */
    public static final RegistryObject<EntityType<SubHitboxEntity>> WHALE_PART = createPartType(5.0F, 3.0F, "whale");
    public static final RegistryObject<EntityType<SubHitboxEntity>> SHARK_PART = createPartType(1.0f, 0.6f, "shark");
    public static final RegistryObject<EntityType<SubHitboxEntity>> SEAL_PART = createPartType(0.6f, 0.6f, "seal");
    /**
     * The two giraffe parts split the animal: a 0.5 wide, 2.5 tall neck and a 1.0 by 3.0 body. The
     * body equals the full GIRAFFE height.
     */
    public static final RegistryObject<EntityType<SubHitboxEntity>> GIRAFFE_NECK_PART = createPartType(0.5f, 2.5f, "giraffe_neck");
    public static final RegistryObject<EntityType<SubHitboxEntity>> GIRAFFE_BODY_PART = createPartType(1.0f, 3.0f, "giraffe_body");
    /**
     * The crocodile gets three parts. The body is 1.2 by 0.5, the tail is 0.8 by 0.75 and the head
     * is 0.8 by 0.5.
     */
    public static final RegistryObject<EntityType<SubHitboxEntity>> CROCODILE_BODY_PART = createPartType(1.2f, 0.5f, "crocodile_body");
    public static final RegistryObject<EntityType<SubHitboxEntity>> CROCODILE_TAIL_PART = createPartType(0.8f, 0.75f, "crocodile_tail");
    public static final RegistryObject<EntityType<SubHitboxEntity>> CROCODILE_HEAD_PART = createPartType(0.8f, 0.5f, "crocodile_head");
    public static final RegistryObject<EntityType<SubHitboxEntity>> MERMAID_TAIL_PART = createPartType(0.8f, 0.8f, "mermaid_tail");
    public static final RegistryObject<EntityType<SubHitboxEntity>> PHOENIX_PART = createPartType(1.0F, 1.5F, "phoenix");
    /**
     * The field names lack "_part", but createPartType still appends it. This registers as
     * "killer_whale_head_part".
     */
    public static final RegistryObject<EntityType<SubHitboxEntity>> KILLER_WHALE_HEAD = createPartType(3.6f, 3.4f, "killer_whale_head");
    public static final RegistryObject<EntityType<SubHitboxEntity>> KILLER_WHALE_TAIL_1 = createPartType(2.8f, 3.2f, "killer_whale_tail_1");
    public static final RegistryObject<EntityType<SubHitboxEntity>> KILLER_WHALE_TAIL_2 = createPartType(2.0f, 1.8f, "killer_whale_tail_2");
    /**
     * The key text "brachiosaures_neck" becomes "brachiosaures_neck_part", which is not the same
     * spelling as the "brachiosaure" entity key.
     */
    public static final RegistryObject<EntityType<SubHitboxEntity>> BRACHIOSAURUS_NECK = createPartType(2.0f, 2.0f, "brachiosaures_neck");

    /**
     * Registers a MISC-category SubHitboxEntity type under name plus "_part". Unlike register,
     * even the EntityType.Builder is created inside the supplier, so width and height are captured
     * and used only when it runs. The string passed to m_20712_ is assembled here as "nmcmobs:"
     * plus the suffixed name, not taken from NMCMobs.resource.
     */
    private static RegistryObject<EntityType<SubHitboxEntity>> createPartType(final float width, final float height, String name)
    {
        // For example, "giraffe_neck" becomes the registry key "giraffe_neck_part" and the builder
        // name "nmcmobs:giraffe_neck_part".
        name = name + "_part";
        final String finalName = name; // the lambda needs an effectively final copy
        return ENTITY_TYPES.register(name, () ->
                EntityType.Builder.<SubHitboxEntity>m_20704_(SubHitboxEntity::new, MobCategory.MISC).m_20699_(width, height).m_20712_("nmcmobs:" + finalName));
    }

    /**
     * Each line calls get() on a RegistryObject, so this must run only after ENTITY_TYPES has been
     * registered and its entries filled, never during class initialization. Lines are grouped by
     * predicate source: Animal, Mob, Monster, per-class static methods, and the water and
     * rare-spawn sets. Each listed type appears exactly once. Types not listed, including all
     * projectiles, parts, dragons, ENDERMAN_T2, DOE, FAWN and KITTEN, get no placement here.
     */
    public static void registerEntitySpawn() {
        // All ten Animal-predicate types are CREATURE-category land animals, placed ON_GROUND at
        // MOTION_BLOCKING_NO_LEAVES like nearly every entry in this method.
        SpawnPlacements.m_21754_(ModEntityTypes.STAG.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Animal::m_27577_);
        SpawnPlacements.m_21754_(ModEntityTypes.BEARCUB.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Animal::m_27577_);
        SpawnPlacements.m_21754_(ModEntityTypes.BEAR.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Animal::m_27577_);
        SpawnPlacements.m_21754_(ModEntityTypes.GIRAFFE.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Animal::m_27577_);
        SpawnPlacements.m_21754_(ModEntityTypes.HIPPO.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Animal::m_27577_);
        SpawnPlacements.m_21754_(ModEntityTypes.OSTRICH.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Animal::m_27577_);
        SpawnPlacements.m_21754_(ModEntityTypes.RAM.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Animal::m_27577_);
        SpawnPlacements.m_21754_(ModEntityTypes.MOUNTAINGOAT.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Animal::m_27577_);
        SpawnPlacements.m_21754_(ModEntityTypes.ZEBRA.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Animal::m_27577_);
        SpawnPlacements.m_21754_(ModEntityTypes.ANGRY_HOG.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Animal::m_27577_);

        // This Mob-predicate group mixes categories. CENTAUR, LEPRECHAUN and CROCODILE are
        // CREATURE, BUTTERFLY, SEAGULL and GRYPHON are AMBIENT, and RHYNO, BOAR and TRICERATOPS
        // are MONSTER.
        SpawnPlacements.m_21754_(ModEntityTypes.CENTAUR.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Mob::m_21400_);
        SpawnPlacements.m_21754_(ModEntityTypes.BUTTERFLY.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Mob::m_21400_);
        // This is the only NO_RESTRICTIONS placement in the method. Every other entry is ON_GROUND
        // or IN_WATER.
        SpawnPlacements.m_21754_(ModEntityTypes.SEAGULL.get(), SpawnPlacements.Type.NO_RESTRICTIONS, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Mob::m_21400_);
        SpawnPlacements.m_21754_(ModEntityTypes.LEPRECHAUN.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Mob::m_21400_);
        SpawnPlacements.m_21754_(ModEntityTypes.RHYNO.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Mob::m_21400_);
        SpawnPlacements.m_21754_(ModEntityTypes.CROCODILE.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Mob::m_21400_);
        SpawnPlacements.m_21754_(ModEntityTypes.BOAR.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Mob::m_21400_);
        SpawnPlacements.m_21754_(ModEntityTypes.TRICERATOPS.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Mob::m_21400_);
        SpawnPlacements.m_21754_(ModEntityTypes.GRYPHON.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Mob::m_21400_);


        // The Monster-predicate entries are interleaved with ones that use a class's own
        // monsterCanSpawnInLight. Check the last argument of each line rather than assuming a
        // block shares one rule.
        SpawnPlacements.m_21754_(ModEntityTypes.GIANT_SPIDER.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::m_33017_);
        SpawnPlacements.m_21754_(ModEntityTypes.GARBAGE.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::m_33017_);
        SpawnPlacements.m_21754_(ModEntityTypes.WEREWOLF.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::m_33017_);
        SpawnPlacements.m_21754_(ModEntityTypes.DIRE_WEREWOLF.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::m_33017_);
        // MINOTAUR is the first entry to use a per-class light predicate. The same pattern appears
        // later for CHIEFTAN, UNDERLING, SABERTOOTH_TIGER, TREX, FROZEN_SPIDER, DESERT_SPIDER,
        // GIANT, AGENT and both knight types.
        SpawnPlacements.m_21754_(ModEntityTypes.MINOTAUR.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, MinotaurEntity::monsterCanSpawnInLight);
        SpawnPlacements.m_21754_(ModEntityTypes.SKELETON_CYCLOPS.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::m_33017_);
        SpawnPlacements.m_21754_(ModEntityTypes.CAPE_PIRATE_SKELETON.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::m_33017_);
        SpawnPlacements.m_21754_(ModEntityTypes.SMALL_PIRATE_SKELETON.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::m_33017_);
        SpawnPlacements.m_21754_(ModEntityTypes.CORRUPTED_DOG_SKELETON_ENTITY.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::m_33017_);
        SpawnPlacements.m_21754_(ModEntityTypes.CORRUPTED_FOURARMS_SKELETON_ENTITY.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::m_33017_);
        SpawnPlacements.m_21754_(ModEntityTypes.CORRUPTED_TALL_SKELETON_ENTITY.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::m_33017_);
        SpawnPlacements.m_21754_(ModEntityTypes.DOG_SKELETON_ENTITY.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::m_33017_);
        SpawnPlacements.m_21754_(ModEntityTypes.FOURARMS_SKELETON_ENTITY.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::m_33017_);
        SpawnPlacements.m_21754_(ModEntityTypes.TALL_SKELETON_ENTITY.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::m_33017_);
        SpawnPlacements.m_21754_(ModEntityTypes.TENTACLES_PIRATE_SKELETON.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::m_33017_);
        SpawnPlacements.m_21754_(ModEntityTypes.CAPTAIN_PIRATE_SKELETON.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::m_33017_);
        SpawnPlacements.m_21754_(ModEntityTypes.VAMPIRE_PIRATE.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::m_33017_);
        SpawnPlacements.m_21754_(ModEntityTypes.CHIEFTAN.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, ChieftanEntity::monsterCanSpawnInLight);
        SpawnPlacements.m_21754_(ModEntityTypes.UNDERLING.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, UnderlingBaseEntity::monsterCanSpawnInLight);
        SpawnPlacements.m_21754_(ModEntityTypes.SABERTOOTH_TIGER.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, SabertoothTigerEntity::monsterCanSpawnInLight);
        SpawnPlacements.m_21754_(ModEntityTypes.TREX.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, TrexEntity::monsterCanSpawnInLight);
        // BRACHIOSAURE here and VELOCIRAPTOR below take TrexEntity's static predicate rather than
        // one from their own classes.
        SpawnPlacements.m_21754_(ModEntityTypes.BRACHIOSAURE.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, TrexEntity::monsterCanSpawnInLight);
        SpawnPlacements.m_21754_(ModEntityTypes.VELOCIRAPTOR.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, TrexEntity::monsterCanSpawnInLight);
        SpawnPlacements.m_21754_(ModEntityTypes.YETI.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::m_33017_);
        SpawnPlacements.m_21754_(ModEntityTypes.FROZEN_SPIDER.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, FrozenSpiderEntity::monsterCanSpawnInLight);
        SpawnPlacements.m_21754_(ModEntityTypes.DESERT_SPIDER.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, DesertSpiderEntity::monsterCanSpawnInLight);
        SpawnPlacements.m_21754_(ModEntityTypes.GIANT.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, GiantEntity::monsterCanSpawnInLight);
        SpawnPlacements.m_21754_(ModEntityTypes.AGENT.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, AgentEntity::monsterCanSpawnInLight);
        SpawnPlacements.m_21754_(ModEntityTypes.DARK_KNIGHTS.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, DarkKnightsEntity::monsterCanSpawnInLight);
        SpawnPlacements.m_21754_(ModEntityTypes.DEATH_KNIGHTS.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, DeathKnightsEntity::monsterCanSpawnInLight);
        SpawnPlacements.m_21754_(ModEntityTypes.ENDERMAN_T1.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::m_33017_);

        //Water Spawns
        SpawnPlacements.m_21754_(ModEntityTypes.BLUE_WHALE.get(), SpawnPlacements.Type.IN_WATER, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, BlueWhaleEntity::canSpawnHere);
        // PiranhaEntity::canFishSpawn serves both piranha types. SMALL_PIRANHA's own class
        // supplies no predicate here.
        SpawnPlacements.m_21754_(ModEntityTypes.BIG_PIRANHA.get(), SpawnPlacements.Type.IN_WATER, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, PiranhaEntity::canFishSpawn);
        SpawnPlacements.m_21754_(ModEntityTypes.SMALL_PIRANHA.get(), SpawnPlacements.Type.IN_WATER, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, PiranhaEntity::canFishSpawn);
        SpawnPlacements.m_21754_(ModEntityTypes.KILLER_SQUID.get(), SpawnPlacements.Type.IN_WATER, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, KillerSquidEntity::canSquidSpawn);
        // NCWaterEntity::canSpawnHere is shared by five types: KILLER_WHALE, SHARK, LASER_SHARK,
        // BABYSEAL and MERMAN_SOLDIER.
        SpawnPlacements.m_21754_(ModEntityTypes.KILLER_WHALE.get(), SpawnPlacements.Type.IN_WATER, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, NCWaterEntity::canSpawnHere);
        SpawnPlacements.m_21754_(ModEntityTypes.SHARK.get(), SpawnPlacements.Type.IN_WATER, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, NCWaterEntity::canSpawnHere);
        SpawnPlacements.m_21754_(ModEntityTypes.LASER_SHARK.get(), SpawnPlacements.Type.IN_WATER, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, NCWaterEntity::canSpawnHere);
        SpawnPlacements.m_21754_(ModEntityTypes.BABYSEAL.get(), SpawnPlacements.Type.IN_WATER, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, NCWaterEntity::canSpawnHere);
        SpawnPlacements.m_21754_(ModEntityTypes.MERMAN_SOLDIER.get(), SpawnPlacements.Type.IN_WATER, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, NCWaterEntity::canSpawnHere);
        // KOIFISH alone uses WaterAnimal's predicate, while keeping the same IN_WATER placement
        // and heightmap as the other water entries.
        SpawnPlacements.m_21754_(ModEntityTypes.KOIFISH.get(), SpawnPlacements.Type.IN_WATER, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, WaterAnimal::m_186237_);

        // In this rare-spawn set, FAIRY and SPRITE share FairyEntity::canRarelySpawn, and PEGASUS,
        // PHOENIX and UNICORN each use their own class's method. All five are placed ON_GROUND.
        SpawnPlacements.m_21754_(ModEntityTypes.FAIRY.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, FairyEntity::canRarelySpawn);
        SpawnPlacements.m_21754_(ModEntityTypes.SPRITE.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, FairyEntity::canRarelySpawn);
        SpawnPlacements.m_21754_(ModEntityTypes.PEGASUS.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, PegasusEntity::canRarelySpawn);
        SpawnPlacements.m_21754_(ModEntityTypes.PHOENIX.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, PhoenixEntity::canRarelySpawn);
        SpawnPlacements.m_21754_(ModEntityTypes.UNICORN.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, UnicornEntity::canRarelySpawn);
    }

    /**
     * Collects factory, category, size and tracking range, and defers every EntityType.Builder
     * call to the supplier that build registers. Nothing on EntityType.Builder runs at class load
     * for these entries. If a setter is skipped, the defaults are tracking range 5 and a 0.6 by
     * 1.8 box from m_20395_. Every use in this class calls size, so only the tracking default is
     * ever relied on.
     */
    static class DeferredEntityTypeBuilder<T extends Entity> {
        private final EntityType.EntityFactory<T> factory;
        private final MobCategory classification;
        /**
         * This stays at 5 for every entry except GARBAGE, which sets 50.
         */
        private  int trackingRange = 5;
        private EntityDimensions size = EntityDimensions.m_20395_(0.6F, 1.8F);

        /**
         * The constructor is private, so instances come only from the static create methods.
         */
        private DeferredEntityTypeBuilder(EntityType.EntityFactory<T> factoryIn, MobCategory classificationIn) {
            this.factory = factoryIn;
            this.classification = classificationIn;
        }

        /**
         * T is inferred from the factory reference, for example AgentEntity::new yields a
         * DeferredEntityTypeBuilder<AgentEntity>, and the factory must fit
         * EntityType.EntityFactory<T>.
         */
        public static <T extends Entity> DeferredEntityTypeBuilder<T> create(EntityType.EntityFactory<T> factoryIn, MobCategory classificationIn) {
            return new DeferredEntityTypeBuilder<T>(factoryIn, classificationIn);
        }

        public static <T extends Entity> DeferredEntityTypeBuilder<T> create(MobCategory classificationIn) {
            return new DeferredEntityTypeBuilder<T>((EntityType<T> type, Level world) -> {
                return null;
            }, classificationIn);
        }

        /**
         * Shorthand for the flexible branch. Every size call in this class uses this two-argument
         * form.
         */
        public DeferredEntityTypeBuilder<T> size(float width, float height) {
            return size(width, height, true);
        }

        /**
         * When flexible is true, the stored value comes from m_20395_(width, height); otherwise it
         * comes from m_20398_. Each call replaces any size stored earlier, and the method returns
         * this for chaining.
         */
        public DeferredEntityTypeBuilder<T> size(float width, float height, boolean flexible) {
            if(flexible) this.size = EntityDimensions.m_20395_(width, height);
            else this.size = EntityDimensions.m_20398_(width, height);
            return this;
        }

        /**
         * The value is stored and handed to m_20702_ only when build's supplier runs. Returns this
         * for chaining.
         */
        public DeferredEntityTypeBuilder<T> trackingRange(int range) {
            this.trackingRange = range;
            return this;
        }

        /**
         * The name is parsed into a ResourceLocation only to take its m_135815_ string as the
         * registry key, and the unparsed full name goes to m_20712_. The lambda reads this
         * builder's fields when the supplier runs, not when build is called. new ResourceLocation
         * throws on characters it does not accept, which would surface during class
         * initialization.
         */
        public RegistryObject<EntityType<T>> build(String name) {
            ResourceLocation entityLoc = new ResourceLocation(name);
            return ModEntityTypes.ENTITY_TYPES.register(entityLoc.m_135815_(), () -> {
                // The EntityType.Builder is created here, inside the supplier, so each call of the
                // supplier starts from a fresh Builder built from the stored factory and category.
                EntityType.Builder<T> builder = EntityType.Builder.<T>m_20704_(factory, classification);
                builder.m_20702_(trackingRange);
                // Only the two float fields of the stored dimensions are passed on, as width and
                // then height.
                builder.m_20699_(size.f_20377_, size.f_20378_);
                // The result of m_20712_ is the EntityType that the registry stores and that the
                // RegistryObject later returns from get().
                return builder.m_20712_(name);
            });
        }
    }


    /**
     * Unlike build, this receives an EntityType.Builder that the caller already configured at
     * class load, so only m_20712_ is deferred. The key string is used twice: the m_135815_ text
     * of its ResourceLocation becomes the registry key, and the whole string goes to m_20712_.
     * Callers pass either NMCMobs.resource(...).toString() or a bare name such as "fireball".
     */
    private static <T extends Entity> RegistryObject<EntityType<T>> register(String key, EntityType.Builder<T> builder) {
        return ENTITY_TYPES.register(new ResourceLocation(key).m_135815_(), () -> builder.m_20712_(key));
    }

}
