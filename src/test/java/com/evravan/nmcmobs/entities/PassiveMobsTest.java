package com.evravan.nmcmobs.entities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evravan.nmcmobs.setup.init.ModEntityTypes;
import java.util.List;
import java.util.stream.Stream;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.StandInLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.MethodSource;

class PassiveMobsTest {
    private static final List<String> PASSIVE = List.of("babyseal", "bear", "bearcub", "blue_whale", "butterfly", "centaur",
        "doe", "fawn", "stag", "fairy", "sprite", "kitten", "koifish", "leprechaun", "mermaid", "merman_soldier", "pegasus",
        "phoenix", "seagull", "gryphon", "giraffe", "hippo", "mountain_goat", "ostrich", "ram", "unicorn", "zebra");

    @BeforeAll
    static void boot() {
        StandInLoader.boot(Dist.DEDICATED_SERVER, false);
    }

    static Stream<String> passive() {
        return PASSIVE.stream();
    }

    private static EntityType<?> type(String id) {
        return ModEntityTypes.ENTITY_TYPES.getEntries().stream().filter(r -> r.getId().m_135815_().equals(id)).findFirst().orElseThrow().get();
    }

    @ParameterizedTest
    @MethodSource("passive")
    void spawnsActsAndDies(String id) {
        MinecraftServer server = new MinecraftServer();
        ServerLevel level = server.addLevel(Level.f_46428_);
        level.setFlatGround(63, Blocks.f_50440_.m_49966_());
        ServerPlayer player = new ServerPlayer(server, level, "alex");
        player.m_6027_(3.5, 64, 0.5);
        level.m_7967_(player);
        Mob mob = (Mob) type(id).m_20592_(level, null, null, new BlockPos(0, 63, 0), MobSpawnType.NATURAL, true, false);
        assertNotNull(mob);
        for (int i = 0; i < 200; i++) {
            server.tick();
        }
        CompoundTag tag = mob.m_20240_(new CompoundTag());
        Mob copy = (Mob) type(id).m_20615_(level);
        copy.m_20258_(tag);
        assertEquals(mob.m_21233_(), copy.m_21233_());
        mob.m_6469_(net.minecraft.world.damagesource.DamageSource.m_19344_(player), 1.0e9F);
        for (int i = 0; i < 30; i++) {
            server.tick();
        }
        assertTrue(mob.m_21224_());
    }
}
