/*
 * Exercises the client half of the mod's packets and client hooks in single player: the test acts
 * on the server and ticks it, then checks client copies of entities, the particle list, the camera
 * type, fog events and entity renderers. boot() records the latest fog events through listeners,
 * clearMobs() removes every non-player entity before each test, and onClient() ticks once and
 * finds an entity's client copy by its id. alex and the local player live through all tests, so
 * tests that give alex an effect remove it again.
 */
package com.evravan.nmcmobs.network;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evravan.nmcmobs.ducks.EntityDuck;
import com.evravan.nmcmobs.ducks.LivingEntityDuck;
import com.evravan.nmcmobs.entities.attachment.AttachController;
import com.evravan.nmcmobs.entities.goals.cyclops.CyclopsLaserEyeGoal;
import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.GiantSpiderEntity;
import com.evravan.nmcmobs.entities.hostile.SkeletonCyclopsEntity;
import com.evravan.nmcmobs.entities.hostile.TrexEntity;
import com.evravan.nmcmobs.entities.passive.LeprechaunEntity;
import com.evravan.nmcmobs.entities.passive.gryphon.GryphonEntity;
import com.evravan.nmcmobs.entities.passive.mountables.UnicornEntity;
import com.evravan.nmcmobs.network.packets.client.S2CAttachEntityToEntityPacket;
import com.evravan.nmcmobs.particles.LaserParticles;
import com.evravan.nmcmobs.setup.init.ModEffects;
import com.evravan.nmcmobs.setup.init.ModEntityTypes;
import com.evravan.nmcmobs.setup.init.ModParticleTypes;
import com.evravan.nmcmobs.util.NMCUtility;
import com.evravan.nmcmobs.util.PacketUtil;
import com.mojang.blaze3d.vertex.PoseStack;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraft.client.StandInSinglePlayer;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.FogRenderer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.dedicated.StandInServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.fml.loading.StandInClient;
import net.minecraftforge.fml.loading.StandInLoader;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/** Single player as ./run.sh integrated runs it: alex at (0, 64, 0) plays on the client beside the server, which ticks with each server tick. */
class NetworkClientTest {
    private static final Minecraft MC = Minecraft.m_91087_();
    private static ServerPlayer alex;
    private static ClientLevel clientLevel;
    private static LocalPlayer local;
    /**
     * Holds only the latest RenderFogEvent for each fog mode, so a test reads what the most recent
     * render posted for terrain and for sky.
     */
    private static final Map<FogRenderer.FogMode, EntityViewRenderEvent.RenderFogEvent> lastFog = new EnumMap<>(FogRenderer.FogMode.class);
    private static EntityViewRenderEvent.FogColors lastFogColors;

    @BeforeAll
    static void boot() {
        StandInLoader.boot(Dist.CLIENT, false);
        StandInServer.start();
        alex = StandInServer.addPlayer("alex", 0, 64, 0);
        clientLevel = MC.f_91073_;
        local = MC.f_91074_;
        // LOWEST priority runs these listeners after other listeners have changed the event, and
        // the true argument also delivers canceled events, which the ink-blindness test needs
        // because it checks isCanceled.
        MinecraftForge.EVENT_BUS.addListener(EventPriority.LOWEST, true, EntityViewRenderEvent.RenderFogEvent.class, e -> lastFog.put(e.getMode(), e));
        MinecraftForge.EVENT_BUS.addListener(EventPriority.LOWEST, true, EntityViewRenderEvent.FogColors.class, e -> lastFogColors = e);
    }

    /** Each test in a level of its own mobs: what earlier tests summoned is gone. */
    @BeforeEach
    void clearMobs() {
        // The tick after the removals lets them take effect before the test begins.
        StandInServer.level().allEntities().stream().filter(e -> !(e instanceof Player)).forEach(Entity::m_146870_);
        StandInServer.tick(1);
    }

    /** The client's copy of a server entity, made by the next tick. */
    @SuppressWarnings("unchecked")
    private static <T extends Entity> T onClient(T server) {
        StandInServer.tick(1);
        // The cast is unchecked: a copy of another class fails only where the caller first uses it
        // as T.
        return (T) clientLevel.m_6815_(server.m_142049_());
    }

