/*
 * Checks that a giant spider carrying the dismount flag of EntityDuck holds a rider who sneaks and
 * sends that rider an action-bar packet, and that once the flag is cleared the same sneak gets
 * through.
 */
package com.evravan.nmcmobs.mixin;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evravan.nmcmobs.ducks.EntityDuck;
import com.evravan.nmcmobs.setup.init.ModEntityTypes;
import net.minecraft.network.protocol.game.ClientboundSetActionBarTextPacket;
import net.minecraft.server.dedicated.StandInServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.StandInLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The no-dismount rule is the rider's client input hook, so the mod is booted as a client beside the server. */
class NoDismountTest {
    @BeforeAll
    static void boot() {
        StandInLoader.boot(Dist.CLIENT, false);
        StandInServer.start();
        StandInServer.level().setDayTime(18000L);
    }

    @Test
    void flaggedGiantSpiderKeepsASneakingRiderAndAnUnflaggedOneLetsGo() {
        ServerPlayer rider = StandInServer.addPlayer("rider", 0, 64, 0);
        Entity spider = StandInServer.summon(ModEntityTypes.GIANT_SPIDER.get(), 3, 64, 0);
        // A freshly summoned spider already carries the flag; nothing in the test sets it.
        assertTrue(((EntityDuck) spider).isDismountingPrevented());
        rider.m_7998_(spider, true);

        // sneak returns false while the flag is set, and two ticks later the rider is still on the
        // same spider.
        assertFalse(StandInServer.sneak(rider, true));
        StandInServer.tick(2);
        assertSame(spider, rider.m_20202_());
        assertTrue(rider.f_8906_.sentPackets().stream().anyMatch(p -> p instanceof ClientboundSetActionBarTextPacket));

        ((EntityDuck) spider).setDismountingPrevented(false);
        // With the flag cleared, the same sneak returns true and one tick later m_20159_ is false.
        assertTrue(StandInServer.sneak(rider, true));
        StandInServer.tick(1);
        assertFalse(rider.m_20159_());
    }
}
