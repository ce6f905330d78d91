package com.evravan.nmcmobs.entities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evravan.nmcmobs.entities.passive.PhoenixEntity;
import com.evravan.nmcmobs.entities.passive.SubHitboxEntity;
import com.evravan.nmcmobs.entities.passive.mountables.GiraffeEntity;
import com.evravan.nmcmobs.entities.passive.mountables.ZebraEntity;
import com.evravan.nmcmobs.setup.init.ModEntityTypes;
import com.evravan.nmcmobs.setup.init.ModItems;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.dedicated.StandInServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.MethodSource;

class PassiveMobsTest {
    private static final List<String> LAND = List.of("bear", "bearcub", "butterfly", "centaur", "doe", "fawn", "stag", "fairy",
        "sprite", "kitten", "leprechaun", "pegasus", "phoenix", "seagull", "gryphon", "giraffe", "hippo", "mountain_goat", "ostrich",
        "ram", "unicorn", "zebra");
    private static final List<String> WATER = List.of("babyseal", "blue_whale", "koifish", "mermaid", "merman_soldier");
    private static final Set<String> IDLE_GOALS = Set.of("LookAtPlayerGoal", "RandomLookAroundGoal");
    private static ServerLevel level;

    @BeforeAll
    static void boot() {
        StandInServer.start();
        level = StandInServer.level();
        for (int x = 88; x <= 112; x++) {
            for (int z = -12; z <= 12; z++) {
                for (int y = 56; y <= 63; y++) {
                    level.m_46597_(new BlockPos(x, y, z), Blocks.f_49990_.m_49966_());
                }
            }
        }
    }

    @AfterEach
    void clear() {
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
        double x = water ? 100 : 0;
        ServerPlayer player = StandInServer.addPlayer("alex", x + 4, 64, 0);
        EntityType<?> type = ForgeRegistries.ENTITIES.getValue(new ResourceLocation("nmcmobs", id));
        Mob mob = (Mob) StandInServer.summon(type, x, water ? 59 : 64, 0);
        assertNotNull(mob);
        assertTrue(mob.m_21223_() > 0 && mob.m_21223_() == mob.m_21233_(), "spawns with its attributes");

        Set<String> started = new HashSet<>();
        mob.f_21345_.setListener((event, goal) -> started.add(goal.getClass().getSimpleName()));
        mob.f_21346_.setListener((event, goal) -> started.add(goal.getClass().getSimpleName()));
        double x0 = mob.m_20185_();
        double y0 = mob.m_20186_();
        double z0 = mob.m_20189_();
        StandInServer.tick(600);
        started.removeAll(IDLE_GOALS);
        double moved = Math.abs(mob.m_20185_() - x0) + Math.abs(mob.m_20186_() - y0) + Math.abs(mob.m_20189_() - z0);
        assertTrue(mob.m_6084_(), "still alive after 30 s");
        assertTrue(!started.isEmpty() || moved > 1.0, "runs its goals: " + started + ", moved " + moved);

        CompoundTag saved = mob.m_20240_(new CompoundTag());
        Entity loaded = type.m_20615_(level);
        loaded.m_20258_(saved);
        assertEquals(withoutFlightState(saved), withoutFlightState(loaded.m_20240_(new CompoundTag())), "what it saves it loads back");

        assertTrue(mob.m_6469_(DamageSource.m_19344_(player), Float.MAX_VALUE));
        assertTrue(mob.m_21224_());
        StandInServer.tick(200);
        assertFalse(level.allEntities().contains(mob), "the dead body goes away");
    }

    @ParameterizedTest
    @MethodSource("provoked")
    void aHurtNeutralMobTurnsOnThePlayer(String id) {
        ServerPlayer player = StandInServer.addPlayer("alex", 3, 64, 0);
        Mob mob = (Mob) StandInServer.summon(ForgeRegistries.ENTITIES.getValue(new ResourceLocation("nmcmobs", id)), 0, 64, 0);
        StandInServer.tick(2);
        mob.m_6469_(DamageSource.m_19344_(player), 1.0F);
        for (int i = 0; i < 600 && player.m_21223_() == player.m_21233_(); i++) {
            StandInServer.tick(1);
        }
        assertTrue(player.m_21223_() < player.m_21233_(), "it fights back");
    }