    private static List<Particle> particles() {
        // Returns the field itself, not a copy, so a size read before a call and one read after
        // show how many particles that call added.
        return MC.f_91061_.f_107290_;
    }

    @Test
    void motionPacketMovesLocalPlayer() {
        // No tick runs between the call and the asserts, so the motion must reach the local player
        // within setEntityMotion itself; y reads 65.0 after starting at 64.
        local.m_6027_(0, 64, 0);
        EntityHelper.setEntityMotion(alex, 0.2, 0.5, -0.1);
        assertEquals(65.0, local.m_20186_());
        assertEquals(new Vec3(0.2, 0.5, -0.1), local.m_20184_());
        assertTrue(local.f_19864_);
    }

    @Test
    void entityFlagsReachClientCopies() {
        GiantSpiderEntity spider = StandInServer.summon(ModEntityTypes.GIANT_SPIDER.get(), 6, 64, 6);
        GiantSpiderEntity spiderCopy = onClient(spider);
        ((EntityDuck) spiderCopy).setDismountingPrevented(false);
        // The copy's flag was just cleared, so the true read below can only come from this
        // server-side change, again with no tick in between.
        NMCUtility.setDismountingPrevented(spider, true);
        assertTrue(((EntityDuck) spiderCopy).isDismountingPrevented());

        UnicornEntity unicorn = StandInServer.summon(ModEntityTypes.UNICORN.get(), -6, 64, 6);
        UnicornEntity unicornCopy = onClient(unicorn);
        // The unicorn copy starts false, so reading true right after the server change shows the
        // value was sent with no tick.
        assertFalse(unicornCopy.isAlwaysRenderAsSaddled());
        unicorn.setAlwaysRenderAsSaddled(true);
        assertTrue(unicornCopy.isAlwaysRenderAsSaddled());
    }

    @Test
    void particlesSpawnAroundTheirPoint() {
        int before = particles().size();
        // A count of 4 must add exactly 4 client particles, again with no tick.
        EntityHelper.spawnParticles(StandInServer.level(), ModParticleTypes.AOEBLAST.get(), new Vec3(3, 65, 3), Vec3.f_82478_, new Vec3(1, 1, 1), Vec3.f_82478_, 4);
        assertEquals(before + 4, particles().size());
    }

    /** As a dedicated server sends it (single player's server sends none: both sides share AttachController). */
    @Test
    void attachmentFollowsOnClient() {
        LeprechaunEntity carried = StandInServer.summon(ModEntityTypes.LEPRECHAUN.get(), 4, 64, -4);
        GryphonEntity carrier = StandInServer.summon(ModEntityTypes.GRYPHON.get(), 5, 64, -4);
        LeprechaunEntity carriedCopy = onClient(carried);
        // No second tick is needed: the tick inside onClient() already made both copies.
        GryphonEntity carrierCopy = (GryphonEntity) clientLevel.m_6815_(carrier.m_142049_());
        PacketUtil.playToAll(StandInServer.level(), new S2CAttachEntityToEntityPacket(carried, carrier));
        assertSame(carrierCopy, AttachController.getAttachedTo(carriedCopy));
        // A null carrier in the packet detaches the carried copy.
        PacketUtil.playToAll(StandInServer.level(), new S2CAttachEntityToEntityPacket(carried, null));
        assertNull(AttachController.getAttachedTo(carriedCopy));
    }

    @Test
    void cyclopsEyeLaserDrawsBeam() {
        SkeletonCyclopsEntity cyclops = StandInServer.summon(ModEntityTypes.SKELETON_CYCLOPS.get(), 0, 64, 20);
        // The target is added at z 40, 20 blocks along z from the cyclops at z 20.
        ServerPlayer target = StandInServer.addPlayer("lasered", 0, 64, 40);
        cyclops.m_6710_(target);
        CyclopsLaserEyeGoal goal = new CyclopsLaserEyeGoal(cyclops);
        goal.m_8056_();
        int before = particles().size();
        // Runs the goal's m_8037_ at most 18 times and stops at the first pass that adds any
        // particle; every particle added since must be a LaserParticles.
        for (int i = 0; i < 18 && particles().size() == before; i++) {
            goal.m_8037_();
        }
        assertTrue(particles().size() > before);
        assertTrue(particles().stream().skip(before).allMatch(p -> p instanceof LaserParticles));
    }

