/*
 * Exercises the mod's network messages on a server started once for the whole class, reading what
 * was sent from SimpleChannel.SENT, which is emptied before every test. Each test triggers game
 * logic (a summon, a goal tick, a helper call), then uses sent(...) to pick out the single message
 * of one class, check its round trip, and compare its target and bytes. bytes(...) encodes any
 * SimplePacket, so an expected packet built by hand can be compared with the decoded one, or the
 * decoded fields can be read back in encode order. Server-bound fly packets enter through
 * PacketHandler.INSTANCE.receiveFromClient and are judged by their effect on the mount.
 */
package com.evravan.nmcmobs.network;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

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
import com.evravan.nmcmobs.network.packets.client.C2SFlyControllingPacket;
import com.evravan.nmcmobs.network.packets.client.C2SFlyControllingPacket.FlyAction;
import com.evravan.nmcmobs.network.packets.client.PacketLaserParticles;
import com.evravan.nmcmobs.network.packets.client.PlayerMotionPacket;
import com.evravan.nmcmobs.network.packets.client.S2CAttachEntityToEntityPacket;
import com.evravan.nmcmobs.network.packets.client.S2CPlayStoppableSound;
import com.evravan.nmcmobs.network.packets.client.S2CSetEntityBooleanPacket;
import com.evravan.nmcmobs.network.packets.client.S2CStopStoppableSound;
import com.evravan.nmcmobs.network.packets.client.SpawnParticlePacket;
import com.evravan.nmcmobs.setup.init.ModEffects;
import com.evravan.nmcmobs.setup.init.ModEntityTypes;
import com.evravan.nmcmobs.setup.init.ModItems;
import com.evravan.nmcmobs.setup.init.ModParticleTypes;
import com.evravan.nmcmobs.setup.init.SoundInit;
import io.netty.buffer.Unpooled;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.dedicated.StandInServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.simple.SimpleChannel;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Each message from its sender on the dedicated server: what goes out, its round trip, and (server-bound) its effect. */
class NetworkTest {
    /**
     * Expected target() of a message sent to everyone in the overworld dimension.
     */
    private static final String OVERWORLD = "DIMENSION minecraft:overworld";

    /**
     * The server starts once, so its level and players persist from test to test; each test uses
     * its own player names and coordinates.
     */
    @BeforeAll
    static void boot() {
        StandInServer.start();
    }

    /**
     * Without this, records from an earlier test would raise the match count that sent(...)
     * requires to be exactly one.
     */
    @BeforeEach
    void clear() {
        SimpleChannel.SENT.clear();
    }

    /**
     * Casts to SimplePacket, so passing any other object throws ClassCastException.
     */
    static byte[] bytes(Object packet) {
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        ((SimplePacket) packet).encode(buf);
        // readableBytes is what encode wrote into the growing buffer, so the array holds exactly
        // the encoded packet and nothing more.
        byte[] out = new byte[buf.readableBytes()];
        buf.readBytes(out);
        return out;
    }

    /** The one message of this type sent since the last clear, checked to come back from its decoder unchanged. */
    static SimpleChannel.Sent sent(Class<?> type) {
        // A null target matches every destination.
        return sent(type, null);
    }

    static SimpleChannel.Sent sent(Class<?> type, String target) {
        // Both the class and the target must match exactly; a subclass of type does not count,
        // because getClass() is compared with ==.
        List<SimpleChannel.Sent> all = SimpleChannel.SENT.stream()
                .filter(s -> s.message().getClass() == type && (target == null || target.equals(s.target()))).toList();
        // Zero or several matches both fail, and the failure text lists every recorded message.
        assertEquals(1, all.size(), () -> type.getSimpleName() + " sent: " + SimpleChannel.SENT);
        SimpleChannel.Sent s = all.get(0);
        // If decoded() were the very same object as message(), the byte comparison below would
        // pass trivially.
        assertNotSame(s.message(), s.decoded());
        assertArrayEquals(bytes(s.message()), bytes(s.decoded()));
        return s;
    }

