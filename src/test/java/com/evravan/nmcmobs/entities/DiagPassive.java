package com.evravan.nmcmobs.entities;

import com.evravan.nmcmobs.setup.init.ModEntityTypes;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.StandInLoader;
import org.junit.jupiter.api.Test;

class DiagPassive {
    @Test
    void diag() {
        StandInLoader.boot(Dist.DEDICATED_SERVER, false);
        String[] ids = System.getProperty("ids", "koifish,babyseal,mermaid,merman_soldier,blue_whale,bear,bearcub,blue_whale,butterfly,centaur,doe,fawn,stag,fairy,sprite,kitten,koifish,leprechaun,mermaid,merman_soldier,pegasus,phoenix,seagull,gryphon,giraffe,hippo,mountain_goat,ostrich,ram,unicorn,zebra").split(",");
        Set<String> water = Set.of("babyseal", "blue_whale", "koifish", "mermaid", "merman_soldier");
        for (String id : ids) {
            MinecraftServer server = new MinecraftServer();
            ServerLevel level = server.addLevel(Level.f_46428_);
            level.setFlatGround(63, Blocks.f_50440_.m_49966_());
            if (water.contains(id)) {
                for (int x = -12; x <= 12; x++) for (int z = -12; z <= 12; z++) for (int y = 58; y <= 63; y++)
                    level.m_46597_(new BlockPos(x, y, z), Blocks.f_49990_.m_49966_());
            }
            System.out.println("W " + level.m_8055_(new BlockPos(0,58,0)) + " " + level.m_6425_(new BlockPos(0,58,0)).m_205070_(net.minecraft.tags.FluidTags.f_13131_)+ " " + level.m_8055_(new BlockPos(0,57,0)));
            ServerPlayer player = new ServerPlayer(server, level, "alex");
            player.m_6027_(4.5, 64, 0.5);
            level.m_7967_(player);
            EntityType<?> type = ModEntityTypes.ENTITY_TYPES.getEntries().stream().filter(r -> r.getId().m_135815_().equals(id)).findFirst().orElseThrow().get();
            Mob mob = (Mob) type.m_20592_(level, null, null, new BlockPos(0, water.contains(id) ? 60 : 63, 0), MobSpawnType.NATURAL, true, false);
            Map<String, Integer> started = new TreeMap<>();
            mob.f_21345_.setListener((e, g) -> { if (e.equals("started")) started.merge(g.getClass().getSimpleName(), 1, Integer::sum); });
            mob.f_21346_.setListener((e, g) -> { if (e.equals("started")) started.merge("T:" + g.getClass().getSimpleName(), 1, Integer::sum); });
            LivingEntity.setEventListener((e, le, d) -> { if (le == mob) System.out.println("  EV " + e + " " + (d instanceof net.minecraft.world.damagesource.DamageSource ds ? ds.m_19385_() : d) + " y=" + le.m_20186_() + " water=" + le.m_20069_() + " air=" + le.m_20146_() + " t=" + le.f_19797_); });
            double x0 = mob.m_20185_(), y0 = mob.m_20186_(), z0 = mob.m_20189_();
            String err = "";
            try {
                for (int i = 0; i < 400; i++) server.tick();
            } catch (Throwable t) { err = t.toString() + " @ " + t.getStackTrace()[0]; }
            System.out.printf("%s: hp=%.0f/%.0f moved=(%.1f,%.1f,%.1f) alive=%s ents=%d php=%.0f %s %s%n", id, mob.m_21223_(), mob.m_21233_(), mob.m_20185_() - x0, mob.m_20186_() - y0, mob.m_20189_() - z0, mob.m_6084_(), level.allEntities().size(), player.m_21223_(), started, err);
        }
    }
}
