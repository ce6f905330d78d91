/*
 * Checks each passive mob of the mod on a StandInServer: that it spawns with its attributes,
 * starts an expected goal near a player, saves and loads its data, and dies and is removed. It
 * then tests special behaviours such as fighting back, breeding, the phoenix's and leprechaun's
 * attacks, sub-hitbox parts, the fawn's fleeing, looking up and dropped saddles. The level is
 * shared through a static field: freshGround moves x0 1000 blocks along x before each test, and
 * clear removes every entity, players included, after it. Land mobs stand at y 64 and water mobs
 * at y 59 in the pool made by pool(). Waiting loops tick one step at a time until a condition
 * holds or a limit runs out.
 */
package com.evravan.nmcmobs.entities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evravan.nmcmobs.entities.passive.LeprechaunEntity;
import com.evravan.nmcmobs.entities.passive.PhoenixEntity;
import com.evravan.nmcmobs.entities.passive.SubHitboxEntity;
import com.evravan.nmcmobs.entities.passive.mountables.GiraffeEntity;
import com.evravan.nmcmobs.entities.passive.mountables.UnicornEntity;
import com.evravan.nmcmobs.entities.passive.mountables.ZebraEntity;
import com.evravan.nmcmobs.setup.init.ModEffects;
import com.evravan.nmcmobs.setup.init.ModEntityTypes;
import com.evravan.nmcmobs.setup.init.ModItems;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.dedicated.StandInServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.MethodSource;

class PassiveMobsTest {
    /**
     * Land ids, summoned on the ground at y 64.
     */
    private static final List<String> LAND = List.of("bear", "bearcub", "butterfly", "centaur", "doe", "fawn", "stag", "fairy",
        "sprite", "kitten", "leprechaun", "pegasus", "phoenix", "seagull", "gryphon", "giraffe", "hippo", "mountain_goat", "ostrich",
        "ram", "unicorn", "zebra");
    /**
     * Water ids, summoned at y 59 inside the pool.
     */
    private static final List<String> WATER = List.of("babyseal", "blue_whale", "koifish", "mermaid", "merman_soldier");
    /** Mobs whose own goals wait for a rider, a hurt or a target (other tests give those): with a player standing by they run
     *  the stock goal their code registers for them; every other mob runs a goal of its own class. */
    private static final Map<String, String> STOCK_GOAL = Map.ofEntries(Map.entry("doe", "WaterAvoidingRandomStrollGoal"),
        Map.entry("stag", "WaterAvoidingRandomStrollGoal"), Map.entry("kitten", "WaterAvoidingRandomStrollGoal"),
        Map.entry("giraffe", "WaterAvoidingRandomStrollGoal"), Map.entry("hippo", "WaterAvoidingRandomStrollGoal"),
        Map.entry("mountain_goat", "WaterAvoidingRandomStrollGoal"), Map.entry("ostrich", "WaterAvoidingRandomStrollGoal"),
        Map.entry("ram", "WaterAvoidingRandomStrollGoal"), Map.entry("zebra", "WaterAvoidingRandomStrollGoal"),
        Map.entry("babyseal", "RandomSwimmingGoal"), Map.entry("blue_whale", "RandomSwimmingGoal"), Map.entry("koifish", "RandomSwimmingGoal"),
        Map.entry("mermaid", "RandomSwimmingGoal"), Map.entry("merman_soldier", "RandomSwimmingGoal"));
    /**
     * Shared by every test and set once in boot.
     */
    private static ServerLevel level;
    private static int area;
    private static double x0;

    @BeforeAll
    static void boot() {
        StandInServer.start();
        level = StandInServer.level();
    }

    /** Each test plays on fresh ground of its own, as fire and digging mobs leave their marks. */
    @BeforeEach
    void freshGround() {
        // The first test plays at x0 1000, the next at 2000.
        x0 = 1000.0 * ++area;
    }

