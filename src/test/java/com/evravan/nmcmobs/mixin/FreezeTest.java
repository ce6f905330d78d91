/*
 * Tests the frozen counter that the mod adds to living entities through LivingEntityDuck. A frozen
 * mob must skip its ticks while the counter runs down, carry the counter through save and load,
 * and resume once it is spent; a player frozen by an ice dragon must then be unable to break a
 * block or drop an item.
 */
package com.evravan.nmcmobs.mixin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evravan.nmcmobs.ducks.LivingEntityDuck;
import com.evravan.nmcmobs.setup.init.ModEntityTypes;
import com.evravan.nmcmobs.setup.init.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.dedicated.StandInServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.StandInLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class FreezeTest {
    @BeforeAll
    static void boot() {
        StandInLoader.boot(Dist.DEDICATED_SERVER, false);
        StandInServer.start();
    }

    /**
     * Reads the counter from a fresh save of the entity under the key nmcmobs$frozen, not through
     * the duck interface, so the saved form itself is tested.
     */
    private static int frozenCount(LivingEntity entity) {
        return entity.m_20240_(new CompoundTag()).m_128451_("nmcmobs$frozen");
    }

    @Test
    void frozenMobSkipsItsTickCountsDownAndKeepsTheCountInItsSave() {
        LivingEntity spider = (LivingEntity) StandInServer.summon(ModEntityTypes.GIANT_SPIDER.get(), 40, 64, 40);
        ((LivingEntityDuck) spider).setFrozen(3);
        int age = spider.f_19797_;
        StandInServer.tick(2);
        assertEquals(age, spider.f_19797_);
        assertEquals(1, frozenCount(spider));

        CompoundTag saved = spider.m_20240_(new CompoundTag());
        // The copy is built from the save but never summoned, so later ticks change only the
        // original spider.
        LivingEntity loaded = ModEntityTypes.GIANT_SPIDER.get().m_20615_(StandInServer.level());
        loaded.m_20258_(saved);
        assertTrue(((LivingEntityDuck) loaded).isFrozen());
        assertEquals(1, frozenCount(loaded));

        // Frozen for 3: ticks one and two were skipped leaving 1, the third is still skipped as
        // the counter reaches 0, and the fourth runs, so f_19797_ moves by exactly one.
        StandInServer.tick(2);
        assertFalse(((LivingEntityDuck) spider).isFrozen());
        assertEquals(age + 1, spider.f_19797_);
    }

    @Test
    void iceDragonFreezesAPlayerWhoThenCannotBreakBlocksOrTossItems() {
        ServerPlayer player = StandInServer.addPlayer("frosty", -40, 64, -40);
        Entity dragon = StandInServer.summon(ModEntityTypes.ICEDRAGON.get(), -37, 64, -40);
        StandInServer.tick(1);
        assertTrue(((LivingEntityDuck) player).isFrozen());
        dragon.m_146870_();

        BlockPos below = new BlockPos(-40, 63, -40);
        // The block at y 63 under the player's position must refuse to break and remain the same
        // block.
        assertFalse(player.f_8941_.m_9280_(below));
        assertEquals(Blocks.f_50440_, StandInServer.level().m_8055_(below).m_60734_());

        player.m_150109_().m_36054_(new ItemStack(ModItems.BUTTERFLY_NET.get()));
        int items = (int) StandInServer.level().allEntities().stream().filter(e -> e instanceof ItemEntity).count();
        // Counting item entities before and after shows the refused drop also spawned nothing.
        assertFalse(player.m_182294_(false));
        assertEquals(items, StandInServer.level().allEntities().stream().filter(e -> e instanceof ItemEntity).count());
    }
}
