package com.evravan.nmcmobs.entities;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.StandInLoader;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class HostileMobsTest {
    static final String[] IDS = System.getProperty("ids", "agent,angry_hog,boar,brachiosaure,cape_pirate_skeleton,captain_pirate_skeleton,small_pirate_skeleton,tentacles_pirate_skeleton,chieftan,underlings,dog_skeleton,fourarms_skeleton,tall_skeleton,corrupted_dog_skeleton,corrupted_fourarms_skeleton,corrupted_tall_skeleton,crocodile,dark_knight,death_knight,demon_goat,desert_spider,frozen_spider,mini_spider,giant_spider,dire_werewolf,werewolf,endermant1,endermant2,firedragon,icedragon,thunderdragon,ultrafiredragon,garbage,giant,killer_squid,killer_whale,laser_shark,shark,mike,minotaur,big_piranha,small_piranha,rhyno,sabertooth_tiger,skeleton_cyclops,trex,triceratops,vampire_pirate,velociraptor,worm_head,killer_snow_yeti").split(",");

    static final java.util.Set<String> WATER = java.util.Set.of("killer_squid", "killer_whale", "shark", "laser_shark", "big_piranha", "small_piranha");

    static final java.util.Set<String> PROVOKE = java.util.Set.of("brachiosaure", "dark_knight", "death_knight");

    @BeforeAll
    static void boot() {
        StandInLoader.boot(Dist.DEDICATED_SERVER, false);
    }

    @Test
    void dbg() {
        MinecraftServer server = new MinecraftServer();
        ServerLevel level = server.addLevel(Level.f_46428_);
        level.setFlatGround(63, Blocks.f_50440_.m_49966_());
        net.minecraft.core.BlockPos p = new net.minecraft.core.BlockPos(0, 62, 0);
        level.m_46597_(p, Blocks.f_49990_.m_49966_());
        System.out.println("DBG " + level.m_8055_(p) + " fluid=" + level.m_6425_(p) + " water=" + level.m_6425_(p).m_205070_(net.minecraft.tags.FluidTags.f_13131_));
    }

    @Test
    void explore() {
        StringBuilder out = new StringBuilder();
        for (ResourceLocation k : ForgeRegistries.ENTITIES.getKeys()) if (k.m_135827_().equals("nmcmobs")) out.append(k.m_135815_()).append(' ');
        out.append('\n');
        int seeds = Integer.getInteger("seeds", 1);
        for (String id : IDS) {
            int okc = 0;
            StringBuilder sub = new StringBuilder();
            for (int seed = Integer.getInteger("seed0", 0); seed < seeds; seed++) {
                String r = run(id, seed);
                if (r.contains("P:hurt(mob") || r.contains("P:died") || r.matches(".*P:hurt\\((?!fall|drown).*")) okc++;
                sub.append("   ").append(r).append('\n');
            }
            out.append(id).append(" OK ").append(okc).append('/').append(seeds).append('\n');
            if (okc < seeds || Boolean.getBoolean("verbose")) out.append(sub);
        }
        try { java.nio.file.Files.writeString(java.nio.file.Path.of("/tmp/hostile/explore.txt"), out); } catch (Exception e) { throw new RuntimeException(e); }
    }

    static String run(String id, int seed) {
        MinecraftServer server = new MinecraftServer();
        ServerLevel level = server.addLevel(Level.f_46428_);
        level.setFlatGround(63, Blocks.f_50440_.m_49966_());
        level.setDayTime(18000);
        ServerPlayer player = new ServerPlayer(server, level, "p" + id + seed);
        player.m_6034_(0.5, 64, 0.5);
        level.m_7967_(player);
        server.m_6846_().m_11314_().add(player);
        Map<String, Integer> events = new HashMap<>();
        LivingEntity.setEventListener((ev, e, d) -> {
            String key = (e == player ? "P:" : e.m_6095_().m_20675_().replace("entity.nmcmobs.", "") + ":") + ev;
            if (d instanceof net.minecraft.world.damagesource.DamageSource ds) key += "(" + ds.m_19385_() + (ds.m_7639_() == null ? "" : "/" + ds.m_7639_().m_6095_().m_20675_().replaceAll(".*\\.", "")) + ")";
            if (d instanceof net.minecraft.world.effect.MobEffectInstance mi) key += "(" + mi.m_19544_().m_19481_().replaceAll(".*\\.", "") + ")";
            events.merge(key, 1, Integer::sum);
        });
        EntityType<?> type = ForgeRegistries.ENTITIES.getValue(new ResourceLocation("nmcmobs", id));
        if (type == null) return id + ": NO TYPE";
        String status = "ok";
        java.util.Set<String> gl = null;
        if (WATER.contains(id)) {
            for (int x = -12; x <= 14; x++) for (int z = -10; z <= 10; z++) for (int y = 56; y <= 70; y++)
                level.m_46597_(new net.minecraft.core.BlockPos(x, y, z), Blocks.f_49990_.m_49966_());
            player.m_6034_(0.5, 62, 0.5);
        }
        Entity mob = null;
        int ticks = 0;
        try {
            level.f_46441_.setSeed(seed);
            player.f_19796_.setSeed(seed + 1);
            mob = type.m_20615_(level);
            mob.f_19796_.setSeed(seed + 2);
            mob.m_6034_(6.2, WATER.contains(id) ? 62 : 64, 0.7);
            if (mob instanceof Mob m) m.m_6518_(level, level.m_6436_(mob.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
            java.util.Set<String> goals = new java.util.TreeSet<>();
            if (mob instanceof Mob m) {
                m.f_21345_.setListener((ev, g) -> { if (ev.equals("started")) goals.add(g.getClass().getSimpleName()); });
                m.f_21346_.setListener((ev, g) -> { if (ev.equals("started")) goals.add("T." + g.getClass().getSimpleName()); });
            }
            gl = goals;
            level.m_7967_(mob);
            int dbg = Integer.getInteger("dbg", 0);
            for (; ticks < 400; ticks++) {
                server.tick();
                if (!Boolean.getBoolean("nopin") && !player.m_20159_()) { player.m_6034_(0.5, player.m_20186_(), 0.5); player.m_20334_(0, player.m_20184_().f_82480_, 0); }
                if (ticks == 10 && PROVOKE.contains(id)) mob.m_6469_(net.minecraft.world.damagesource.DamageSource.m_19344_(player), 1.0F);
                if (ticks < dbg && mob instanceof Mob m) System.out.println("T" + ticks + " " + String.format("%.2f,%.2f,%.2f", m.m_20185_(), m.m_20186_(), m.m_20189_()) + " og=" + m.m_20096_() + " nav=" + m.m_21573_().m_26572_() + " path=" + m.m_21573_().m_26570_() + " mv=" + m.m_20184_() + " speed=" + m.m_6113_() + " zza=" + m.f_20902_ + " mc=" + m.m_21566_().getClass().getSimpleName() + "/" + m.m_21566_().m_25000_() + "," + m.m_21566_().m_25002_() + " attr=" + m.m_21133_(net.minecraft.world.entity.ai.attributes.Attributes.f_22279_) + " fx=" + m.m_21220_().size() + " run=" + m.f_21345_.m_25386_().map(g -> g.m_26015_().getClass().getSimpleName()).toList());
                if (!player.m_6084_()) break;
            }
        } catch (Throwable t) {
            StringWriter sw = new StringWriter(); t.printStackTrace(new PrintWriter(sw));
            String[] lines = sw.toString().split("\n");
            status = "EXC@" + ticks + " " + String.join(" | ", java.util.Arrays.copyOf(lines, Math.min(12, lines.length)));
        }
        LivingEntity.setEventListener(null);
        String tgt = mob instanceof Mob m && m.m_5448_() != null ? m.m_5448_().m_6095_().m_20675_() : "-";
        return id + ": " + status + " ticks=" + ticks + " php=" + player.m_21223_() + " tgt=" + tgt + " ents=" + level.allEntities().size() + " ev=" + events
            + " goals=" + gl + (mob != null ? String.format(" pos=%.1f,%.1f,%.1f", mob.m_20185_(), mob.m_20186_(), mob.m_20189_()) : "");
    }
}
