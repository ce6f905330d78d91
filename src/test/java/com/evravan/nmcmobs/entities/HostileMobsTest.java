/*
 * Summons each hostile mob of the mod next to a player on a StandInServer and checks that it does
 * its job, takes damage, dies and is removed. It also checks that every hostile saves and loads
 * its data unchanged, and tests some special attacks, the dragons' calamities, the chieftain's
 * call and the projectiles. Before each test, arena() removes all entities and players, sets
 * night, seeds the level random by arena number and moves the work 500 blocks further along x to
 * ox, where one player stands. Positions after that are given relative to ox. All waiting is done
 * by ticking one step at a time until a condition holds or a tick limit runs out, so a job that
 * never happens shows as a failed check rather than a hang.
 */
package com.evravan.nmcmobs.entities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evravan.nmcmobs.entities.goals.direwerewolf.DireWerewolfEatGoal;
import com.evravan.nmcmobs.entities.goals.minotaur.SideSlashGoal;
import com.evravan.nmcmobs.entities.goals.skeletons.fourarm.FASAttackStabGoal;
import com.evravan.nmcmobs.entities.hostile.DireWereWolfEntity;
import com.evravan.nmcmobs.entities.hostile.dragon.AbstractDragonEntity;
import com.evravan.nmcmobs.entities.hostile.skeletons.BaseDogSkeletonEntity;
import com.evravan.nmcmobs.entities.hostile.skeletons.BaseFourArmsSkeletonEntity;
import com.evravan.nmcmobs.entities.passive.SubHitboxEntity;
import com.evravan.nmcmobs.entities.projectile.FireballEntity;
import com.evravan.nmcmobs.entities.projectile.IcicleEntity;
import com.evravan.nmcmobs.entities.projectile.MeteorEntity;
import com.evravan.nmcmobs.network.packets.client.S2CPlayStoppableSound;
import com.evravan.nmcmobs.setup.init.ModBlocks;
import com.evravan.nmcmobs.setup.init.ModEffects;
import com.evravan.nmcmobs.setup.init.ModEntityTypes;
import java.util.List;
import java.util.function.BooleanSupplier;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.dedicated.StandInServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.simple.SimpleChannel;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/** Each hostile mob, spawned next to a player on flat ground as the summon command does, runs its own code through its jobs. */
class HostileMobsTest {
    /** What the mob must have done: hurt the player, launched something of its own, hurt a sheep (knights hunt sheep), or only targeted. */
    enum Act { HURTS, SHOOTS, SHEEP, TARGETS }

    /**
     * Counts arenas: it is read before the increment to seed the level random, then gives ox = 500
     * × the new count.
     */
    private static int arena;
    private ServerLevel level;
    private ServerPlayer player;
    /**
     * x of the current arena's origin; the player stands at ox + 0.5.
     */
    private double ox;

    @BeforeAll
    static void boot() {
        StandInServer.start();
    }

    /** A fresh patch of ground far from the last one, at night, with one player standing at (ox + 0.5, 64, 0.5). */
    @BeforeEach
    void arena() {
        level = StandInServer.level();
        // Removes every entity left from the previous test, players included, and the player list
        // reached through m_6846_().m_11314_() is emptied too.
        level.allEntities().forEach(Entity::m_146870_);
        StandInServer.server().m_6846_().m_11314_().clear();
        // One tick lets the removals go through before the new player is added.
        StandInServer.tick(1);
        // Day time 18000 is midnight.
        level.setDayTime(18000);
        // Seeding with the count before the increment makes each test's level rolls repeatable:
        // the first test seeds 0 and stands at ox 500.
        level.f_46441_.setSeed(arena);
        ox = 500.0 * ++arena;
        player = StandInServer.addPlayer("hunted" + arena, ox + 0.5, 64, 0.5);
    }

