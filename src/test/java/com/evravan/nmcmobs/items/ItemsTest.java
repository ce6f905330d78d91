/*
 * Checks the mod's catching, throwing and spawning items in one shared server level started once
 * in start(). Each test gets a fresh player from player(), placed 100 blocks further along x at z
 * -2000, so one test's blocks, drops and mobs stay away from another's. Items are used by calling
 * their own handlers directly: use() for a click in the air, useOnGround() for a block's top face,
 * and aim() to point the player before a throw. dropsOf() searches the whole level, so tests
 * filter its results by distance to their own player.
 */
package com.evravan.nmcmobs.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evravan.nmcmobs.entities.passive.ButterFlyEntity;
import com.evravan.nmcmobs.entities.passive.KoifishEntity;
import com.evravan.nmcmobs.entities.passive.LeprechaunEntity;
import com.evravan.nmcmobs.entities.passive.PhoenixEntity;
import com.evravan.nmcmobs.entities.passive.mountables.UnicornEntity;
import com.evravan.nmcmobs.entities.projectile.YohohohoBottleEntity;
import com.evravan.nmcmobs.setup.init.ModEffects;
import com.evravan.nmcmobs.setup.init.ModEntityTypes;
import com.evravan.nmcmobs.setup.init.ModItems;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.dedicated.StandInServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ItemsTest {
    /**
     * Every player stands at this z; throw targets and walls sit a few blocks further along +z.
     */
    private static final int Z = -2000;
    /**
     * Grows by 100 for each player, giving every test its own x and a distinct player name.
     */
    private static int nextX;

    @BeforeAll
    static void start() {
        StandInServer.start();
    }

    private static ServerPlayer player() {
        nextX += 100;
        return StandInServer.addPlayer("items" + nextX, nextX + 0.5, 64, Z + 0.5);
    }

    private static ServerLevel level() {
        return StandInServer.level();
    }

    /** Turns the player to look at the middle of the target, as a player aiming would. */
    private static void aim(ServerPlayer player, Entity target) {
        // Yaw comes from atan2(-dx, dz), so a target straight along +z gives 0 and one along +x
        // gives -90. Pitch is the negated angle of the rise from the eye to the target's
        // mid-height over the horizontal distance, so a target above gives a negative pitch. For
        // example, dx 0, dz 4, dy 0 gives yaw 0 and pitch 0.
        double dx = target.m_20185_() - player.m_20185_();
        double dy = target.m_20186_() + target.m_20206_() / 2 - player.m_20188_();
        double dz = target.m_20189_() - player.m_20189_();
        player.m_146922_((float) Math.toDegrees(Math.atan2(-dx, dz)));
        player.m_146926_((float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz))));
    }

    private static void use(ServerPlayer player, ItemStack stack) {
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        // The stack is put in the main hand before its item's handler runs, in the player's own
        // level, so the handler sees the player holding it.
        stack.m_41720_().m_7203_(player.f_19853_, player, InteractionHand.MAIN_HAND);
    }

    /** Uses the main-hand stack on the top face of the ground block under (x, z). */
    private static void useOnGround(ServerPlayer player, ItemStack stack, int x, int z) {
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        BlockPos ground = new BlockPos(x, StandInServer.GROUND_TOP, z);
        // The hit is on the UP face of the block at GROUND_TOP under (x, z), built from that
        // block's position, as if that face had been clicked.
        BlockHitResult hit = new BlockHitResult(Vec3.m_82512_(ground), Direction.UP, ground, false);
        stack.m_41720_().m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, hit));
    }

    private static List<ItemEntity> dropsOf(Item item) {
        return level().allEntities().stream().filter(e -> e instanceof ItemEntity i && i.m_32055_().m_41720_() == item)
                .map(e -> (ItemEntity) e).toList();
    }

    @Test
    void butterflyNetCatchesIntoAJarThatReleasesIt() {
        ServerPlayer player = player();
        ButterFlyEntity butterfly = (ButterFlyEntity) StandInServer.summon(ModEntityTypes.BUTTERFLY.get(), player.m_20185_() + 2, 65, Z + 0.5);
        butterfly.setSize(0.7F);
        butterfly.setVariance(0.2F, 0.4F, 0.9F);
        ItemStack net = new ItemStack(ModItems.BUTTERFLY_NET.get());
        player.m_21008_(InteractionHand.MAIN_HAND, net);
        // Two empty jars go in the off hand; the catch must remove the butterfly and leave one jar
        // there.
        player.m_21008_(InteractionHand.OFF_HAND, new ItemStack(ModItems.EMPTY_JAR.get(), 2));
        assertTrue(net.m_41720_().onLeftClickEntity(net, player, butterfly));
        assertTrue(butterfly.m_146910_());
        assertEquals(1, player.m_21206_().m_41613_());
        // Scans the inventory from slot 0 to the first JAR_WITH_BUTTERFLY stack.
        int slot = 0;
        while (player.m_150109_().m_8020_(slot).m_41720_() != ModItems.JAR_WITH_BUTTERFLY.get()) {
            slot++;
        }
        ItemStack jar = player.m_150109_().m_8020_(slot);
        assertEquals(1, ButterflyJar.getButterflyCount(jar));
        // The jar records the caught butterfly's size under SIZE_TAG, the 0.7 set above.
        assertEquals(0.7F, jar.m_41783_().m_128457_(ButterflyJar.SIZE_TAG));

        // The slot is cleared and the jar is used from the main hand on the ground three blocks
        // along x. The released butterfly must keep size 0.7 and blue 0.9, the jar stack must end
        // empty, and an empty jar must be back in the inventory.
        player.m_150109_().m_6836_(slot, ItemStack.f_41583_);
        useOnGround(player, jar, (int) player.m_20185_() + 3, Z);
        ButterFlyEntity released = (ButterFlyEntity) level().allEntities().stream()
                .filter(e -> e instanceof ButterFlyEntity && !e.m_146910_() && e.m_20270_(player) < 10).findFirst().orElseThrow();
        assertEquals(0.7F, released.getSize());
        assertEquals(0.9F, released.getBlue());
        assertTrue(jar.m_41619_());
        assertTrue(player.m_150109_().m_36063_(new ItemStack(ModItems.EMPTY_JAR.get())));
        released.m_146870_();
    }

    @Test
    void bigNetCratesAPhoenix() {
        ServerPlayer player = player();
        PhoenixEntity phoenix = ModEntityTypes.PHOENIX.get().m_20615_(level());
        phoenix.m_6034_(player.m_20185_(), 64, Z + 4.5);
        // it keeps still for the throw, as a target the player can hit
        phoenix.m_21557_(true);
        level().m_7967_(phoenix);
        aim(player, phoenix);
        // Of two big nets one is thrown, leaving one; after 10 ticks the phoenix must be gone and
        // exactly one crated phoenix item must lie in the level.
        use(player, new ItemStack(ModItems.BIG_NET.get(), 2));
        assertEquals(1, player.m_21205_().m_41613_());
        StandInServer.tick(10);
        assertTrue(phoenix.m_146910_());
        assertEquals(1, dropsOf(ModItems.PHOENIX_IN_CRATE.get()).size());
    }

    @Test
    void throwNetCratesALeprechaunWithAnEmptyCrate() {
        ServerPlayer player = player();
        LeprechaunEntity leprechaun = ModEntityTypes.LEPRECHAUN.get().m_20615_(level());
        leprechaun.m_6034_(player.m_20185_(), 64, Z + 4.5);
        level().m_7967_(leprechaun);
        // Three empty crates go in the off hand; the catch must take one, leaving two.
        player.m_21008_(InteractionHand.OFF_HAND, new ItemStack(ModItems.EMPTY_CRATE.get(), 3));
        aim(player, leprechaun);
        use(player, new ItemStack(ModItems.THROW_NET.get()));
        StandInServer.tick(10);
        assertTrue(leprechaun.m_146910_());
        assertEquals(2, player.m_21206_().m_41613_());
        assertEquals(1, dropsOf(ModItems.LEPRECHAUN_IN_CRATE.get()).size());
    }

    /** A net thrown at a wall stops at it and drops back on the thrower's side. */
    @Test
    void aNetThrownAtAWallDropsBeforeIt() {
        for (Item item : List.of(ModItems.THROW_NET.get(), ModItems.BIG_NET.get())) {
            ServerPlayer player = player();
            // A wall 3 blocks wide and 6 high stands at Z+6, across the player's x, and the
            // player's pitch is set to 0.
            for (int x = -1; x <= 1; x++) {
                for (int y = 64; y < 70; y++) {
                    level().m_46597_(new BlockPos(player.m_20185_() + x, y, Z + 6), Blocks.f_50493_.m_49966_());
                }
            }
            player.m_146926_(0.0F);
            use(player, new ItemStack(item));
            StandInServer.tick(40);
            // Exactly one of the thrown item must lie within 16 blocks of the player and on its
            // side of the wall; the 100-block gap between players keeps drops from other tests out
            // of range.
            assertEquals(1, dropsOf(item).stream().filter(i -> i.m_20270_(player) < 16.0F && i.m_20189_() < Z + 6).count(), item + " drops before the wall");
        }
    }

    /** A creative player keeps the net it throws, and the net that lands is not dropped back for it. */
    @Test
    void aCreativePlayerKeepsItsThrowNet() {
        ServerPlayer player = player();
        player.setCreative(true);
        use(player, new ItemStack(ModItems.THROW_NET.get()));
        // The throw leaves the creative player's stack at one; after 40 ticks no THROW_NET entity
        // may remain, and no net item may lie within 32 blocks.
        assertEquals(1, player.m_21205_().m_41613_());
        StandInServer.tick(40);
        assertTrue(level().allEntities().stream().noneMatch(e -> e.m_6095_() == ModEntityTypes.THROW_NET.get()), "the net lands");
        assertTrue(dropsOf(ModItems.THROW_NET.get()).stream().noneMatch(i -> i.m_20270_(player) < 32.0F));
    }

    @Test
    void yohohohoBottleIsThrownAndBreaksOnWhatItHits() {
        ServerPlayer player = player();
        ServerPlayer target = StandInServer.addPlayer("target" + nextX, player.m_20185_(), 64, Z + 3.5);
        aim(player, target);
        use(player, new ItemStack(ModItems.YOHOHOHO_BOTTLE.get()));
        // The throw empties the bottle stack; after 20 ticks no bottle entity may remain and the
        // target, 3 blocks along +z, must have YOHOHO_1.
        assertTrue(player.m_21205_().m_41619_());
        StandInServer.tick(20);
        assertTrue(level().allEntities().stream().noneMatch(e -> e instanceof YohohohoBottleEntity));
        assertTrue(target.m_21023_(ModEffects.YOHOHO_1.get()));
    }

    @Test
    void koiBucketHoldsAndReleasesAKoi() {
        ServerPlayer player = player();
        KoifishEntity koi = ModEntityTypes.KOIFISH.get().m_20615_(level());
        koi.m_6034_(player.m_20185_() + 1, 64, Z + 0.5);
        level().m_7967_(koi);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42447_));
        // Interacting with the koi while holding Items.f_42447_ must remove it and leave
        // KOI_BUCKET in the main hand.
        player.m_36157_(koi, InteractionHand.MAIN_HAND);
        assertTrue(koi.m_146910_());
        ItemStack bucket = player.m_21205_();
        assertEquals(ModItems.KOI_BUCKET.get(), bucket.m_41720_());

        // Used on the ground two blocks along x, the bucket must put exactly one koi back within
        // 10 blocks and leave Items.f_42446_ in the hand.
        useOnGround(player, bucket, (int) player.m_20185_() + 2, Z);
        assertEquals(1, level().allEntities().stream().filter(e -> e instanceof KoifishEntity && !e.m_146910_() && e.m_20270_(player) < 10).count());
        assertEquals(Items.f_42446_, player.m_21205_().m_41720_());
    }

    @Test
    void spawnEggSpawnsItsMob() {
        ServerPlayer player = player();
        ItemStack egg = new ItemStack(ModItems.UNICORN_SPAWN_EGG.get());
        // The egg stack must be used up, and the unicorn must stand at y 64 with health equal to
        // its maximum.
        useOnGround(player, egg, (int) player.m_20185_() + 2, Z);
        assertTrue(egg.m_41619_());
        UnicornEntity unicorn = (UnicornEntity) level().allEntities().stream().filter(e -> e instanceof UnicornEntity && e.m_20270_(player) < 10).findFirst().orElseThrow();
        assertEquals(64.0, unicorn.m_20186_());
        assertEquals(unicorn.m_21233_(), unicorn.m_21223_());
        assertFalse(unicorn.m_146910_());
    }
}
