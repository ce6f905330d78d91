package com.evravan.nmcmobs.network;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evravan.nmcmobs.ducks.EntityDuck;
import com.evravan.nmcmobs.entities.attachment.AttachController;
import com.evravan.nmcmobs.entities.goals.cyclops.CyclopsLaserEyeGoal;
import com.evravan.nmcmobs.entities.goals.minotaur.ChargeGoal;
import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.GiantSpiderEntity;
import com.evravan.nmcmobs.entities.hostile.MinotaurEntity;
import com.evravan.nmcmobs.entities.hostile.SkeletonCyclopsEntity;
import com.evravan.nmcmobs.entities.passive.LeprechaunEntity;
import com.evravan.nmcmobs.entities.passive.gryphon.GryphonEntity;
import com.evravan.nmcmobs.entities.passive.mountables.UnicornEntity;
import com.evravan.nmcmobs.particles.LaserParticles;
import com.evravan.nmcmobs.setup.init.ModEntityTypes;
import com.evravan.nmcmobs.setup.init.ModParticleTypes;
import com.evravan.nmcmobs.util.NMCUtility;
import com.evravan.nmcmobs.util.SoundUtil;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.server.dedicated.StandInServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.StandInLoader;
import net.minecraftforge.network.simple.SimpleChannel;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Client-bound messages handled by a client level in this process, whose player is the server's "alex" at (0, 64, 0). */
class NetworkClientTest {
    private static ServerPlayer alex;
    private static ClientLevel clientLevel;
    private static LocalPlayer local;

    @BeforeAll
    static void boot() {
        StandInLoader.boot(Dist.CLIENT, false);
        StandInServer.start();
        alex = StandInServer.addPlayer("alex", 0, 64, 0);
        SimpleChannel.setClientPlayer(alex);
        Minecraft mc = Minecraft.m_91087_();
        clientLevel = new ClientLevel(Level.f_46428_);
        mc.m_91156_(clientLevel);
        local = new LocalPlayer(clientLevel, "alex");
        local.m_20084_(alex.m_142081_());
        local.m_20234_(alex.m_142049_());
        local.m_6027_(0, 64, 0);
        mc.f_91074_ = local;
        clientLevel.m_7967_(local);
    }

    /** The client's copy of a server entity, as the spawn packet would make it: same type, id, UUID and position. */
    @SuppressWarnings("unchecked")
    private static <T extends Entity> T mirror(T server) {
        T copy = (T) ((EntityType<T>) server.m_6095_()).m_20615_(clientLevel);
        copy.m_20234_(server.m_142049_());
        copy.m_20084_(server.m_142081_());
        copy.m_6027_(server.m_20185_(), server.m_20186_(), server.m_20189_());
        clientLevel.m_7967_(copy);
        return copy;
    }

    private static List<Particle> particles() {
        return Minecraft.m_91087_().f_91061_.f_107290_;
    }

    @Test
    void motionPacketMovesLocalPlayer() {
        local.m_6027_(0, 64, 0);
        EntityHelper.setEntityMotion(alex, 0.2, 0.5, -0.1);
        assertEquals(65.0, local.m_20186_());
        assertEquals(new Vec3(0.2, 0.5, -0.1), local.m_20184_());
        assertTrue(local.f_19864_);
    }

    @Test
    void entityFlagsReachClientCopies() {
        GiantSpiderEntity spider = StandInServer.summon(ModEntityTypes.GIANT_SPIDER.get(), 6, 64, 6);
        GiantSpiderEntity spiderCopy = mirror(spider);
        ((EntityDuck) spiderCopy).setDismountingPrevented(false);
        NMCUtility.setDismountingPrevented(spider, true);
        assertTrue(((EntityDuck) spiderCopy).isDismountingPrevented());

        UnicornEntity unicorn = StandInServer.summon(ModEntityTypes.UNICORN.get(), -6, 64, 6);
        UnicornEntity unicornCopy = mirror(unicorn);
        assertFalse(unicornCopy.isAlwaysRenderAsSaddled());
        unicorn.setAlwaysRenderAsSaddled(true);
        assertTrue(unicornCopy.isAlwaysRenderAsSaddled());
    }