    /**
     * Tames a gryphon, mounts a rider with a saddle in hand, then sends LAUNCH, DOWN and UP as if
     * from that rider's client.
     */
    @Test
    void riderFlyControlsTamedSaddledMount() {
        ServerPlayer rider = StandInServer.addPlayer("rider", 2, 64, 0);
        GryphonEntity gryphon = StandInServer.summon(ModEntityTypes.GRYPHON.get(), 0, 64, 0);
        gryphon.setTamed();
        rider.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.GRYPHON_SADDLE.get()));
        gryphon.m_7111_(rider, Vec3.f_82478_, InteractionHand.MAIN_HAND);
        gryphon.m_7111_(rider, Vec3.f_82478_, InteractionHand.MAIN_HAND);
        // After the two interactions, m_20202_ for the rider must return this gryphon.
        assertSame(gryphon, rider.m_20202_());

        // LAUNCH both starts flight and sets controlledUpDown to 2.0; DOWN then flips it to -2.0.
        PacketHandler.INSTANCE.receiveFromClient(rider, new C2SFlyControllingPacket(FlyAction.LAUNCH));
        assertTrue(gryphon.isEntityFlying());
        assertEquals(2.0F, gryphon.controlledUpDown);
        PacketHandler.INSTANCE.receiveFromClient(rider, new C2SFlyControllingPacket(FlyAction.DOWN));
        assertEquals(-2.0F, gryphon.controlledUpDown);
        // Received messages also land in SENT, so the LAUNCH and DOWN records are dropped here;
        // otherwise sent() would find three and fail.
        SimpleChannel.SENT.clear();
        PacketHandler.INSTANCE.receiveFromClient(rider, new C2SFlyControllingPacket(FlyAction.UP));
        assertEquals(2.0F, gryphon.controlledUpDown);
        assertArrayEquals(bytes(new C2SFlyControllingPacket(FlyAction.UP)), bytes(sent(C2SFlyControllingPacket.class).decoded()));
    }

    /**
     * The rider is placed by m_20329_ on a gryphon that was never tamed or saddled; LAUNCH must
     * leave flight off and controlledUpDown at its initial 0.
     */
    @Test
    void flyControlIgnoredOnUntamedMount() {
        ServerPlayer rider = StandInServer.addPlayer("rider2", 2, 64, 10);
        GryphonEntity gryphon = StandInServer.summon(ModEntityTypes.GRYPHON.get(), 0, 64, 10);
        rider.m_20329_(gryphon);
        assertSame(gryphon, rider.m_20202_());
        PacketHandler.INSTANCE.receiveFromClient(rider, new C2SFlyControllingPacket(FlyAction.LAUNCH));
        assertFalse(gryphon.isEntityFlying());
        assertEquals(0.0F, gryphon.controlledUpDown);
    }

    /**
     * Sets motion of 0.4 in x and 0.3 in z on a player with IMMOBILITY, then checks the packet
     * sent to that player after one tick.
     */
    @Test
    void immobilisedPlayerGetsMotionPacket() {
        ServerPlayer bob = StandInServer.addPlayer("bob", 20, 64, 0);
        bob.m_7292_(new MobEffectInstance(ModEffects.IMMOBILITY.get(), 100, 0));
        bob.m_20334_(0.4, 0.0, 0.3);
        StandInServer.tick(1);
        // A message to one player has the target "PLAYER " followed by that player's toString.
        SimpleChannel.Sent s = sent(PlayerMotionPacket.class, "PLAYER " + bob);
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.wrappedBuffer(bytes(s.decoded())));
        // Fields are read in encode order: an id matching bob.m_142081_(), then three doubles,
        // where x and z must be 0 despite the motion set above, and y is read only to reach z.
        assertEquals(bob.m_142081_(), buf.m_130259_());
        assertEquals(0.0, buf.readDouble());
        buf.readDouble();
        assertEquals(0.0, buf.readDouble());
    }

    /**
     * Summoning a giant spider alone must send DISMOUNTING_PREVENTED = true for its id to the
     * whole dimension.
     */
    @Test
    void entityFlagsSentToDimension() {
        GiantSpiderEntity spider = StandInServer.summon(ModEntityTypes.GIANT_SPIDER.get(), 30, 64, 30);
        SimpleChannel.Sent s = sent(S2CSetEntityBooleanPacket.class);
        assertEquals(OVERWORLD, s.target());
        assertArrayEquals(bytes(new S2CSetEntityBooleanPacket(S2CSetEntityBooleanPacket.Type.DISMOUNTING_PREVENTED, spider.m_142049_(), true)), bytes(s.decoded()));

        UnicornEntity unicorn = StandInServer.summon(ModEntityTypes.UNICORN.get(), 34, 64, 30);
        // Cleared after the unicorn's summon, so only the message caused by
        // setAlwaysRenderAsSaddled is counted.
        SimpleChannel.SENT.clear();
        unicorn.setAlwaysRenderAsSaddled(true);
        assertArrayEquals(bytes(new S2CSetEntityBooleanPacket(S2CSetEntityBooleanPacket.Type.ALWAYS_RENDER_AS_SADDLED, unicorn.m_142049_(), true)),
                bytes(sent(S2CSetEntityBooleanPacket.class).decoded()));
    }

    @Test
    void particlesSentNearTheirPoint() {
        Vec3 pos = new Vec3(5.5, 65.0, 5.5);
        Vec3 motion = new Vec3(0.0, 0.1, 0.0);
        Vec3 posOffset = new Vec3(0.5, 0.5, 0.5);
        Vec3 motionOffset = new Vec3(0.05, 0.05, 0.05);
        EntityHelper.spawnParticles(StandInServer.level(), ModParticleTypes.AOEBLAST.get(), pos, motion, posOffset, motionOffset, 3);
        SimpleChannel.Sent s = sent(SpawnParticlePacket.class);
        // The point 5.5, 65.0, 5.5 appears as 5.0 65.0 5.0, so the centre in the target is rounded
        // down while the radius is 64.
        assertEquals("NEAR 5.0 65.0 5.0 r 64.0 in minecraft:overworld", s.target());
        // The packet itself must carry the exact unrounded pos, along with both offsets and the
        // count of 3.
        assertArrayEquals(bytes(new SpawnParticlePacket(ModParticleTypes.AOEBLAST.get(), pos, motion, posOffset, motionOffset, 3)), bytes(s.decoded()));
    }

    @Test
    void attachAndDetachSentOnDedicatedServer() {
        LeprechaunEntity carried = StandInServer.summon(ModEntityTypes.LEPRECHAUN.get(), 40, 64, 40);
        GryphonEntity carrier = StandInServer.summon(ModEntityTypes.GRYPHON.get(), 41, 64, 40);
        AttachController.attach(carried, carrier);
        SimpleChannel.Sent s = sent(S2CAttachEntityToEntityPacket.class);
        assertEquals(OVERWORLD, s.target());
        assertArrayEquals(bytes(new S2CAttachEntityToEntityPacket(carried, carrier)), bytes(s.decoded()));
        // Leaves only the detach message, which carries a null carrier.
        SimpleChannel.SENT.clear();
        AttachController.detach(carried);
        assertArrayEquals(bytes(new S2CAttachEntityToEntityPacket(carried, null)), bytes(sent(S2CAttachEntityToEntityPacket.class).decoded()));
    }

    @Test
    void minotaurChargeLoopStartsAndStops() {
        MinotaurEntity minotaur = StandInServer.summon(ModEntityTypes.MINOTAUR.get(), 60, 64, 0);
        ServerPlayer target = StandInServer.addPlayer("charged", 75, 64, 0);
        minotaur.m_6710_(target);
        ChargeGoal charge = new ChargeGoal(minotaur);
        // Passes if either of two calls returns true; the second call runs only when the first
        // returns false.
        assertTrue(charge.m_8036_() || charge.m_8036_());
        charge.m_8056_();
        charge.m_8037_();
        SimpleChannel.Sent play = sent(S2CPlayStoppableSound.class);
        BlockPos at = minotaur.m_142538_();
        // Built from the three coordinates of at, printed as doubles (60, 64, 0 gives "60.0 64.0
        // 0.0"), with a radius of 16 around the minotaur.
        assertEquals("NEAR " + (double) at.m_123341_() + " " + (double) at.m_123342_() + " " + (double) at.m_123343_() + " r 16.0 in minecraft:overworld", play.target());
        assertArrayEquals(bytes(new S2CPlayStoppableSound(minotaur.m_142081_(), at, SoundInit.soundMap.get("minotaur_charge_loop").getRegistryName(), "HOSTILE", 1, 1)),
                bytes(play.decoded()));

        // Moves the minotaur onto the centre of the target's block, at 75, 64, 0. One more tick
        // must end the goal and send a stop message to the whole dimension, unlike the start
        // message, which goes only within 16.
        minotaur.m_6034_(75.5, 64, 0.5);
        charge.m_8037_();
        assertFalse(charge.m_8045_());
        SimpleChannel.Sent stop = sent(S2CStopStoppableSound.class);
        assertEquals(OVERWORLD, stop.target());
        assertArrayEquals(bytes(new S2CStopStoppableSound(minotaur.m_142081_())), bytes(stop.decoded()));
    }

    @Test
    void cyclopsEyeLaserSendsBeam() {
        SkeletonCyclopsEntity cyclops = StandInServer.summon(ModEntityTypes.SKELETON_CYCLOPS.get(), 0, 64, 60);
        ServerPlayer target = StandInServer.addPlayer("lasered", 0, 64, 80);
        cyclops.m_6710_(target);
        CyclopsLaserEyeGoal goal = new CyclopsLaserEyeGoal(cyclops);
        goal.m_8056_();
        SimpleChannel.SENT.clear();
        // Stops at the first tick that records anything, or after 18 ticks. If nothing was sent,
        // or the first message is of another class, sent() below fails.
        for (int i = 0; i < 18 && SimpleChannel.SENT.isEmpty(); i++) {
            goal.m_8037_();
        }
        SimpleChannel.Sent s = sent(PacketLaserParticles.class);
        // Only the radius is fixed; the centre depends on where the cyclops stands.
        assertTrue(s.target().startsWith("NEAR ") && s.target().endsWith(" r 96.0 in minecraft:overworld"), s.target());
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.wrappedBuffer(bytes(s.decoded())));
        Vec3 start = new Vec3(buf.readDouble(), buf.readDouble(), buf.readDouble());
        Vec3 end = new Vec3(buf.readDouble(), buf.readDouble(), buf.readDouble());
        Vec3 colour = new Vec3(buf.readDouble(), buf.readDouble(), buf.readDouble());
        // The cyclops stands at y 64 and z 60, with the target 20 blocks further along z. The beam
        // must start above y 68 and end farther along z than it begins.
        assertTrue(start.f_82480_ > 68.0 && end.f_82481_ > start.f_82481_, start + " -> " + end);
        assertTrue(colour.equals(new Vec3(0, 0.5, 1)) || colour.equals(new Vec3(1, 0, 0)), colour.toString());
        // The three ints and the float follow the nine doubles; only their exact values are
        // checked.
        assertEquals(15, buf.readInt());
        assertEquals(2.0F, buf.readFloat());
        assertEquals(15, buf.readInt());
        assertEquals(0, buf.readInt());
    }
}
