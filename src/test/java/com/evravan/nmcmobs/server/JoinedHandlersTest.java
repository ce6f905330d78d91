/*
 * Checks server-side helpers after a load with Dist.DEDICATED_SERVER followed by a server start,
 * all on one shared level. It covers ServerHelper reporting that server and its game time, an
 * attached entity tracking its host with an offset, and a killer squid's grab holding a player's x
 * position.
 */
package com.evravan.nmcmobs.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.evravan.nmcmobs.entities.attachment.AttachController;
import com.evravan.nmcmobs.entities.goals.killer_squid.SquidGrabGoal;
import com.evravan.nmcmobs.entities.hostile.KillerSquidEntity;
import com.evravan.nmcmobs.setup.init.ModEntityTypes;
import com.evravan.nmcmobs.util.ServerHelper;
import net.minecraft.server.dedicated.StandInServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.StandInLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class JoinedHandlersTest {
    @BeforeAll
    static void boot() {
        StandInLoader.boot(Dist.DEDICATED_SERVER, false);
        StandInServer.start();
    }

    @Test
    void serverHelperKnowsTheServerAndFollowsTheWorldTicks() {
        assertSame(StandInServer.server(), ServerHelper.getServer());
        StandInServer.tick(7);
        // After seven ticks, getGameTime must agree with the level's m_46467_ value.
        assertEquals(StandInServer.level().m_46467_(), ServerHelper.getGameTime());
    }

    @Test
    void attachedEntityFollowsItsHostEachTick() {
        ServerLevel level = StandInServer.level();
        ItemEntity host = new ItemEntity(level, 20, 64, 20, new ItemStack(Items.f_42398_));
        ItemEntity rider = new ItemEntity(level, 25, 64, 25, new ItemStack(Items.f_42398_));
        level.m_7967_(host);
        level.m_7967_(rider);
        AttachController.attach(rider, host, 0.0D, 2.0D, 0.0D);
        host.m_6034_(21, 64, 22);
        StandInServer.tick(1);
        // The expectation is read from the host after the tick, so whatever the host did during
        // it, the rider must sit exactly 2.0 above it.
        assertEquals(host.m_20182_().m_82520_(0.0D, 2.0D, 0.0D), rider.m_20182_());
        // Removes the link so that it does not remain in the shared level.
        AttachController.detach(rider);
    }

    @Test
    void squidGrabPinsThePlayerWhereTheGrabBegan() {
        ServerPlayer player = StandInServer.addPlayer("squidbait", -20, 64, 20);
        KillerSquidEntity squid = (KillerSquidEntity) StandInServer.summon(ModEntityTypes.KILLER_SQUID.get(), -20, 66, 20);
        squid.m_6710_(player);
        new SquidGrabGoal(squid).m_8056_();
        player.m_20334_(0.8D, 0.0D, 0.0D);
        StandInServer.tick(3);
        // Ordinarily, a motion of 0.8 in x would carry the player off -20 over three ticks; here
        // only 1e-9 of drift is allowed.
        assertEquals(-20.0D, player.m_20185_(), 1.0E-9D);
    }
}