    @Test
    void particlesSpawnAroundTheirPoint() {
        int before = particles().size();
        EntityHelper.spawnParticles(StandInServer.level(), ModParticleTypes.AOEBLAST.get(), new Vec3(3, 65, 3), Vec3.f_82478_, new Vec3(1, 1, 1), Vec3.f_82478_, 4);
        assertEquals(before + 4, particles().size());
    }

    @Test
    void attachmentFollowsOnClient() {
        LeprechaunEntity carried = StandInServer.summon(ModEntityTypes.LEPRECHAUN.get(), 4, 64, -4);
        GryphonEntity carrier = StandInServer.summon(ModEntityTypes.GRYPHON.get(), 5, 64, -4);
        LeprechaunEntity carriedCopy = mirror(carried);
        GryphonEntity carrierCopy = mirror(carrier);
        AttachController.attach(carried, carrier);
        assertSame(carrierCopy, AttachController.getAttachedTo(carriedCopy));
        AttachController.detach(carried);
        assertNull(AttachController.getAttachedTo(carriedCopy));
    }

    @Test
    void stoppingChargeLoopLeavesWhistlePlaying() {
        MinotaurEntity minotaur = StandInServer.summon(ModEntityTypes.MINOTAUR.get(), 8, 64, 8);
        ServerPlayer target = StandInServer.addPlayer("charged", 22, 64, 8);
        minotaur.m_6710_(target);
        ChargeGoal charge = new ChargeGoal(minotaur);
        assertTrue(charge.m_8036_() || charge.m_8036_());
        charge.m_8056_();
        charge.m_8037_();
        SoundInstance loop = SoundUtil.activeSounds.get(minotaur.m_142081_());
        assertEquals("nmcmobs:minotaur_charge_loop", String.valueOf(loop.m_7904_()));
        assertTrue(Minecraft.m_91087_().m_91106_().m_120403_(loop));

        LeprechaunEntity leprechaun = StandInServer.summon(ModEntityTypes.LEPRECHAUN.get(), -8, 64, 8);
        for (int i = 0; i < 60 && !SoundUtil.activeSounds.containsKey(leprechaun.m_142081_()); i++) {
            leprechaun.m_8032_();
        }
        SoundInstance whistle = SoundUtil.activeSounds.get(leprechaun.m_142081_());
        assertEquals("nmcmobs:leprechaun_whistle", String.valueOf(whistle.m_7904_()));

        minotaur.m_6034_(22.5, 64, 8.5);
        charge.m_8037_();
        assertFalse(charge.m_8045_());
        assertFalse(SoundUtil.activeSounds.containsKey(minotaur.m_142081_()));
        assertFalse(Minecraft.m_91087_().m_91106_().m_120403_(loop));
        assertTrue(Minecraft.m_91087_().m_91106_().m_120403_(whistle));
    }

    @Test
    void cyclopsEyeLaserDrawsBeam() {
        SkeletonCyclopsEntity cyclops = StandInServer.summon(ModEntityTypes.SKELETON_CYCLOPS.get(), 0, 64, 20);
        ServerPlayer target = StandInServer.addPlayer("lasered", 0, 64, 40);
        cyclops.m_6710_(target);
        CyclopsLaserEyeGoal goal = new CyclopsLaserEyeGoal(cyclops);
        goal.m_8056_();
        int before = particles().size();
        for (int i = 0; i < 18 && particles().size() == before; i++) {
            goal.m_8037_();
        }
        assertTrue(particles().size() > before);
        assertTrue(particles().stream().skip(before).allMatch(p -> p instanceof LaserParticles));
    }
}