    /** opts: water = in a pool; provoke = the player hits it first (it only retaliates); near = the player stands close in front of it;
     *  above = it falls from 10 blocks up; parts=N = its hitbox parts; drops = it leaves mini spiders when it dies. */
    @ParameterizedTest(name = "{0}")
    @CsvSource({
        "agent, TARGETS, ''", "angry_hog, HURTS, ''", "boar, HURTS, ''", "brachiosaure, HURTS, provoke near parts=8",
        "cape_pirate_skeleton, HURTS, ''", "captain_pirate_skeleton, HURTS, ''", "small_pirate_skeleton, HURTS, ''",
        "tentacles_pirate_skeleton, HURTS, ''", "chieftan, HURTS, ''", "underlings, HURTS, ''",
        "dog_skeleton, HURTS, ''", "fourarms_skeleton, HURTS, ''", "tall_skeleton, HURTS, ''",
        "corrupted_dog_skeleton, HURTS, ''", "corrupted_fourarms_skeleton, HURTS, ''", "corrupted_tall_skeleton, HURTS, ''",
        "crocodile, HURTS, parts=5", "dark_knight, SHEEP, ''", "death_knight, SHEEP, ''", "demon_goat, HURTS, ''",
        "desert_spider, HURTS, drops", "frozen_spider, SHOOTS, ''", "mini_spider, HURTS, ''", "giant_spider, HURTS, ''",
        "dire_werewolf, HURTS, ''", "werewolf, HURTS, ''", "endermant1, HURTS, ''", "endermant2, HURTS, ''",
        "firedragon, HURTS, ''", "icedragon, HURTS, ''", "thunderdragon, HURTS, ''", "ultrafiredragon, HURTS, ''",
        "garbage, HURTS, ''", "giant, HURTS, ''", "killer_squid, HURTS, water parts=4", "killer_whale, HURTS, water parts=4",
        "laser_shark, HURTS, water parts=2", "shark, HURTS, water parts=2", "mike, HURTS, ''", "minotaur, HURTS, ''",
        "big_piranha, HURTS, water", "small_piranha, HURTS, water", "rhyno, HURTS, ''", "sabertooth_tiger, HURTS, ''",
        "skeleton_cyclops, HURTS, ''", "trex, HURTS, ''", "triceratops, HURTS, ''", "vampire_pirate, HURTS, ''",
        "velociraptor, HURTS, ''", "worm_head, HURTS, parts=12", "killer_snow_yeti, HURTS, ''", "meteor, HURTS, above"
    })
    void mobDoesItsJob(String id, Act act, String opts) {
        boolean water = opts.contains("water");
        if (water) {
            // A water block from 12 west to 14 east of ox, from y 56 to 70 and z -10 to 10; the
            // player is lowered to y 62 inside it.
            fill(-12, 56, -10, 14, 70, 10);
            player.m_6034_(ox + 0.5, 62, 0.5);
        }
        // With "above" the mob starts 10 blocks over the player's y of 64; in water it starts at
        // 62, the player's depth; otherwise on the ground at 64.
        double y = opts.contains("above") ? 74 : water ? 62 : 64;
        // An x offset of 0.5 puts a falling mob straight over the player; 4.7 puts a near one 4.2
        // blocks from it, and 6.2 puts others 5.7 blocks away. z 0.7 is 0.2 off the player's line.
        Mob mob = assertInstanceOf(Mob.class, StandInServer.summon("nmcmobs:" + id, ox + (opts.contains("above") ? 0.5 : opts.contains("near") ? 4.7 : 6.2), y, 0.7));
        // The mob's random gets the same seed as the level, so its rolls repeat from run to run.
        mob.f_19796_.setSeed(arena);
        if (opts.contains("near")) {
            // Yaw and head yaw of 90 face the mob toward -x, where the player stands.
            mob.m_146922_(90.0F);
            mob.m_5616_(90.0F);
        }
        // The max health attribute must start at the registered default, and health must start at
        // that max.
        double base = DefaultAttributes.get(mob.m_6095_()).m_22251_(Attributes.f_22276_);
        assertEquals(base, mob.m_21051_(Attributes.f_22276_).m_22115_());
        assertEquals(mob.m_21233_(), mob.m_21223_());
        // A sheep is added only for the knights, at (2.5, 3.5) from the arena origin.
        Sheep sheep = act == Act.SHEEP ? assertInstanceOf(Sheep.class, StandInServer.summon("minecraft:sheep", ox + 2.5, 64, 3.5)) : null;

        // Each act's condition is read before each tick. HURTS and SHEEP compare health with max,
        // SHOOTS looks for a Projectile whose m_37282_ is this mob, and TARGETS checks the mob's
        // target.
        BooleanSupplier done = switch (act) {
            case HURTS -> () -> player.m_21223_() < player.m_21233_();
            case SHOOTS -> () -> level.allEntities().stream().anyMatch(e -> e instanceof Projectile p && p.m_37282_() == mob);
            case SHEEP -> () -> sheep.m_21223_() < sheep.m_21233_();
            case TARGETS -> () -> mob.m_5448_() == player;
        };
        // At most 600 ticks, or 30 seconds.
        for (int t = 0; t < 600 && !done.getAsBoolean(); t++) {
            StandInServer.tick(1);
            if (t == 0 && opts.contains("provoke")) {
                // Mobs marked provoke get 1 damage from the player after the first tick, so they
                // have this player to retaliate against.
                mob.m_6469_(DamageSource.m_19344_(player), 1.0F);
            }
            // Unless m_20159_ holds for the player, it is put back at the arena's x and z with its
            // horizontal speed zeroed and its vertical speed kept, so knockback cannot carry it
            // out of reach.
            if (!player.m_20159_()) {
                player.m_6034_(ox + 0.5, player.m_20186_(), 0.5);
                player.m_20334_(0.0, player.m_20184_().f_82480_, 0.0);
            }
            if (t == 0 && opts.contains("parts=")) {
                // Pulls N out of opts: "water parts=4" gives 4.
                int parts = Integer.parseInt(opts.replaceAll(".*parts=(\\d+).*", "$1"));
                // After one tick, the hitbox parts and worm body pieces in the level must number
                // exactly N; since the arena was cleared before the test, they all belong to this
                // mob.
                assertEquals(parts, level.allEntities().stream().filter(e -> e instanceof SubHitboxEntity || e.m_6095_() == ModEntityTypes.WORM_BODY.get()).count());
            }
        }
        assertTrue(done.getAsBoolean(), id + " did not " + act);

        // Health once the job is done is the baseline for the damage check.
        float health = mob.m_21223_();
        // Up to 5 hits of 5, each followed by 40 ticks so the next hit lands after the hurt
        // cooldown; stops as soon as health drops or the mob is no longer alive.
        for (int hit = 0; hit < 5 && mob.m_6084_() && mob.m_21223_() >= health; hit++) {
            mob.m_6469_(DamageSource.m_19344_(player), 5.0F);
            StandInServer.tick(40);
        }
        assertTrue(!mob.m_6084_() || mob.m_21223_() < health, id + " took no damage");
        // Mini spiders are counted before the kill, so only those that appear afterwards count
        // toward the drop.
        long minis = count(ModEntityTypes.MINI_SPIDER.get());
        if (!mob.m_146910_()) {
            // Float.MAX_VALUE damage forces a death unless the mob was already removed.
            mob.m_6469_(DamageSource.f_19317_, Float.MAX_VALUE);
            assertTrue(mob.m_21224_());
        }
        // Waits up to 300 ticks for the dead mob to be removed.
        tickUntil(300, mob::m_146910_);
        assertTrue(mob.m_146910_(), id + " was not removed after dying");
        // No SubHitboxEntity may stay alive after its owner has gone.
        assertFalse(level.allEntities().stream().anyMatch(e -> e instanceof SubHitboxEntity && e.m_6084_()), "parts outlive " + id);
        if (opts.contains("drops")) {
            // At least 8 more mini spiders than before the kill.
            assertTrue(count(ModEntityTypes.MINI_SPIDER.get()) >= minis + 8, "desert spider left no mini spiders");
        }
    }

