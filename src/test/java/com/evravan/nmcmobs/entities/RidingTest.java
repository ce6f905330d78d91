/*
 * Exercises riding, taming, feeding, flight and breeding of the mod's mobs in one shared
 * ServerLevel that boot() starts once for the whole class. Each test summons its own players and
 * mobs, advances the world with StandInServer.tick, and drives right clicks through use(). Where a
 * mount is steered by its rider, a ClientLevel copy of it is loaded from the server entity's saved
 * tag and ticked directly. Between tests, clear() runs m_146870_ on every entity and resets the
 * day time. flies() and feedDragon() hold steps shared by the flying and dragon tests.
 */
package com.evravan.nmcmobs.entities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evravan.nmcmobs.entities.goals.dragon.DragonStartFlyingGoal;
import com.evravan.nmcmobs.entities.hostile.dragon.AbstractDragonEntity;
import com.evravan.nmcmobs.entities.passive.PegasusEntity;
import com.evravan.nmcmobs.entities.passive.gryphon.GryphonEntity;
import com.evravan.nmcmobs.entities.passive.mountables.GiraffeEntity;
import com.evravan.nmcmobs.entities.passive.mountables.HippoEntity;
import com.evravan.nmcmobs.entities.passive.mountables.ZebraEntity;
import com.evravan.nmcmobs.network.packets.client.C2SFlyControllingPacket;
import com.evravan.nmcmobs.setup.init.ModBlocks;
import com.evravan.nmcmobs.setup.init.ModEntityTypes;
import com.evravan.nmcmobs.setup.init.ModItems;
import java.util.List;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.dedicated.StandInServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RidingTest {
    /**
     * Shared by every test and both helpers; it is set once in boot(), so boot() must run before
     * any test or helper touches it.
     */
    private static ServerLevel level;

    @BeforeAll
    static void boot() {
        StandInServer.start();
        level = StandInServer.level();
    }

    @AfterEach
    void clear() {
        // Runs m_146870_ on each entity in the level, then puts day time back to 1000 because
        // feedDragon moves it to 18000, so a later test does not inherit a dragon test's time; one
        // tick then runs before the next test.
        for (Entity e : level.allEntities()) {
            e.m_146870_();
        }
        level.setDayTime(1000L);
        StandInServer.tick(1);
    }

    /** As the client does on a right click: interactAt first, then interact when that did not consume the click. */
    private static InteractionResult use(Player player, Entity target, ItemStack held) {
        player.m_21008_(InteractionHand.MAIN_HAND, held);
        // interactAt is tried with the target's own position as the hit point; m_19077_ on its
        // result decides whether the click counts as consumed, and only when it does not is the
        // player-side interact run, whose result is returned instead.
        InteractionResult result = target.m_7111_(player, target.m_20182_(), InteractionHand.MAIN_HAND);
        return result.m_19077_() ? result : player.m_36157_(target, InteractionHand.MAIN_HAND);
    }

    @Test
    void mountIsTamedByRodeoThenSaddledAndRidden() {
        ServerPlayer player = StandInServer.addPlayer("rider", 2, 64, 0);
        ZebraEntity zebra = StandInServer.summon(ModEntityTypes.ZEBRA.get(), 0, 64, 0);
        // Whenever the player is off the zebra, an empty-handed click must put it back on, and
        // then one tick passes; the loop ends as soon as the zebra is tamed, or after 40000 ticks.
        for (int i = 0; i < 40000 && !zebra.isTamed(); i++) {
            if (player.m_20202_() == null) {
                use(player, zebra, ItemStack.f_41583_);
                assertSame(zebra, player.m_20202_());
            }
            StandInServer.tick(1);
        }
        assertTrue(zebra.isTamed());
        assertEquals(player.m_142081_(), zebra.getOwnerId());
        assertSame(zebra, player.m_20202_());

        // The player gets off (m_6038_) before the saddle is used, and the saddle must leave the
        // main hand empty; a second empty-handed click then mounts again, and the rider must still
        // be on after 40 ticks.
        player.m_6038_();
        use(player, zebra, new ItemStack(ModItems.ZEBRA_SADDLE.get()));
        assertTrue(zebra.isHorseSaddled());
        assertTrue(player.m_21205_().m_41619_());
        use(player, zebra, ItemStack.f_41583_);
        assertSame(zebra, player.m_20202_());
        StandInServer.tick(40);
        assertSame(zebra, player.m_20202_(), "a tamed mount keeps its rider");

        // The rider's client drives the mount: a copy on the client side, steered by the local player.
        ClientLevel client = new ClientLevel(Level.f_46428_);
        client.setFlatGround(StandInServer.GROUND_TOP, Blocks.f_50440_.m_49966_());
        ZebraEntity ridden = ModEntityTypes.ZEBRA.get().m_20615_(client);
        // The client copy is loaded from the server zebra's saved tag, so it starts with the same
        // saved state.
        ridden.m_20258_(zebra.m_20240_(new CompoundTag()));
        LocalPlayer local = new LocalPlayer(client, "rider");
        local.m_7678_(ridden.m_20185_(), ridden.m_20186_(), ridden.m_20189_(), 0.0F, 0.0F);
        assertTrue(local.m_7998_(ridden, true));
        // With forward input 1.0, twenty ticks must carry the mount more than one block along +z,
        // which is the direction of the yaw 0 the local player was placed with.
        double z0 = ridden.m_20189_();
        local.f_20902_ = 1.0F;
        for (int i = 0; i < 20; i++) {
            ridden.m_8119_();
        }
        assertTrue(ridden.m_20189_() - z0 > 1.0, "forward input walks the mount along the rider's facing");
        double y0 = ridden.m_20186_();
        // m_7888_ is called with 90, and after two more ticks the mount must stand over 0.2 higher
        // than before.
        ridden.m_7888_(90);
        ridden.m_8119_();
        ridden.m_8119_();
        assertTrue(ridden.m_20186_() > y0 + 0.2, "a charged jump lifts the mount");
    }

    @Test
    void aHippoIsSteeredWithACarrotOnAStick() {
        ServerPlayer player = StandInServer.addPlayer("steerer", 2, 64, 0);
        HippoEntity hippo = StandInServer.summon(ModEntityTypes.HIPPO.get(), 0, 64, 0);
        // Tamed directly, so this test covers only the saddle and steering; the saddle is used
        // while m_20260_(true) is set, and the flag is cleared afterwards.
        hippo.setTamedBy(player);
        player.m_20260_(true);
        use(player, hippo, new ItemStack(ModItems.HIPPO_SADDLE.get()));
        assertTrue(hippo.isSaddled());
        player.m_20260_(false);

        ClientLevel client = new ClientLevel(Level.f_46428_);
        client.setFlatGround(StandInServer.GROUND_TOP, Blocks.f_50440_.m_49966_());
        HippoEntity ridden = ModEntityTypes.HIPPO.get().m_20615_(client);
        ridden.m_20258_(hippo.m_20240_(new CompoundTag()));
        LocalPlayer local = new LocalPlayer(client, "steerer");
        // The local player holds Items.f_42684_ and is given no forward input, so any movement
        // over the 20 ticks comes from the hippo itself following the rider's facing along +z.
        local.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42684_));
        local.m_7678_(ridden.m_20185_(), ridden.m_20186_(), ridden.m_20189_(), 0.0F, 0.0F);
        assertTrue(local.m_7998_(ridden, true));
        double z0 = ridden.m_20189_();
        for (int i = 0; i < 20; i++) {
            ridden.m_8119_();
        }
        assertTrue(ridden.m_20189_() - z0 > 1.0, "the hippo walks where the rider looks: " + (ridden.m_20189_() - z0));
    }

    @Test
    void aMountLandsUnhurtFromAFall() {
        // Summoned at y 84, 20 above the height the other mobs use, and ticked up to 100 times
        // until m_20096_ holds; its health must still equal its maximum.
        ZebraEntity zebra = StandInServer.summon(ModEntityTypes.ZEBRA.get(), 0, 84, 0);
        for (int i = 0; i < 100 && !zebra.m_20096_(); i++) {
            StandInServer.tick(1);
        }
        assertTrue(zebra.m_20096_());
        assertEquals(zebra.m_21233_(), zebra.m_21223_(), "its own fall rule spares it");
    }

    @Test
    void feedingRaisesTamingPointsAndHealsATamedMount() {
        ServerPlayer player = StandInServer.addPlayer("feeder", 2, 64, 0);
        ZebraEntity zebra = StandInServer.summon(ModEntityTypes.ZEBRA.get(), 0, 64, 0);
        zebra.m_21187_().setSeed(1); // no lucky 1-in-100 taming on this feed
        // Two of Items.f_42405_ must add exactly 20 taming points and use one item, leaving one;
        // holding food, the player is not mounted.
        use(player, zebra, new ItemStack(Items.f_42405_, 2));
        assertEquals(20, zebra.getTamingPoints());
        assertEquals(1, player.m_21205_().m_41613_());
        assertNull(player.m_20202_(), "food in hand feeds instead of mounting");
        StandInServer.tick(1);
        // isEating is checked only after one tick has passed since the feed.
        assertTrue(zebra.isEating());

        // Once tamed at 5 health, one feed of Blocks.f_50335_ must bring it to 25, a heal of 20.
        zebra.setTamedBy(player);
        zebra.m_21153_(5.0F);
        use(player, zebra, new ItemStack(Blocks.f_50335_, 2));
        assertEquals(25.0F, zebra.m_21223_(), 0.001F);
    }

    @Test
    void gryphonIsTamedWithCakeAndStickKeepsToItsNestAndFlies() {
        ServerPlayer player = StandInServer.addPlayer("tamer", 2, 64, 0);
        player.m_20260_(true);
        GryphonEntity gryphon = null;
        // Up to 12 fresh gryphons are tried: each gets a cake block three blocks along +z and up
        // to 200 ticks with the player holding the stick, and a gryphon left untamed is removed
        // with m_146870_ before the next is summoned.
        for (int attempt = 0; attempt < 12 && (gryphon == null || !gryphon.isTamed()); attempt++) {
            if (gryphon != null) {
                gryphon.m_146870_();
            }
            gryphon = StandInServer.summon(ModEntityTypes.GRYPHON.get(), 0, 64, 0);
            gryphon.setFlying(false);
            level.m_46597_(new BlockPos(0, 64, 3), ModBlocks.GRYPHON_CAKE.get().m_49966_());
            player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.GRYPHON_STICK.get()));
            for (int i = 0; i < 200 && !gryphon.isTamed(); i++) {
                if (gryphon.isEating()) {
                    // While the gryphon eats, the player is moved to 1.5 blocks along +x from it,
                    // at its height.
                    player.m_6021_(gryphon.m_20185_() + 1.5, gryphon.m_20186_(), gryphon.m_20189_());
                }
                StandInServer.tick(1);
            }
        }
        // The player's received messages go into the failure text, and one of them must contain
        // "successfully tamed".
        assertTrue(gryphon.isTamed(), player.receivedMessages().toString());
        assertTrue(player.receivedMessages().stream().anyMatch(m -> m.getString().contains("successfully tamed")));

        // The nest is placed three blocks along +x from where the tamed gryphon now stands; up to
        // 6000 ticks are allowed for its nest field to be set, and it must be exactly this
        // position.
        BlockPos nest = new BlockPos(gryphon.m_146903_() + 3, 64, gryphon.m_146907_());
        level.m_46597_(nest, ModBlocks.GRYPHON_NEST.get().m_49966_());
        for (int i = 0; i < 6000 && gryphon.nest == null; i++) {
            StandInServer.tick(1);
        }
        assertEquals(nest, gryphon.nest, "a tamed gryphon keeps to a nest it finds near");

        player.m_20260_(false);
        // The sneak flag is cleared first, so this click saddles it and the empty-handed click
        // after it mounts the player.
        use(player, gryphon, new ItemStack(ModItems.GRYPHON_SADDLE.get()));
        assertTrue(gryphon.hasSaddle());
        use(player, gryphon, ItemStack.f_41583_);
        assertSame(gryphon, player.m_20202_());
        flies(player, gryphon);
    }

    private static void flies(Player rider, Entity mount) {
        // Needs a mount that implements IFlyControllable and already carries the rider. It calls
        // act directly instead of sending packets: one LAUNCH, then ten rounds of UP and a tick.
        // The mount must then be flying, more than one block higher and still ridden.
        C2SFlyControllingPacket.IFlyControllable ride = (C2SFlyControllingPacket.IFlyControllable) mount;
        assertTrue(C2SFlyControllingPacket.IFlyControllable.canControl(mount));
        double y0 = mount.m_20186_();
        C2SFlyControllingPacket.act(ride, C2SFlyControllingPacket.FlyAction.LAUNCH);
        for (int i = 0; i < 10; i++) {
            C2SFlyControllingPacket.act(ride, C2SFlyControllingPacket.FlyAction.UP);
            StandInServer.tick(1);
        }
        assertTrue(ride.isEntityFlying());
        assertTrue(mount.m_20186_() > y0 + 1.0, "the rider's UP lifts the flying mount: " + (mount.m_20186_() - y0));
        assertSame(mount, rider.m_20202_());
    }

    /** Dragons keep to the air by day; the cake brings one down at night. */
    private static AbstractDragonEntity feedDragon(ServerPlayer player) {
        // Day time 18000 is set before summoning; clear() restores 1000 after the test.
        level.setDayTime(18000L);
        AbstractDragonEntity dragon = StandInServer.summon(ModEntityTypes.FIREDRAGON.get(), 0, 64, 0);
        dragon.setFlying(false);
        // kept on the ground: a dragon that takes off may come to its cake still on the wing, and it can't be tamed there
        dragon.f_21345_.m_148105_().removeIf(g -> g.m_26015_() instanceof DragonStartFlyingGoal);
        level.m_46597_(new BlockPos(0, 64, 4), ModBlocks.DRAGON_CAKE.get().m_49966_());
        // Waits up to 1200 ticks for the dragon to be eating and not flying, then moves the player
        // two blocks along +x from it for the stick click.
        for (int i = 0; i < 1200 && !(dragon.isEating() && !dragon.isEntityFlying()); i++) {
            StandInServer.tick(1);
        }
        assertTrue(dragon.isEating() && !dragon.isEntityFlying(), "the dragon comes down to its cake");
        player.m_6021_(dragon.m_20185_() + 2, dragon.m_20186_(), dragon.m_20189_());
        return dragon;
    }

    @Test
    void dragonIsTamedWithCakeAndStickSaddledAndFlown() {
        ServerPlayer player = StandInServer.addPlayer("dragoneer", 8, 64, 8);
        player.m_20260_(true);
        AbstractDragonEntity dragon = null;
        // Up to 10 dragons are fed in turn; each stick click must be consumed, but taming can
        // still fail, so an untamed dragon is removed and a new one fed.
        for (int attempt = 0; attempt < 10 && (dragon == null || !dragon.isTamed()); attempt++) {
            if (dragon != null) {
                dragon.m_146870_();
            }
            dragon = feedDragon(player);
            assertTrue(use(player, dragon, new ItemStack(ModBlocks.DRAGON_STICK.get())).m_19077_());
        }
        assertTrue(dragon.isTamed());
        player.m_20260_(false);
        use(player, dragon, new ItemStack(ModItems.DRAGON_SADDLE.get()));
        assertTrue(dragon.isEntitySaddled());
        use(player, dragon, ItemStack.f_41583_);
        assertSame(dragon, player.m_20202_());
        flies(player, dragon);
        // Yaw 90 with forward input; after two ticks the dragon's yaw must match it within 0.01.
        player.m_146922_(90.0F);
        player.f_20902_ = 1.0F;
        StandInServer.tick(2);
        assertEquals(90.0F, dragon.m_146908_(), 0.01F, "the flying dragon turns to its rider's heading");
    }

    @Test
    void anEmptyHandDoesNotTameADragon() {
        ServerPlayer player = StandInServer.addPlayer("barehand", 8, 64, 8);
        player.m_20260_(true);
        // Five dragons in turn: an empty-handed click must not tame, the dragon's m_5448_ must
        // then be the player, and each dragon is removed before the next.
        for (int attempt = 0; attempt < 5; attempt++) {
            AbstractDragonEntity dragon = feedDragon(player);
            use(player, dragon, ItemStack.f_41583_);
            assertFalse(dragon.isTamed());
            assertSame(player, dragon.m_5448_(), "the refused dragon turns on the player");
            dragon.m_146870_();
        }
    }

    @Test
    void pegasusFliesUnderItsRider() {
        ServerPlayer player = StandInServer.addPlayer("flyer", 2, 64, 0);
        PegasusEntity pegasus = StandInServer.summon(ModEntityTypes.PEGASUS.get(), 0, 64, 0);
        // Twenty ticks pass before flying is turned off and it is tamed; then it is saddled and
        // mounted as the zebra was.
        StandInServer.tick(20);
        pegasus.setFlying(false);
        pegasus.setTamedBy(player);
        use(player, pegasus, new ItemStack(ModItems.PEGASUS_SADDLE_ITEM.get()));
        assertTrue(pegasus.isHorseSaddled());
        use(player, pegasus, ItemStack.f_41583_);
        assertSame(pegasus, player.m_20202_());
        flies(player, pegasus);
    }

    @Test
    void breedingGivesABabyThatKeepsTheOwner() {
        ServerPlayer player = StandInServer.addPlayer("breeder", 4, 64, 0);
        GiraffeEntity mother = StandInServer.summon(ModEntityTypes.GIRAFFE.get(), 0, 64, 0);
        GiraffeEntity father = StandInServer.summon(ModEntityTypes.GIRAFFE.get(), 0, 64, 3);
        mother.setTamedBy(player);
        father.setTamedBy(player);
        for (GiraffeEntity parent : List.of(mother, father)) {
            // Each parent gets the same two-item food used in the zebra feed and must be in love
            // at once; then mother.m_7848_(father) must hold.
            use(player, parent, new ItemStack(Items.f_42405_, 2));
            assertTrue(parent.m_27593_(), "fed, it is in love");
        }
        assertTrue(mother.m_7848_(father));
        // Ticks up to 600 times until any giraffe with m_6162_ true exists; the first one found is
        // the baby, which must be tamed by the same owner, and m_6084_ must still hold 20 ticks
        // later.
        for (int i = 0; i < 600 && level.allEntities().stream().noneMatch(e -> e instanceof GiraffeEntity g && g.m_6162_()); i++) {
            StandInServer.tick(1);
        }
        GiraffeEntity baby = level.allEntities().stream().filter(e -> e instanceof GiraffeEntity g && g.m_6162_())
            .map(GiraffeEntity.class::cast).findFirst().orElse(null);
        assertNotNull(baby);
        assertTrue(baby.isTamed());
        assertEquals(player.m_142081_(), baby.getOwnerId());
        StandInServer.tick(20);
        assertTrue(baby.m_6084_());
    }
}