    static Stream<String> provoked() {
        return Stream.of("bear", "doe", "stag", "leprechaun", "phoenix");
    }

    @Test
    void aProvokedPhoenixShootsFireballsBetweenFireRains() {
        ServerPlayer player = StandInServer.addPlayer("alex", 3, 64, 0);
        PhoenixEntity phoenix = StandInServer.summon(ModEntityTypes.PHOENIX.get(), 0, 64, 0);
        StandInServer.tick(2);
        phoenix.m_6469_(DamageSource.m_19344_(player), 1.0F);
        boolean rained = false;
        boolean shot = false;
        for (int i = 0; i < 600 && !shot; i++) {
            StandInServer.tick(1);
            player.m_21153_(player.m_21233_());
            rained |= phoenix.isRaining();
            shot = level.allEntities().stream().anyMatch(e -> e.getClass().getSimpleName().equals("PhoenixLargeFireball"));
        }
        assertTrue(rained, "the fire rain shows as rain");
        assertTrue(shot, "then it shoots a large fireball");
    }

    @Test
    void aMermanSoldierKillsAPiranha() {
        Mob merman = (Mob) StandInServer.summon(ModEntityTypes.MERMAN_SOLDIER.get(), 100, 59, 0);
        Mob piranha = (Mob) StandInServer.summon(ModEntityTypes.BIG_PIRANHA.get(), 104, 59, 0);
        StandInServer.tick(400);
        assertFalse(piranha.m_6084_());
        assertTrue(merman.m_6084_());
    }

    /** A flying mob loaded back draws its flight timers anew and leaves the ground. */
    private static CompoundTag withoutFlightState(CompoundTag tag) {
        CompoundTag copy = tag.m_6426_();
        for (String key : new HashSet<>(copy.m_128431_())) {
            if (key.equals("OnGround") || key.toLowerCase(java.util.Locale.ROOT).contains("timer")) {
                copy.m_128473_(key);
            }
        }
        return copy;
    }

    @Test
    void aHitOnAPartHurtsItsOwnerAndThePartsGoWithIt() {
        ServerPlayer player = StandInServer.addPlayer("alex", 4, 64, 0);
        GiraffeEntity giraffe = StandInServer.summon(ModEntityTypes.GIRAFFE.get(), 0, 64, 0);
        StandInServer.tick(2);
        List<SubHitboxEntity> parts = level.allEntities().stream().filter(e -> e instanceof SubHitboxEntity part && part.getOwner() == giraffe)
            .map(SubHitboxEntity.class::cast).toList();
        assertEquals(2, parts.size());
        float health = giraffe.m_21223_();
        assertTrue(parts.get(0).m_6469_(DamageSource.m_19344_(player), 10.0F));
        assertEquals(health - 10.0F, giraffe.m_21223_(), 0.001F);
        giraffe.m_6469_(DamageSource.m_19344_(player), Float.MAX_VALUE);
        StandInServer.tick(1);
        assertTrue(parts.stream().allMatch(Entity::m_146910_));
    }

    @Test
    void aSaddledMountDropsItsSaddleWhenKilled() {
        ServerPlayer player = StandInServer.addPlayer("alex", 4, 64, 0);
        ZebraEntity zebra = StandInServer.summon(ModEntityTypes.ZEBRA.get(), 0, 64, 0);
        zebra.setTamedBy(player);
        zebra.setSaddled(true);
        zebra.m_6469_(DamageSource.m_19344_(player), Float.MAX_VALUE);
        assertTrue(level.allEntities().stream().anyMatch(e -> e instanceof ItemEntity item
            && item.m_32055_().m_41720_() == ModItems.ZEBRA_SADDLE.get()));
    }
}