    @Test
    void everyHostileSavesAndLoadsItsData() {
        // Each hostile id in turn, all in this one arena.
        for (String id : List.of(
                "agent", "angry_hog", "boar", "brachiosaure", "cape_pirate_skeleton", "captain_pirate_skeleton",
                "small_pirate_skeleton", "tentacles_pirate_skeleton", "chieftan", "underlings", "dog_skeleton",
                "fourarms_skeleton", "tall_skeleton", "corrupted_dog_skeleton", "corrupted_fourarms_skeleton",
                "corrupted_tall_skeleton", "crocodile", "dark_knight", "death_knight", "demon_goat", "desert_spider",
                "frozen_spider", "mini_spider", "giant_spider", "dire_werewolf", "werewolf", "endermant1", "endermant2",
                "firedragon", "icedragon", "thunderdragon", "ultrafiredragon", "garbage", "giant", "killer_squid",
                "killer_whale", "laser_shark", "shark", "mike", "minotaur", "big_piranha", "small_piranha", "rhyno",
                "sabertooth_tiger", "skeleton_cyclops", "trex", "triceratops", "vampire_pirate", "velociraptor", "worm_head",
                "killer_snow_yeti", "meteor")) {
            // Summoned 8 blocks east of the player and given 20 ticks to settle before saving.
            Entity mob = StandInServer.summon("nmcmobs:" + id, ox + 8.5, 64, 0.5);
            StandInServer.tick(20);
            CompoundTag saved = mob.m_20240_(new CompoundTag());
            // A fresh entity of the same type, never added to the level, loads the saved tag;
            // saving it again must give an equal tag.
            Entity loaded = mob.m_6095_().m_20615_(level);
            loaded.m_20258_(saved);
            CompoundTag again = loaded.m_20240_(new CompoundTag());
            // a dragon saved in flight draws a new flying time when it loads
            saved.m_128473_("flyingtimer");
            again.m_128473_("flyingtimer");
            assertEquals(saved, again, id);
            // Removes everything except the player so the next id starts alone.
            level.allEntities().stream().filter(e -> e != player).forEach(Entity::m_146870_);
            StandInServer.tick(1);
        }
    }

