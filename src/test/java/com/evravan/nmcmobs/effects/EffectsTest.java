/*
 * Runs each of the mod's potion effects, and the seagull's food theft, on a running StandInServer
 * and checks the outcomes through health, effect amplifiers, motion and sent packets. The server
 * starts once for the class. Every test then takes a new player from player(), which moves 100
 * blocks further along x on each call, so area effects and mobs from one test stay away from the
 * others. Tests move the world forward only through StandInServer.tick, so each expected number is
 * tied to a count of ticks.
 */
package com.evravan.nmcmobs.effects;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evravan.nmcmobs.entities.passive.SeagullEntity;
import com.evravan.nmcmobs.entities.projectile.YohohohoBottleEntity;
import com.evravan.nmcmobs.events.SeagullStealFoodEvent;
import com.evravan.nmcmobs.setup.init.ModEffects;
import com.evravan.nmcmobs.setup.init.ModEntityTypes;
import com.evravan.nmcmobs.setup.init.ModItems;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.protocol.game.ClientboundRemoveMobEffectPacket;
import net.minecraft.server.dedicated.StandInServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class EffectsTest {
    /**
     * Last x handed out: the first player stands at x 100.5, the next at 200.5, and so on.
     */
    private static int nextX;

    @BeforeAll
    static void start() {
        StandInServer.start();
    }

    /** Each test gets its own player, far from the others. */
    private static ServerPlayer player() {
        nextX += 100;
        // The name carries the x, so each player's name differs from every other within the run.
        return StandInServer.addPlayer("effects" + nextX, nextX + 0.5, 64, 0.5);
    }

    /**
     * Puts the stack in the player's main hand and uses it, then ticks for as many ticks as
     * m_41779_ gives for that stack, so the use can run to its end before the caller checks
     * anything.
     */
    private static void eat(ServerPlayer player, ItemStack food) {
        player.m_21008_(InteractionHand.MAIN_HAND, food);
        food.m_41720_().m_7203_(player.f_19853_, player, InteractionHand.MAIN_HAND);
        StandInServer.tick(food.m_41779_());
    }

    @Test
    void customEffectsFinishWhenTheirHolderDies() {
        ServerPlayer player = player();
        List<LivingEntity> finished = new ArrayList<>();
        // The anonymous effect only records the entity it finished on, so the list shows each call
        // of finish.
        CustomEffect effect = new CustomEffect(0) {
            @Override
            public void finish(LivingEntity entity) {
                finished.add(entity);
            }
        };
        // A vanilla effect is held alongside the custom one; only the custom one can add to the
        // list.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 80));
        player.m_7292_(new MobEffectInstance(effect, 80));
        // 100 damage is far above a fresh player's 20 health, so the player dies within this call
        // and finish has already run when the assertion checks the list.
        player.m_6469_(DamageSource.f_19317_, 100.0F);
        assertEquals(List.of(player), finished);
    }

    @Test
    void aoeBlastHitsEveryTickByAmplifier() {
        ServerPlayer t2 = player();
        ServerPlayer t1 = player();
        // t2 gets amplifier 1 for 600 ticks and t1 gets amplifier 0 for 60, both with the last two
        // flags false.
        t2.m_7292_(new MobEffectInstance(ModEffects.AOE_BLAST.get(), 600, 1, false, false));
        t1.m_7292_(new MobEffectInstance(ModEffects.AOE_BLAST.get(), 60, 0, false, false));
        StandInServer.tick(1);
        // After one tick, amplifier 1 has cost 3 health (20 to 17), while amplifier 0 has cost
        // none.
        assertEquals(17.0F, t2.m_21223_());
        assertEquals(20.0F, t1.m_21223_());
        // Ten more ticks show only one more loss of 3 on t2, from 17 to 14.
        StandInServer.tick(10);
        assertEquals(14.0F, t2.m_21223_());
    }

    @Test
    void aoeElectricHitsOncePerSecondByAmplifier() {
        ServerPlayer player = player();
        player.m_7292_(new MobEffectInstance(ModEffects.AOE_ELECTRIC.get(), 1200, 3));
        // 40 ticks is two seconds; at amplifier 3 the player ends at 14, which is 6 below full.
        StandInServer.tick(40);
        assertEquals(14.0F, player.m_21223_());
    }

    @Test
    void immobilityStopsMotionAndKnockback() {
        ServerPlayer player = player();
        player.m_7292_(new MobEffectInstance(ModEffects.IMMOBILITY.get(), 60, 0));
        // Without the effect, this sideways push would move the player's x within the 5 ticks.
        player.m_20256_(new Vec3(0.5, 0.0, 0.5));
        double x = player.m_20185_();
        StandInServer.tick(5);
        assertEquals(x, player.m_20185_());
        // Knockback along x; the x of the velocity must still be 0 right after the call, with no
        // tick in between.
        player.m_147240_(1.0, -1.0, 0.0);
        assertEquals(0.0, player.m_20184_().f_82479_);
    }

    @Test
    void bleedingStacksHurtsBurstsAndFoodCuresIt() {
        ServerPlayer player = player();
        // Three applications stack to amplifier 2, because stacks count up from amplifier 0.
        for (int i = 0; i < 3; i++) {
            BleedingEffect.applyBleed(player, 200);
        }
        assertEquals(2, player.m_21124_(ModEffects.BLEEDING.get()).m_19564_());
        // Ticks until f_19797_ is one past the next multiple of 60: from 25 that is 35 + 1 = 36
        // ticks, and from 0 it is 1 tick. The player must then be down 2 health.
        StandInServer.tick((60 - player.f_19797_ % 60) % 60 + 1);
        assertEquals(18.0F, player.m_21223_());
        StandInServer.tick(20);
        // Five more stacks on top; one tick later the bleed has burst, taking 10 more health (18
        // to 8) and leaving the effect removed.
        for (int i = 0; i < 5; i++) {
            BleedingEffect.applyBleed(player, 200);
        }
        StandInServer.tick(1);
        assertEquals(8.0F, player.m_21223_());
        assertFalse(player.m_21023_(ModEffects.BLEEDING.get()));

        BleedingEffect.applyBleed(player, 200);
        // Cleared so that only packets sent while eating can match the check below.
        player.f_8906_.sentPackets().clear();
        // Eating the held food must remove the bleed on the server and tell the client with a
        // remove packet for that effect.
        eat(player, new ItemStack(Items.f_42572_));
        assertFalse(player.m_21023_(ModEffects.BLEEDING.get()));
        assertTrue(player.f_8906_.sentPackets().stream().anyMatch(p -> p instanceof ClientboundRemoveMobEffectPacket r
                && r.effect() == ModEffects.BLEEDING.get()));
    }

    @Test
    void yohohoBottlesEscalateToImmobility() {
        ServerPlayer player = player();
        // one bottle breaks once, however many it touches
        StandInServer.addPlayer("beside" + player.m_6302_(), player.m_20185_(), 64, player.m_20189_());
        // The expected f_19597_ amplifier after the first, second and third bottle.
        int[] amplifiers = {1, 2, 3};
        for (int hit = 0; hit < 4; hit++) {
            YohohohoBottleEntity bottle = ModEntityTypes.YOHOHOHO_BOTTLE.get().m_20615_(player.f_19853_);
            // One block above the player's feet, inside its box, so the bottle hits on its first
            // tick.
            bottle.m_6034_(player.m_20185_(), player.m_20186_() + 1.0, player.m_20189_());
            player.f_19853_.m_7967_(bottle);
            StandInServer.tick(1);
            // The bottle is gone after one tick on each of the four hits.
            assertTrue(bottle.m_146910_());
            if (hit < 3) {
                // Hit n gives the player YOHOHO_(n+1) and raises f_19597_ to amplifier n+1.
                assertNotNull(player.m_21124_(List.of(ModEffects.YOHOHO_1, ModEffects.YOHOHO_2, ModEffects.YOHOHO_3).get(hit).get()));
                assertEquals(amplifiers[hit], player.m_21124_(MobEffects.f_19597_).m_19564_());
            }
        }
        // The fourth bottle gives IMMOBILITY and f_19604_ at amplifier 3, and clears both f_19597_
        // and YOHOHO_3.
        assertTrue(player.m_21023_(ModEffects.IMMOBILITY.get()));
        assertEquals(3, player.m_21124_(MobEffects.f_19604_).m_19564_());
        assertFalse(player.m_21023_(MobEffects.f_19597_));
        assertFalse(player.m_21023_(ModEffects.YOHOHO_3.get()));
    }

    @Test
    void catLoverCookieTamesNearbyCatsUntilItEnds() {
        ServerPlayer player = player();
        // A cat type is built here with the id "cat", and the test makes its own cat from it.
        EntityType<Cat> catType = EntityType.Builder.<Cat>m_20704_(Cat::new, MobCategory.CREATURE).m_20712_("cat");
        Cat cat = catType.m_20615_(player.f_19853_);
        // The cat is placed eight blocks east of the player at ground height.
        cat.m_6034_(player.m_20185_() + 8, 64, player.m_20189_());
        player.f_19853_.m_7967_(cat);
        eat(player, new ItemStack(ModItems.CAT_LOVER_COOKIE.get()));
        // The cookie's effect lasts 1200 ticks.
        assertEquals(1200, player.m_21124_(ModEffects.CAT_LOVER.get()).m_19557_());
        // The goal starts once the cat is not already walking somewhere
        for (int i = 0; i < 800 && !cat.m_21824_(); i++) {
            StandInServer.tick(1);
        }
        assertTrue(cat.m_21824_());
        // 100 more ticks let the cat come within 4 blocks of the player.
        StandInServer.tick(100);
        assertTrue(cat.m_20270_(player) < 4.0F);
        // Ticks out the remaining duration plus one so the effect has ended; the cat must then
        // lose m_21824_ again.
        StandInServer.tick(player.m_21124_(ModEffects.CAT_LOVER.get()).m_19557_() + 1);
        assertFalse(player.m_21023_(ModEffects.CAT_LOVER.get()));
        assertFalse(cat.m_21824_());
    }

    @Test
    void whatsThatSmellHurtsPlayersOnly() {
        ServerPlayer player = player();
        // Same locally built cat type as above, placed 3 blocks from the player.
        Cat cat = EntityType.Builder.<Cat>m_20704_(Cat::new, MobCategory.CREATURE).m_20712_("cat").m_20615_(player.f_19853_);
        cat.m_6034_(player.m_20185_() + 3, 64, player.m_20189_());
        player.f_19853_.m_7967_(cat);
        player.m_7292_(new MobEffectInstance(ModEffects.WHATS_THAT_SMELL.get(), 240));
        cat.m_7292_(new MobEffectInstance(ModEffects.WHATS_THAT_SMELL.get(), 240));
        StandInServer.tick(60);
        // 60 ticks cost the player 3 × 0.2 = 0.6 health; the tolerance absorbs float rounding of
        // the repeated 0.2 steps.
        assertEquals(20.0F - 3 * 0.2F, player.m_21223_(), 1.0E-4F);
        // The cat holds the same effect yet stays at full health.
        assertEquals(cat.m_21233_(), cat.m_21223_());
    }

    @Test
    void pishedAsAFartSlowsAndBlindsByTimeLeft() {
        ServerPlayer player = player();
        // The effect lasts 600 ticks, and the two effects it adds are graded by the time left.
        player.m_7292_(new MobEffectInstance(ModEffects.PISHED_AS_A_FART.get(), 600));
        StandInServer.tick(20);
        // After 20 ticks, with about 580 left, both are at amplifier 1.
        assertEquals(1, player.m_21124_(MobEffects.f_19597_).m_19564_());
        assertEquals(1, player.m_21124_(MobEffects.f_19610_).m_19564_());
        StandInServer.tick(185);
        // After 205 ticks, with about 395 left, f_19610_ has dropped to amplifier 0.
        assertEquals(0, player.m_21124_(MobEffects.f_19610_).m_19564_());
    }

    @Test
    void rotOfMoldStripsArmourShieldsAndHealth() {
        ServerPlayer player = player();
        // The base of f_22284_ is set to 10 so that a strip to 0 can be seen.
        player.m_21051_(Attributes.f_22284_).m_22100_(10.0);
        player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 600));
        player.m_7292_(new MobEffectInstance(ModEffects.ROT_OF_MOLD.get(), 1800));
        assertEquals(0.0, player.m_21133_(Attributes.f_22284_));
        assertFalse(player.m_21023_(MobEffects.f_19605_));
        // Applying the effect leaves the player at 1 health at once, before any tick.
        assertEquals(1.0F, player.m_21223_());
        // Healing 5 changes nothing while the effect holds.
        player.m_5634_(5.0F);
        assertEquals(1.0F, player.m_21223_());
        // Adding f_19605_ again is refused (the call returns false), while another effect,
        // f_19597_, is still accepted.
        assertFalse(player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 600)));
        assertTrue(player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 600)));
    }

    @Test
    void seagullStealsFoodUnlessTheEventIsCancelled() {
        ServerPlayer player = player();
        // Sixteen of the food in hand, so a theft shows as 15.
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42572_, 16));
        SeagullEntity gull = ModEntityTypes.SEAGULL.get().m_20615_(player.f_19853_);
        gull.m_6034_(player.m_20185_() + 3, 64, player.m_20189_());
        player.f_19853_.m_7967_(gull);
        List<SeagullStealFoodEvent> seen = new ArrayList<>();
        // A one-slot array, so the lambda reads a value the test changes later.
        boolean[] cancel = {true};
        // Registered on the global bus, the listener sees every steal event, records it, and
        // cancels it while cancel[0] is true.
        MinecraftForge.EVENT_BUS.addListener((SeagullStealFoodEvent e) -> {
            seen.add(e);
            e.setCanceled(cancel[0]);
        });
        // The gull may hover just short of the player's eyes: set it back beside them now and then.
        for (int i = 0; i < 4000 && seen.isEmpty(); i++) {
            besideEyes(gull, player, i);
            StandInServer.tick(1);
        }
        assertFalse(seen.isEmpty());
        // The event names this player as the food's owner before the theft.
        assertEquals(player, seen.get(0).getPreviousFoodOwner());
        // The event was cancelled, so the stack keeps 16 and the gull holds nothing.
        assertEquals(16, player.m_21205_().m_41613_());
        assertFalse(gull.hasFood());
        // From now on events go through, and the loop waits until the gull holds food.
        cancel[0] = false;
        for (int i = 0; i < 4000 && !gull.hasFood(); i++) {
            besideEyes(gull, player, i);
            StandInServer.tick(1);
        }
        assertTrue(gull.hasFood());
        // One item of the 16 has been taken.
        assertEquals(15, player.m_21205_().m_41613_());
    }

    /**
     * On ticks 199, 399 and every 200 after, moves the gull to 1 block east of the player at eye
     * height; other ticks leave it where it is.
     */
    private static void besideEyes(SeagullEntity gull, ServerPlayer player, int tick) {
        if (tick % 200 == 199) {
            gull.m_6034_(player.m_20185_() + 1, player.m_20188_(), player.m_20189_());
        }
    }
}
