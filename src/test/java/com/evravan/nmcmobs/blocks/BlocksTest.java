/*
 * Drives the mod's blocks on one server that is started before all tests. Each test takes a new
 * player, places blocks at offsets from it, ticks the server and checks blocks, block entities,
 * health, dropped items or mob fields. The static nextX counter puts every new player 200 blocks
 * further along x at z 2000.5. This keeps one test's blocks and mobs far from another's, whatever
 * order the tests run in.
 */
package com.evravan.nmcmobs.blocks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evravan.nmcmobs.blockentities.DragonCakeTileEntity;
import com.evravan.nmcmobs.blockentities.MobHeadTileEntity;
import com.evravan.nmcmobs.entities.hostile.FrozenSpiderEntity;
import com.evravan.nmcmobs.entities.hostile.dragon.AbstractDragonEntity;
import com.evravan.nmcmobs.entities.passive.gryphon.GryphonEntity;
import com.evravan.nmcmobs.setup.init.ModBlocks;
import com.evravan.nmcmobs.setup.init.ModEntityTypes;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.dedicated.StandInServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class BlocksTest {
    private static int nextX;

    @BeforeAll
    static void start() {
        StandInServer.start();
    }

    private static ServerLevel level() {
        return StandInServer.level();
    }

    private static ServerPlayer player() {
        // Bumped before use: the first player stands at x 200.5 and the next at 400.5, and the
        // number in the name keeps the names distinct.
        nextX += 200;
        return StandInServer.addPlayer("blocks" + nextX, nextX + 0.5, 64, 2000.5);
    }

    private static BlockPos at(ServerPlayer player, int dx, int dz) {
        // The BlockPos constructor floors the double sums, so a player at x 400.5 with dx 3 gives
        // block x 403, always at y 64.
        return new BlockPos(player.m_20185_() + dx, 64, player.m_20189_() + dz);
    }

    @Test
    void frozenCobwebSlowsAndHurtsAllButSpiders() {
        ServerPlayer player = player();
        level().m_7731_(player.m_142538_(), ModBlocks.FROZEN_COBWEB.get().m_49966_(), 3);
        FrozenSpiderEntity spider = ModEntityTypes.FROZEN_SPIDER.get().m_20615_(level());
        spider.m_6034_(player.m_20185_() + 10, 64, player.m_20189_());
        level().m_7731_(spider.m_142538_(), ModBlocks.FROZEN_COBWEB.get().m_49966_(), 3);
        level().m_7967_(spider);
        double x = player.m_20185_();
        player.m_20256_(new Vec3(0.1, 0.0, 0.0));
        StandInServer.tick(1);
        // Set again before the second tick so each tick starts from the same 0.1 push; two
        // unslowed pushes add up to 0.2, so staying under 0.15 shows the player was held back.
        player.m_20256_(new Vec3(0.1, 0.0, 0.0));
        StandInServer.tick(1);
        assertEquals(19.5F, player.m_21223_());
        assertTrue(player.m_20185_() - x < 0.15);
        // The spider stood in its own frozen cobweb for the same two ticks, so equal m_21223_ and
        // m_21233_ means it lost nothing.
        assertEquals(spider.m_21233_(), spider.m_21223_());
    }

    @Test
    void headsPlaceTickAndBreakTheSandwormTakingTwoBlocks() {
        ServerPlayer player = player();
        List<Block> heads = List.of(ModBlocks.FIRE_DRAGON_HEAD.get(), ModBlocks.ICE_DRAGON_HEAD.get(), ModBlocks.SANDWORM_HEAD.get(),
                ModBlocks.SKELETON_CYCLOPS_HEAD_BLUE.get(), ModBlocks.SKELETON_CYCLOPS_HEAD_RED.get(), ModBlocks.SHARK_LASER_HEAD.get(),
                ModBlocks.THUNDER_DRAGON_HEAD.get(), ModBlocks.ULTRA_FIRE_DRAGON_HEAD.get());
        // Each head goes 3 blocks further along x and 5 out in z, clicked on the block at y 63 so
        // that it lands at y 64; index 2 is the sandworm, which puts it at dx 6, as worm below
        // expects.
        for (int i = 0; i < heads.size(); i++) {
            BlockPos ground = at(player, 3 * i, 5).m_7495_();
            ItemStack stack = new ItemStack(heads.get(i).m_5456_());
            player.m_21008_(InteractionHand.MAIN_HAND, stack);
            // Uses the item on the top face of the block below, as a click would, so placement
            // goes through the item's own code and not a direct block set.
            stack.m_41720_().m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND,
                    new BlockHitResult(Vec3.m_82512_(ground), Direction.UP, ground, false)));
            BlockPos pos = ground.m_7494_();
            assertEquals(heads.get(i), level().m_8055_(pos).m_60734_());
            assertInstanceOf(MobHeadTileEntity.class, level().m_7702_(pos));
            assertNotNull(((MobHeadsBlock) heads.get(i)).m_142354_(level(), level().m_8055_(pos), level().m_7702_(pos).m_58903_()));
        }
        StandInServer.tick(2);
        BlockPos worm = at(player, 6, 5);
        // The sandworm's second block is one step in its FACING direction; it is the TOP part and
        // has no block entity of its own.
        BlockPos top = worm.m_142300_(level().m_8055_(worm).m_61143_(MobHeadsBlock.FACING));
        assertEquals(MobHeadPart.TOP, level().m_8055_(top).m_61143_(MobHeadsBlock.PART));
        assertNull(level().m_7702_(top));
        // Breaking the BOTTOM from the level side with drops must clear both blocks, yet drop
        // exactly one head item.
        level().m_46961_(worm, true);
        assertTrue(level().m_8055_(worm).m_60795_());
        assertTrue(level().m_8055_(top).m_60795_());
        assertNull(level().m_7702_(worm));
        assertEquals(1, level().allEntities().stream().filter(e -> e instanceof ItemEntity item
                && item.m_32055_().m_41720_() == ModBlocks.SANDWORM_HEAD.get().m_5456_()).count(), "one head, one item");

        // A player breaking the TOP takes the BOTTOM with it and gets the one item.
        ItemStack stack = new ItemStack(ModBlocks.SANDWORM_HEAD.get().m_5456_());
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        stack.m_41720_().m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.m_82512_(worm.m_7495_()), Direction.UP, worm.m_7495_(), false)));
        // Goes through the player's f_8941_ so that this break is the player's own; the count
        // reaches two only if this break also drops exactly one item.
        player.f_8941_.m_9280_(top);
        assertTrue(level().m_8055_(worm).m_60795_());
        assertEquals(2, level().allEntities().stream().filter(e -> e instanceof ItemEntity item
                && item.m_32055_().m_41720_() == ModBlocks.SANDWORM_HEAD.get().m_5456_()).count(), "two heads, two items");
    }

    @Test
    void dragonCakeLuresAndATamedDragonMakesTheNestItsHome() {
        ServerPlayer player = player();
        level().setDayTime(18000);
        player.m_20260_(true);
        BlockPos cake = at(player, 0, 6);
        level().m_7731_(cake, ModBlocks.DRAGON_CAKE.get().m_49966_(), 3);
        assertInstanceOf(DragonCakeTileEntity.class, level().m_7702_(cake));
        AbstractDragonEntity dragon = ModEntityTypes.FIREDRAGON.get().m_20615_(level());
        dragon.m_6034_(cake.m_123341_() + 2.5, 64, cake.m_123343_() + 0.5);
        level().m_7967_(dragon);
        // After 21 ticks the dragon, set 2 blocks east of the cake, must have stored exactly that
        // position in cake and be eating.
        StandInServer.tick(21);
        assertEquals(cake, dragon.cake);
        assertTrue(dragon.isEating());

        dragon.setTamed(true, true);
        BlockPos nest = at(player, 4, 0);
        level().m_7731_(nest, ModBlocks.DRAGON_NEST.get().m_49966_(), 3);
        // Allows up to 200 ticks for the now tamed dragon to take the nest 4 blocks along x as its
        // nest.
        StandInServer.tick(200);
        assertEquals(nest, dragon.nest);
    }

    @Test
    void gryphonEatsTheCakeAndATamedOneNestsAtTheStick() {
        ServerPlayer player = player();
        BlockPos cake = at(player, 0, 3);
        level().m_7731_(cake, ModBlocks.GRYPHON_CAKE.get().m_49966_(), 3);
        GryphonEntity gryphon = ModEntityTypes.GRYPHON.get().m_20615_(level());
        gryphon.m_6034_(cake.m_123341_() + 3.5, 64, cake.m_123343_() + 0.5);
        level().m_7967_(gryphon);
        // Ticks one at a time, at most 400 times, and stops as soon as the block is no longer the
        // cake; the assert then requires air there.
        for (int i = 0; i < 400 && level().m_8055_(cake).m_60734_() == ModBlocks.GRYPHON_CAKE.get(); i++) {
            StandInServer.tick(1);
        }
        assertTrue(level().m_8055_(cake).m_60795_(), "the gryphon ate the cake");

        gryphon.setTamed();
        BlockPos stick = null;
        // Up to five tries; each try first clears the previous stick, so only one stick stands at
        // a time.
        for (int i = 0; i < 5 && gryphon.nest == null; i++) {
            if (stick != null) {
                level().m_7471_(stick, false);
            }
            // The tamed gryphon looks for a stick on game times that are multiples of 100: set one beside it just before.
            StandInServer.tick((int) (99 - level().m_46467_() % 100));
            // Placed 2 blocks east of wherever the gryphon stands now, since it may have moved
            // since the last try.
            stick = new BlockPos(gryphon.m_20185_() + 2, gryphon.m_20186_(), gryphon.m_20189_());
            level().m_7731_(stick, ModBlocks.GRYPHON_STICK.get().m_49966_(), 3);
            StandInServer.tick(2);
        }
        // The last stick placed is the one the gryphon must have taken as its nest.
        assertEquals(stick, gryphon.nest);
    }
}