    /**
     * Water at x0 ±12 and z ±12 from y 56 to 63, a block of 25 × 25 × 8.
     */
    private static void pool() {
        for (int x = -12; x <= 12; x++) {
            for (int z = -12; z <= 12; z++) {
                for (int y = 56; y <= 63; y++) {
                    level.m_46597_(new BlockPos(x0 + x, y, z), Blocks.f_49990_.m_49966_());
                }
            }
        }
    }

    @AfterEach
    void clear() {
        // Every entity is removed, players too, and the tick lets the removal go through.
        for (Entity e : level.allEntities()) {
            e.m_146870_();
        }
        StandInServer.tick(1);
    }

    static Stream<String> passive() {
        return Stream.concat(LAND.stream(), WATER.stream());
    }

    @ParameterizedTest
    @MethodSource("passive")
    void spawnsActsNearAPlayerSavesAndDies(String id) {
        boolean water = WATER.contains(id);
        if (water) {
            pool();
        }
        ServerPlayer player = StandInServer.addPlayer("alex", x0 + 4, 64, 0);
        EntityType<?> type = ForgeRegistries.ENTITIES.getValue(new ResourceLocation("nmcmobs", id));
        Mob mob = (Mob) StandInServer.summon(type, x0, water ? 59 : 64, 0);
        assertNotNull(mob);
        // Max health must equal the registered default capped at 1024, the upper bound of the max
        // health attribute.
        assertEquals(Math.min(1024.0, DefaultAttributes.get(type).m_22245_(Attributes.f_22276_)), mob.m_21233_(), "spawns with its attributes");
        assertEquals(mob.m_21233_(), mob.m_21223_());

        Set<String> started = new HashSet<>();
        // Records the class name of every goal the listener is told about, for any event.
        mob.f_21345_.setListener((event, goal) -> started.add(goal.getClass().getName()));
        String stock = STOCK_GOAL.get(id);
        // With a stock goal listed, only that vanilla class counts; otherwise any class under
        // com.evravan. does.
        Predicate<String> wanted = stock != null ? ("net.minecraft.world.entity.ai.goal." + stock)::equals : goal -> goal.startsWith("com.evravan.");
        // Up to 2400 ticks, two minutes, ending as soon as a wanted goal shows up.
        for (int t = 0; t < 2400 && started.stream().noneMatch(wanted); t++) {
            StandInServer.tick(1);
        }
        assertTrue(mob.m_6084_(), "still alive");
        assertTrue(started.stream().anyMatch(wanted), id + " runs " + (stock != null ? stock : "a goal of its own") + ": " + started);

        CompoundTag saved = mob.m_20240_(new CompoundTag());
        Entity loaded = type.m_20615_(level);
        loaded.m_20258_(saved);
        // Flight state and timers are stripped from both tags before comparing.
        assertEquals(withoutFlightState(saved), withoutFlightState(loaded.m_20240_(new CompoundTag())), "what it saves it loads back");

        // Float.MAX_VALUE kills the mob in one hit; the call must report the damage as taken.
        assertTrue(mob.m_6469_(DamageSource.m_19344_(player), Float.MAX_VALUE));
        assertTrue(mob.m_21224_());
        // Gives the body 200 ticks to be removed.
        StandInServer.tick(200);
        assertFalse(level.allEntities().contains(mob), "the dead body goes away");
    }

    /** A flying mob loaded back draws its flight timers anew and leaves the ground. */
    private static CompoundTag withoutFlightState(CompoundTag tag) {
        // Works on a copy, so the caller's tag is not changed.
        CompoundTag copy = tag.m_6426_();
        // Iterates a copy of the key set, so keys can be removed from the tag during the loop.
        for (String key : new HashSet<>(copy.m_128431_())) {
            // Drops OnGround and any key containing "timer" in any letter case, such as
            // "flyingTimer".
            if (key.equals("OnGround") || key.toLowerCase(java.util.Locale.ROOT).contains("timer")) {
                copy.m_128473_(key);
            }
        }
        return copy;
    }