    /** The cleave lands on timer 21, an odd tick the half-rate goal update alone never sees. */
    @Test
    void minotaurSideSlashLands() {
        Mob minotaur = (Mob) StandInServer.summon("nmcmobs:minotaur", ox + 4.5, 64, 0.5);
        // Keeps only goal entries whose m_26015_ is a SideSlashGoal, so any hurt can come only
        // from that goal.
        minotaur.f_21345_.m_148105_().removeIf(g -> !(g.m_26015_() instanceof SideSlashGoal));
        // Waits up to 200 ticks.
        tickUntil(200, () -> player.m_21223_() < player.m_21233_());
        assertTrue(player.m_21223_() < player.m_21233_());
    }

    /** A blocked hit of 20 or more takes half; a plain four-arms stab does not wither; eating a player heals the wolf by its health. */
    @Test
    void skeletonsBlockAndStabAndTheDireWolfEats() {
        Mob dog = (Mob) StandInServer.summon("nmcmobs:dog_skeleton", ox + 3.5, 64, 0.5);
        // f_20885_ is set to 90 and the mob's random is seeded with 1, so the blocking roll
        // repeats.
        dog.f_20885_ = 90.0F;
        dog.f_19796_.setSeed(1);
        float health = dog.m_21223_();
        // 30 is above the 20 a blocked hit needs to be halved, so the dog may lose at most 15.
        dog.m_6469_(DamageSource.m_19344_(player), 30.0F);
        assertTrue(((BaseDogSkeletonEntity) dog).getBlock(), "the hit started a block");
        assertTrue(health - dog.m_21223_() <= 15.0F, "a blocked hit takes at most half: " + (health - dog.m_21223_()));

        var fourArms = (BaseFourArmsSkeletonEntity) StandInServer.summon("nmcmobs:fourarms_skeleton", ox + 2.0, 64, 0.5);
        // The target is set directly, then the stab goal is started and ticked four times by hand,
        // outside the goal selector.
        fourArms.m_6710_(player);
        var stab = new FASAttackStabGoal(fourArms, false);
        stab.m_8056_();
        for (int t = 0; t < 4; t++) {
            stab.m_8037_();
        }
        // A hurt player with f_19610_ shows the stab landed; f_19615_ must be absent.
        assertTrue(player.m_21223_() < player.m_21233_() && player.m_21023_(MobEffects.f_19610_), "the stab landed");
        assertFalse(player.m_21023_(MobEffects.f_19615_), "a plain four-arms skeleton does not wither");

        var wolf = (DireWereWolfEntity) StandInServer.summon("nmcmobs:dire_werewolf", ox + 2.5, 64, 0.5);
        // Wolf at 400 and player at 18, so healing by the player's health gives exactly 400 + 18 =
        // 418.
        wolf.m_21153_(400.0F);
        player.m_21153_(18.0F);
        // m_7998_(wolf, true) is called on the player before the goal stops.
        player.m_7998_(wolf, true);
        wolf.f_19796_.setSeed(0);
        // Only the goal's stop method is called; it must kill the player and heal the wolf, with
        // seed 0 fixing any roll.
        new DireWerewolfEatGoal(wolf, 40).m_8041_();
        assertTrue(player.m_21224_());
        assertEquals(418.0F, wolf.m_21223_(), 0.01F);
    }

