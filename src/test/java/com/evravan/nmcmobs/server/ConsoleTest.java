package com.evravan.nmcmobs.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import net.minecraft.server.dedicated.StandInConsole;
import net.minecraft.server.dedicated.StandInServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.StandInLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ConsoleTest {
    private static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();
    private static StandInConsole console;

    @BeforeAll
    static void boot() {
        StandInLoader.boot(Dist.DEDICATED_SERVER, false);
        console = new StandInConsole(new PrintStream(OUT, true, StandardCharsets.UTF_8));
    }

    private static String run(String... lines) {
        OUT.reset();
        for (String line : lines) {
            console.execute(line);
        }
        return OUT.toString(StandardCharsets.UTF_8);
    }

    @Test
    void summonedSpiderWalksUpAndBitesThePlayer() {
        long start = StandInServer.level().m_46467_();
        String out = run("time 18000", "player alex 0 64 0", "summon nmcmobs:giant_spider 12 64 0", "tick 60");
        ServerPlayer alex = (ServerPlayer) StandInConsole.find("alex");
        // 12 blocks in 3 s of game time needs the walking speed of a real mob, not a crawl
        assertTrue(out.contains("goal started nmcmobs:giant_spider#"), out);
        assertTrue(out.contains("hurt alex by nmcmobs:giant_spider#"), out);
        assertTrue(alex.m_21223_() < 20.0F, out);
        assertEquals(start + 60, StandInServer.level().m_46467_());
        assertTrue(out.contains("ticked 60 (3.00 s)"), out);
    }
}
