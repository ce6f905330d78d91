package com.evravan.nmcmobs.entities;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.dedicated.StandInServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class DiagPassive {
    @Test
    void diag() {
        StandInServer.start();
        var level = StandInServer.level();
        for (int x = 88; x <= 112; x++) for (int z = -12; z <= 12; z++) for (int y = 56; y <= 63; y++) level.m_46597_(new BlockPos(x, y, z), Blocks.f_49990_.m_49966_());
        Set<String> water = Set.of("babyseal", "blue_whale", "koifish", "mermaid", "merman_soldier");
        for (String id : "leprechaun".split(",")) {
            double bx = water.contains(id) ? 100 : 0;
            ServerPlayer player = StandInServer.addPlayer("alex", bx + 3, 64, 0);
            Mob mob = (Mob) StandInServer.summon(ForgeRegistries.ENTITIES.getValue(new ResourceLocation("nmcmobs", id)), bx, water.contains(id) ? 59 : 64, 0);
            Map<String, Integer> started = new TreeMap<>();
            mob.f_21345_.setListener((e, g) -> { if (e.equals("started")) started.merge(g.getClass().getSimpleName(), 1, Integer::sum); });
            mob.f_21346_.setListener((e, g) -> { if (e.equals("started")) started.merge("T:" + g.getClass().getSimpleName(), 1, Integer::sum); });
            StandInServer.tick(2);
            net.minecraft.world.entity.LivingEntity.setEventListener((e, le, d) -> { if (le == player || le == mob) System.out.println("  EV " + le.getClass().getSimpleName() + " " + e + " " + (d instanceof DamageSource ds ? ds.m_19385_() + " by " + ds.m_7639_() : d) + " t=" + le.f_19797_); });
            boolean hurt = mob.m_6469_(DamageSource.m_19344_(player), 1.0F);
            Set<String> seen = new TreeSet<>();
            String err = "";
            try {
                for (int i = 0; i < 400; i++) {
                    StandInServer.tick(1);
                    if (i % 10 == 0) System.out.println("  T " + i + " dist=" + mob.m_20270_(player) + " tgt=" + (mob.m_5448_() != null) + " php=" + player.m_21223_() + " eff=" + player.m_21220_());
                    for (Entity e : level.allEntities()) if (e != mob && e != player) seen.add(e.getClass().getSimpleName());
                }
            } catch (Throwable t) { err = t + " @ " + Arrays.toString(Arrays.copyOf(t.getStackTrace(), 6)); }
            System.out.printf("%s: hurt=%s hp=%.0f/%.0f target=%s php=%.1f peff=%s mobeff=%s dist=%.1f seen=%s %s %s%n", id, hurt, mob.m_21223_(), mob.m_21233_(), mob.m_5448_() == null ? null : mob.m_5448_().getClass().getSimpleName(), player.m_21223_(), player.m_21220_(), mob.m_21220_(), mob.m_20270_(player), seen, started, err);
            for (Entity e : level.allEntities()) e.m_146870_();
            StandInServer.tick(1);
        }
    }
}