    /** Its cooldown over, in flight and with a target, each dragon starts its calamity; the fire ones call down meteors that land and blow a crater. */
    @ParameterizedTest
    @CsvSource({"firedragon, true", "ultrafiredragon, true", "icedragon, false"})
    void dragonCalamity(String id, boolean meteors) {
        AbstractDragonEntity dragon = (AbstractDragonEntity) StandInServer.summon("nmcmobs:" + id, ox + 12.5, 64, 0.5);
        // Sets calamity to 0 and isFlying to true in the save tag, then loads the tag back into
        // the same dragon.
        CompoundTag saved = dragon.m_20240_(new CompoundTag());
        saved.m_128405_("calamity", 0);
        saved.m_128379_("isFlying", true);
        dragon.m_20258_(saved);
        dragon.m_6710_(player);
        // Waits up to 400 ticks for the calamity to start.
        tickUntil(400, dragon::isCalamity);
        assertTrue(dragon.isCalamity(), id + " started no calamity");
        // After 100 more ticks it must still be running.
        StandInServer.tick(100);
        assertTrue(dragon.isCalamity(), "no other attack cuts it off");
        if (meteors) {
            // Waits up to 1200 ticks for a live meteor.
            tickUntil(1200, () -> count(ModEntityTypes.METEOR.get()) > 0);
            Entity meteor = level.allEntities().stream().filter(e -> e instanceof MeteorEntity).findFirst().orElseThrow();
            tickUntil(600, meteor::m_146910_);
            assertTrue(meteor.m_146910_(), "the meteor lands");
            // The block under the meteor's last position must be air.
            assertTrue(level.m_8055_(meteor.m_142538_().m_7495_()).m_60795_(), "and blows a crater");
        }
    }

    /** Its wait over, the chieftain with a target calls (the stoppable call sound) and summons its underlings. */
    @Test
    void chieftainCallsItsUnderlings() {
        StandInServer.summon("nmcmobs:chieftan", ox + 20.5, 64, 0.5);
        // Only messages sent from here on are searched.
        SimpleChannel.SENT.clear();
        for (int t = 0; t < 900 && count(ModEntityTypes.UNDERLING.get()) == 0; t++) {
            // Full health every tick keeps the player alive as the target for the whole wait.
            player.m_21153_(player.m_21233_());
            StandInServer.tick(1);
        }
        assertTrue(count(ModEntityTypes.UNDERLING.get()) > 0, "no underling summoned");
        assertTrue(SimpleChannel.SENT.stream().anyMatch(s -> s.message() instanceof S2CPlayStoppableSound));
    }