    @Test
    void flightKeysLaunchAndRaiseTheRiddenGryphon() {
        GryphonEntity gryphon = StandInServer.summon(ModEntityTypes.GRYPHON.get(), 2, 64, 0);
        CompoundTag tag = new CompoundTag();
        // tamed and saddle are loaded through m_7378_ before alex mounts, and m_7998_ must report
        // true.
        tag.m_128379_("tamed", true);
        tag.m_128379_("saddle", true);
        gryphon.m_7378_(tag);
        assertTrue(alex.m_7998_(gryphon, true));
        StandInServer.tick(1);
        double y0 = gryphon.m_20186_();

        // One short press and release must not launch; a second press held for 10 ticks soon after
        // must, and must lift the gryphon more than one block above the y read before the first
        // press.
        StandInSinglePlayer.key(alex, GLFW.GLFW_KEY_SPACE, true);
        StandInServer.tick(1);
        StandInSinglePlayer.key(alex, GLFW.GLFW_KEY_SPACE, false);
        StandInServer.tick(2);
        assertFalse(gryphon.isEntityFlying(), "one press only asks to go up");
        StandInSinglePlayer.key(alex, GLFW.GLFW_KEY_SPACE, true);
        StandInServer.tick(10);
        StandInSinglePlayer.key(alex, GLFW.GLFW_KEY_SPACE, false);

        assertTrue(gryphon.isEntityFlying(), "a second press soon after launches");
        assertTrue(gryphon.m_20186_() > y0 + 1.0, "held space raises it: " + (gryphon.m_20186_() - y0));
        alex.m_8127_();
    }

    @Test
    void inkBlindnessDarkensAndThickensTheFogWhileItLasts() {
        // The effect lasts 100 ticks, far past the few ticks this test runs, so it stays active at
        // every check until removed.
        alex.m_7292_(new MobEffectInstance(ModEffects.INK_BLINDNESS.get(), 100));
        StandInServer.tick(1);
        EntityViewRenderEvent.RenderFogEvent terrain = lastFog.get(FogRenderer.FogMode.FOG_TERRAIN);
        // While active, the terrain fog event is canceled with near plane 1 and far plane 4, the
        // sky fog ends at 3.2, and the fog colors sum to 0.
        assertTrue(terrain.isCanceled());
        assertEquals(1.0F, terrain.getNearPlaneDistance());
        assertEquals(4.0F, terrain.getFarPlaneDistance());
        // 3.2F is compared within 1.0E-6 so a computed float still matches.
        assertEquals(3.2F, lastFog.get(FogRenderer.FogMode.FOG_SKY).getFarPlaneDistance(), 1.0E-6F);
        assertEquals(0.0F, lastFogColors.getRed() + lastFogColors.getGreen() + lastFogColors.getBlue());
        // Under water the terrain fog starts behind the camera.
        BlockPos eye = new BlockPos(local.m_146892_());
        // The eye block is set to f_49990_ for one check and then to f_50016_, so only that check
        // runs with f_49990_ at the eye.
        StandInServer.level().m_46597_(eye, Blocks.f_49990_.m_49966_());
        StandInServer.tick(1);
        assertEquals(-4.0F, lastFog.get(FogRenderer.FogMode.FOG_TERRAIN).getNearPlaneDistance());
        StandInServer.level().m_46597_(eye, Blocks.f_50016_.m_49966_());

        alex.m_21195_(ModEffects.INK_BLINDNESS.get());
        StandInServer.tick(1);
        // After removal and one tick the terrain fog is no longer canceled and the blue channel is
        // above 0.
        assertFalse(lastFog.get(FogRenderer.FogMode.FOG_TERRAIN).isCanceled());
        assertTrue(lastFogColors.getBlue() > 0.0F);
    }