    @ParameterizedTest
    @MethodSource("provoked")
    void aHurtNeutralMobTurnsOnThePlayer(String id) {
        ServerPlayer player = StandInServer.addPlayer("alex", x0 + 3, 64, 0);
        Mob mob = (Mob) StandInServer.summon(ForgeRegistries.ENTITIES.getValue(new ResourceLocation("nmcmobs", id)), x0, 64, 0);
        // Two ticks pass before the hit.
        StandInServer.tick(2);
        mob.m_6469_(DamageSource.m_19344_(player), 1.0F);
        // Ticks until the player loses health, at most 600 ticks.
        for (int i = 0; i < 600 && player.m_21223_() == player.m_21233_(); i++) {
            StandInServer.tick(1);
        }
        assertTrue(player.m_21223_() < player.m_21233_(), "it fights back");
    }

    static Stream<String> provoked() {
        return Stream.of("bear", "doe", "stag", "leprechaun", "phoenix");
    }

    @Test
    void aBearGoesForWhoeverHurtItsCub() {
        // The player stands 20 blocks off, and only the cub, 2 blocks from the bear, is hit.
        ServerPlayer player = StandInServer.addPlayer("alex", x0 + 20, 64, 0);
        Mob bear = (Mob) StandInServer.summon(ModEntityTypes.BEAR.get(), x0, 64, 0);
        Mob cub = (Mob) StandInServer.summon(ModEntityTypes.BEARCUB.get(), x0 + 2, 64, 0);
        cub.m_6469_(DamageSource.m_19344_(player), 1.0F);
        // Within 40 ticks the bear must target the player.
        for (int i = 0; i < 40 && bear.m_5448_() != player; i++) {
            StandInServer.tick(1);
        }
        assertSame(player, bear.m_5448_());
    }