    @Test
    void fireballBurnsWhatItHits() {
        // At 0.4 per tick, the 6 blocks are crossed in about 15 ticks, well inside the 60-tick
        // limit.
        FireballEntity ball = launch(ModEntityTypes.FIRE_BALL.get(), 0.4);
        ball.setDamage(4.0F);
        tickUntil(60, ball::m_146910_);
        assertTrue(ball.m_146910_());
        // The player must be both hurt and m_6060_.
        assertTrue(player.m_21223_() < player.m_21233_() && player.m_6060_());
    }

    @Test
    void ultrafireballExplodes() {
        FireballEntity ball = launch(ModEntityTypes.ULTRAFIRE_BALL.get(), 0.4);
        tickUntil(60, ball::m_146910_);
        assertTrue(ball.m_146910_());
        // More than 1 health lost, so something beyond the ball's own 1 damage landed.
        assertTrue(player.m_21223_() < player.m_21233_() - 1.0F, "only the fireball's own 1 damage landed");
    }

    @Test
    void thunderballChargesWhatItHits() {
        Entity ball = launch(ModEntityTypes.THUNDER_BALL.get(), 0.4);
        tickUntil(60, () -> player.m_21023_(ModEffects.AOE_ELECTRIC.get()));
        assertTrue(player.m_21023_(ModEffects.AOE_ELECTRIC.get()));
        // The ball still moves after giving the charge: its squared speed is above 0.
        assertTrue(ball.m_20184_().m_82556_() > 0.0);
    }

    @Test
    void icicleHurtsOrWebs() {
        IcicleEntity hurting = launch(ModEntityTypes.ICICLE.get(), 1.5);
        // At 1.5 per tick, the 6 blocks take 4 ticks.
        hurting.setDoesHurt(true);
        tickUntil(20, hurting::m_146910_);
        assertTrue(player.m_21223_() < player.m_21233_());
        // A second icicle, not set to hurt, 8 blocks east, 2 above the ground and 3 off the
        // player's line, dropping 0.5 per tick so it reaches the ground within the 20 ticks.
        IcicleEntity webbing = add(new IcicleEntity(ModEntityTypes.ICICLE.get(), level), 8.5, 66, 3.5);
        webbing.m_20334_(0.0, -0.5, 0.0);
        tickUntil(20, webbing::m_146910_);
        assertTrue(webbing.m_146910_());
        // It leaves a frozen cobweb at the block where it ended.
        assertEquals(ModBlocks.FROZEN_COBWEB.get(), level.m_8055_(webbing.m_142538_()).m_60734_());
    }

    /** Places a projectile 6 blocks from the player at chest height, flying straight at it. */
    private <T extends Entity> T launch(EntityType<T> type, double speed) {
        // x 6.5 against the player's 0.5 gives the 6 blocks; y 65 is one above the ground at 64.
        T entity = add(type.m_20615_(level), 6.5, 65.0, 0.5);
        entity.m_20256_(new Vec3(-speed, 0.0, 0.0));
        return entity;
    }

    /**
     * Positions the entity relative to ox, adds it to the level and returns the same entity so the
     * caller can keep using it.
     */
    private <T extends Entity> T add(T entity, double x, double y, double z) {
        entity.m_6034_(ox + x, y, z);
        level.m_7967_(entity);
        return entity;
    }

    /**
     * Bounds are inclusive on every axis and x is offset by ox; each block gets the default state
     * of Blocks.f_49990_.
     */
    private void fill(int x0, int y0, int z0, int x1, int y1, int z1) {
        for (int x = x0; x <= x1; x++) {
            for (int y = y0; y <= y1; y++) {
                for (int z = z0; z <= z1; z++) {
                    level.m_46597_(new BlockPos(ox + x, y, z), Blocks.f_49990_.m_49966_());
                }
            }
        }
    }

    /**
     * The condition is checked before each tick, so the loop stops as soon as it holds.
     */
    private void tickUntil(int max, BooleanSupplier stop) {
        for (int t = 0; t < max && !stop.getAsBoolean(); t++) {
            StandInServer.tick(1);
        }
    }

    /**
     * Counts only entities of the type for which m_6084_ holds.
     */
    private long count(EntityType<?> type) {
        return level.allEntities().stream().filter(e -> e.m_6095_() == type && e.m_6084_()).count();
    }
}