    @Test
    void laserReflectionSweepsTheCameraThenRestoresTheView() {
        // The view starts in first person so both the switch to THIRD_PERSON_BACK after three
        // ticks and the return to FIRST_PERSON five ticks after removal show a change.
        MC.f_91066_.m_92157_(CameraType.FIRST_PERSON);
        alex.m_7292_(new MobEffectInstance(ModEffects.LASER_REFLECTION.get(), 100));
        StandInServer.tick(3);
        assertEquals(CameraType.THIRD_PERSON_BACK, MC.f_91066_.m_92176_());

        alex.m_21195_(ModEffects.LASER_REFLECTION.get());
        StandInServer.tick(5);
        assertEquals(CameraType.FIRST_PERSON, MC.f_91066_.m_92176_());
    }

    /** Every type in play near alex draws through its renderer; the two crocodile parts nothing spawns are kept by a freeze, which skips their first tick. */
    @Test
    void everyEntityTypeDraws() {
        Set<EntityType<?>> types = new HashSet<>();
        int i = 0;
        for (EntityType<?> type : ForgeRegistries.ENTITIES.getValues()) {
            if (ForgeRegistries.ENTITIES.getKey(type).m_135827_().equals("nmcmobs")) {
                // Each type in the nmcmobs namespace goes into types and is summoned on a grid of
                // 11 columns: x = -30 + (i % 11) * 6 and z = 6 + (i / 11) * 5, with z reading i
                // before the increment; i 0 lands at (-30, 6), i 10 at (30, 6), i 11 at (-30, 11).
                // The four types listed get y 100, the rest y 64.
                types.add(type);
                Entity entity = StandInServer.summon(type, -30 + i % 11 * 6, type == ModEntityTypes.ICICLE.get() || type == ModEntityTypes.LEPRECHAUN_BOOZE.get()
                        || type == ModEntityTypes.THROW_NET.get() || type == ModEntityTypes.BIG_NET.get() ? 100 : 64, 6 + i++ / 11 * 5);
                if (entity instanceof LivingEntityDuck frozen) {
                    // Only entities implementing LivingEntityDuck are frozen; 2 outlasts the
                    // single tick run before drawing.
                    frozen.setFrozen(2);
                }
            }
        }
        // A second KILLER_SQUID_INK is summoned at (0, 64, -6) after that position is set to
        // f_49990_'s default state.
        StandInServer.level().m_46597_(new BlockPos(0, 64, -6), Blocks.f_49990_.m_49966_());
        StandInServer.summon(ModEntityTypes.KILLER_SQUID_INK.get(), 0, 64, -6);
        StandInServer.tick(1);

        Set<EntityType<?>> drawn = new HashSet<>();
        // Each client entity with a registered renderer is drawn once, and the drawn types must
        // equal the summoned set, so a type whose copy never appears or has no renderer fails.
        for (Entity copy : clientLevel.allEntities()) {
            @SuppressWarnings("unchecked")
            EntityRenderer<Entity> renderer = (EntityRenderer<Entity>) StandInClient.getEntityRenderers().get(copy.m_6095_());
            if (renderer != null) {
                renderer.m_7392_(copy, 0.0F, 1.0F, new PoseStack(), MC.m_91269_().m_110104_(), 0xF000F0);
                drawn.add(copy.m_6095_());
            }
        }
        assertEquals(types, drawn);
    }

    @Test
    void aFrozenMobIsDrawnInIce() {
        TrexEntity trex = StandInServer.summon(ModEntityTypes.TREX.get(), 6, 64, 6);
        ((LivingEntityDuck) trex).setFrozen(40);
        // A freeze of 40 outlasts the single tick inside onClient(), so it is still counting when
        // the copy is drawn.
        TrexEntity copy = onClient(trex);
        @SuppressWarnings("unchecked")
        EntityRenderer<Entity> renderer = (EntityRenderer<Entity>) StandInClient.getEntityRenderers().get(copy.m_6095_());
        // takeDrawn() is called once before rendering so its second call reflects only this
        // render, whose first drawn item must be f_41980_.
        MC.m_91291_().takeDrawn();
        renderer.m_7392_(copy, 0.0F, 1.0F, new PoseStack(), MC.m_91269_().m_110104_(), 0xF000F0);
        assertSame(Items.f_41980_, MC.m_91291_().takeDrawn().get(0).m_41720_());
    }
}