    /** Two adults fed wheat fall in love, meet and give a young one of their kind. */
    @ParameterizedTest
    @MethodSource("breeders")
    void twoFedAdultsBreed(String id) {
        ServerPlayer player = StandInServer.addPlayer("alex", x0 + 3, 64, 0);
        EntityType<?> type = ForgeRegistries.ENTITIES.getValue(new ResourceLocation("nmcmobs", id));
        // Two parents at z 0 and z 3, each given a fresh stack of one f_42405_ through m_36157_.
        for (int z : new int[] {0, 3}) {
            Mob parent = (Mob) StandInServer.summon(type, x0, 64, z);
            player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42405_));
            player.m_36157_(parent, InteractionHand.MAIN_HAND);
        }
        // The player is removed before the wait.
        player.m_146870_();
        // Waits up to 600 ticks for any mob of the type for which m_6162_ holds.
        for (int i = 0; i < 600 && level.allEntities().stream().noneMatch(e -> e.m_6095_() == type && ((Mob) e).m_6162_()); i++) {
            StandInServer.tick(1);
        }
        assertTrue(level.allEntities().stream().anyMatch(e -> e.m_6095_() == type && ((Mob) e).m_6162_()), id + " gave no young one");
    }

    static Stream<String> breeders() {
        return Stream.of("bear", "doe");
    }

    @Test
    void aProvokedPhoenixShootsFireballsBetweenFireRains() {
        ServerPlayer player = StandInServer.addPlayer("alex", x0 + 3, 64, 0);
        PhoenixEntity phoenix = StandInServer.summon(ModEntityTypes.PHOENIX.get(), x0, 64, 0);
        StandInServer.tick(2);
        phoenix.m_6469_(DamageSource.m_19344_(player), 1.0F);
        boolean rained = false;
        boolean shot = false;
        for (int i = 0; i < 600 && !shot; i++) {
            StandInServer.tick(1);
            // Full health every tick so the player lasts through the wait.
            player.m_21153_(player.m_21233_());
            // Or-ed every tick, so rain seen at any point counts even if it has ended by the time
            // a fireball appears.
            rained |= phoenix.isRaining();
            // Matched by simple class name.
            shot = level.allEntities().stream().anyMatch(e -> e.getClass().getSimpleName().equals("PhoenixLargeFireball"));
        }
        assertTrue(rained, "the fire rain shows as rain");
        assertTrue(shot, "then it shoots a large fireball");
    }

    @Test
    void aProvokedLeprechaunThrowsBoozeAtAFarPlayer() {
        ServerPlayer player = StandInServer.addPlayer("alex", x0 + 12, 64, 0);
        LeprechaunEntity leprechaun = StandInServer.summon(ModEntityTypes.LEPRECHAUN.get(), x0, 64, 0);
        StandInServer.tick(2);
        leprechaun.m_6469_(DamageSource.m_19344_(player), 1.0F);
        for (int i = 0; i < 1200 && !player.m_21023_(ModEffects.PISHED_AS_A_FART.get()); i++) {
            // Kept 12 blocks east of the leprechaun on every tick so it stays a far target.
            player.m_6021_(leprechaun.m_20185_() + 12, 64, leprechaun.m_20189_());
            StandInServer.tick(1);
        }
        assertTrue(player.m_21023_(ModEffects.PISHED_AS_A_FART.get()));
    }

    @Test
    void whoeverKillsABabyUnicornLevitates() {
        ServerPlayer player = StandInServer.addPlayer("alex", x0 + 2, 64, 0);
        UnicornEntity foal = StandInServer.summon(ModEntityTypes.UNICORN.get(), x0, 64, 0);
        // m_6863_(true) makes this unicorn the baby the test is about.
        foal.m_6863_(true);
        // One hit with Float.MAX_VALUE kills it, and the player must have f_19620_ at once, before
        // any tick.
        foal.m_6469_(DamageSource.m_19344_(player), Float.MAX_VALUE);
        assertTrue(player.m_21023_(MobEffects.f_19620_));
    }

    @Test
    void aMermanSoldierKillsAPiranha() {
        pool();
        Mob merman = (Mob) StandInServer.summon(ModEntityTypes.MERMAN_SOLDIER.get(), x0, 59, 0);
        Mob piranha = (Mob) StandInServer.summon(ModEntityTypes.BIG_PIRANHA.get(), x0 + 4, 59, 0);
        // Up to 2400 ticks; no player is in the level, so the fight starts between the two mobs
        // alone.
        for (int i = 0; i < 2400 && piranha.m_6084_(); i++) {
            StandInServer.tick(1);
        }
        assertFalse(piranha.m_6084_());
        assertTrue(merman.m_6084_());
    }

    @Test
    void aHitOnAPartHurtsItsOwnerAndThePartsGoWithIt() {
        ServerPlayer player = StandInServer.addPlayer("alex", x0 + 4, 64, 0);
        GiraffeEntity giraffe = StandInServer.summon(ModEntityTypes.GIRAFFE.get(), x0, 64, 0);
        // After two ticks the giraffe's parts are looked up in the level.
        StandInServer.tick(2);
        List<SubHitboxEntity> parts = level.allEntities().stream().filter(e -> e instanceof SubHitboxEntity part && part.getOwner() == giraffe)
            .map(SubHitboxEntity.class::cast).toList();
        // The giraffe has exactly two parts of its own.
        assertEquals(2, parts.size());
        float health = giraffe.m_21223_();
        // 10 damage on a part takes exactly 10 off the giraffe.
        assertTrue(parts.get(0).m_6469_(DamageSource.m_19344_(player), 10.0F));
        assertEquals(health - 10.0F, giraffe.m_21223_(), 0.001F);
        giraffe.m_6469_(DamageSource.m_19344_(player), Float.MAX_VALUE);
        StandInServer.tick(1);
        // One tick after the kill, every part is removed.
        assertTrue(parts.stream().allMatch(Entity::m_146910_));
    }

    /** Once a fawn has noticed a player close by, it does not flee it while the player sneaks (crouches), and does once it stands. */
    @Test
    void aFawnDoesNotFleeACrouchingPlayer() {
        // The level and fawn randoms are both seeded with 5, so the fawn's rolls repeat.
        level.f_46441_.setSeed(5);
        ServerPlayer player = StandInServer.addPlayer("alex", x0 + 3, 64, 0);
        Mob fawn = StandInServer.summon(ModEntityTypes.FAWN.get(), x0, 64, 0);
        fawn.f_19796_.setSeed(5);
        // True while a running entry (m_7620_) wraps an AvoidEntityGoal.
        BooleanSupplier flees = () -> fawn.f_21345_.m_148105_().stream().anyMatch(g -> g.m_7620_() && g.m_26015_() instanceof AvoidEntityGoal);
        StandInServer.sneak(player, true);
        // Two ticks with the player kept 3 blocks away; the stop is always false, so both ticks
        // run.
        ticksUntil(2, player, fawn, () -> false);
        // Up to 400 ticks for any flight to end; then comes a 200-tick stretch in which it must
        // not flee the sneaking player.
        assertTrue(ticksUntil(400, player, fawn, () -> !flees.getAsBoolean()));
        assertFalse(ticksUntil(200, player, fawn, flees), "flees a crouching player");
        StandInServer.sneak(player, false);
        // Once the player stands, the fawn must flee within 200 ticks.
        assertTrue(ticksUntil(200, player, fawn, flees), "does not flee the player standing up");
    }

    /** A water mob's look control turns its head to a point straight above it; the goals are left out, as they look elsewhere at random. */
    @Test
    void aWaterMobLooksStraightUp() {
        Mob seal = StandInServer.summon(ModEntityTypes.BABYSEAL.get(), x0 + 0.5, 60, 0.5);
        for (int t = 0; t < 20; t++) {
            // Look target 3 blocks above the eyes, set and ticked 20 times to give the turn time
            // to finish.
            seal.m_21563_().m_24946_(seal.m_20185_(), seal.m_20188_() + 3.0, seal.m_20189_());
            seal.m_21563_().m_8128_();
        }
        // Negative pitch looks up; once wrapped into -180 to 180, it must be past -45.
        assertTrue(Mth.m_14177_(seal.m_146909_()) < -45.0F, "pitch " + seal.m_146909_());
    }

    /** Ticks until stop holds, at most max ticks; with beside given, the player keeps 3 blocks from it. */
    private static boolean ticksUntil(int max, ServerPlayer player, Entity beside, BooleanSupplier stop) {
        // stop is checked before each tick and returned at the end, so the result tells whether it
        // held within max ticks.
        for (int t = 0; t < max && !stop.getAsBoolean(); t++) {
            if (beside != null) {
                // Put back 3 blocks east of the entity at y 64 on every tick.
                player.m_6034_(beside.m_20185_() + 3, 64, beside.m_20189_());
            }
            StandInServer.tick(1);
        }
        return stop.getAsBoolean();
    }

    @Test
    void aSaddledMountDropsItsSaddleWhenKilled() {
        ServerPlayer player = StandInServer.addPlayer("alex", x0 + 4, 64, 0);
        ZebraEntity zebra = StandInServer.summon(ModEntityTypes.ZEBRA.get(), x0, 64, 0);
        // Tamed by the player and saddled, then killed in one hit.
        zebra.setTamedBy(player);
        zebra.setSaddled(true);
        zebra.m_6469_(DamageSource.m_19344_(player), Float.MAX_VALUE);
        // The saddle item must already lie in the level, with no tick in between.
        assertTrue(level.allEntities().stream().anyMatch(e -> e instanceof ItemEntity item
            && item.m_32055_().m_41720_() == ModItems.ZEBRA_SADDLE.get()));
    }
}
