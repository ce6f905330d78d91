package com.evravan.nmcmobs.entities;

import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.dedicated.StandInServer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class DiagPassive {
    @Test
    void diag() {
        StandInServer.start();
        var level = StandInServer.level();
        for (int run = 0; run < 12; run++) {
            var player = StandInServer.addPlayer("alex", 3, 64, 0);
            Mob mob = (Mob) StandInServer.summon(ForgeRegistries.ENTITIES.getValue(new ResourceLocation("nmcmobs", "leprechaun")), 0, 64, 0);
            List<String> gl = new ArrayList<>();
            mob.f_21345_.setListener((e, g) -> gl.add(e.charAt(0) + g.getClass().getName().replaceAll(".*\\.", "")));
            StandInServer.tick(2);
            mob.m_6469_(DamageSource.m_19344_(player), 1.0F);
            int first = -1;
            for (int i = 0; i < 600 && first < 0; i++) {
                StandInServer.tick(1);
                if (player.m_21223_() < 20) first = i;
            }
            System.out.println("RUN first=" + first + " tgt=" + mob.m_5448_() + " dist=" + mob.m_20270_(player) + " " + gl.subList(0, Math.min(12, gl.size())));
            for (Entity e : level.allEntities()) e.m_146870_();
            StandInServer.tick(1);
        }
        for (int run = 0; run < 12; run++) {
            Mob mob = (Mob) StandInServer.summon(ForgeRegistries.ENTITIES.getValue(new ResourceLocation("nmcmobs", "mountain_goat")), 0, 64, 0);
            List<String> gl = new ArrayList<>();
            mob.f_21345_.setListener((e, g) -> gl.add(e.charAt(0) + g.getClass().getSimpleName()));
            StandInServer.tick(600);
            System.out.println("GOAT " + mob + " " + gl.subList(0, Math.min(8, gl.size())) + " vehicle=" + mob.m_20202_() + " noai=" + mob.m_21525_());
            for (Entity e : level.allEntities()) e.m_146870_();
            StandInServer.tick(1);
        }
    }
}
