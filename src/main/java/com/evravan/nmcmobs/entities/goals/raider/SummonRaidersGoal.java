/*
 * Lets a ChieftanEntity that has an m_5448_() value summon five to seven underlings when fewer
 * than three UnderlingBaseEntity are in the cube reaching 25 blocks around it. Each tick passes
 * zeros to m_20334_ for the first and third components while keeping m_20184_()'s f_82480_, and
 * cycles counter between choosing a spawn spot and spawning there. It also sets nearby underlings
 * boosting and resends a looping sound packet. The chosen spot is stored with setPosSummon, which
 * m_8036_ checks through EntityHelper.invalidPos and m_8041_ resets. m_8045_ sends the stop-sound
 * packet once summoning ends.
 */
package com.evravan.nmcmobs.entities.goals.raider;

import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.raiders.ChieftanEntity;
import com.evravan.nmcmobs.entities.hostile.raiders.UnderlingBaseEntity;
import com.evravan.nmcmobs.network.packets.client.S2CPlayStoppableSound;
import com.evravan.nmcmobs.network.packets.client.S2CStopStoppableSound;
import com.evravan.nmcmobs.setup.init.ModEntityTypes;
import com.evravan.nmcmobs.setup.init.SoundInit;
import com.evravan.nmcmobs.util.NMCUtility;
import com.evravan.nmcmobs.util.PacketUtil;

import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;

public class SummonRaidersGoal extends Goal {
    private ChieftanEntity chief;
    private Random rand;
    private Level world;
    private int counter = 0;
    /**
     * Counter goes from 1 to 30 after a spot is fixed, and the spawn happens on the tick where it
     * reads 30. With a spot found on the first try, each underling takes 31 ticks.
     */
    private int invocTime = 30;
    private int invoced = 0;
    /**
     * Set in m_8036_ to 5, 6 or 7; m_8045_ ends the goal once invoced equals it.
     */
    private int maxIncov = 0;
    private final int soundLength = 423;
    private int soundTimer = 0;
    private BlockPos summonPos = null;

    public SummonRaidersGoal(ChieftanEntity chief) {
        this.chief = chief;
        world = chief.f_19853_;
        rand = world.f_46441_;
    }

    @Override
    public void m_8056_() {
        soundTimer = 0;
        world.m_5594_(null, chief.m_142538_(), SoundInit.soundMap.get("chieftan_call_start"), chief.m_5720_(), 1f, NMCUtility.getRandomPitch());
    }

    @Override
    public boolean m_8036_() {
        if (EntityHelper.invalidPos(chief.getPosSummon()) && chief.canSpawn() && chief.m_5448_() != null) {
            AABB box = new AABB(chief.m_20185_() - 25, chief.m_20186_() - 25, chief.m_20189_() - 25, chief.m_20185_() + 25, chief.m_20186_() + 25,
                    chief.m_20189_() + 25);
            List<UnderlingBaseEntity> around = world.m_45976_(UnderlingBaseEntity.class, box);
            if (around.size() < 3) {
                maxIncov = rand.nextInt(3) + 5;
                counter = 0;
                invoced = 0;
                chief.setSummoning(true);
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public boolean m_8045_() {
        // invoced climbs by one from 0, so the != test ends the goal exactly when it reaches
        // maxIncov.
        boolean shouldContinue = chief.canSpawn() && chief.getSummoning() && invoced != maxIncov;
        if (!shouldContinue) {
            soundTimer = 0;
            PacketUtil.playToAll((ServerLevel) world, new S2CStopStoppableSound(chief.m_142081_()));
        }
        return shouldContinue;
    }

    private void invocEntity(BlockPos pos) {
        UnderlingBaseEntity e = new UnderlingBaseEntity(ModEntityTypes.UNDERLING.get(), world);
        e.m_6034_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
        e.setVariance(rand.nextInt(4));
        e.m_21008_(InteractionHand.MAIN_HAND,
                new ItemStack(UnderlingBaseEntity.ITEM_HOLD[rand.nextInt(UnderlingBaseEntity.ITEM_HOLD.length)]));
        e.m_21008_(InteractionHand.OFF_HAND,
                new ItemStack(UnderlingBaseEntity.ITEM_HOLD[rand.nextInt(UnderlingBaseEntity.ITEM_HOLD.length)]));
        // One underling in six has its random main-hand item replaced by Items.f_42740_.
        if (rand.nextInt(6) == 0) {
            e.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42740_));
        }
        // The new underling takes the chief's m_5448_() target, if there is one.
        if (chief.m_5448_() != null) {
            e.m_6710_(chief.m_5448_());
        }
        world.m_7967_(e);
    }

    @Override
    public void m_8037_() {
        chief.m_20334_(0, chief.m_20184_().f_82480_, 0);

        if (counter == 0) {
            // Offsets run from -5 to +5 because nextInt(11) gives 0 to 10; chief x 20.3 with a
            // roll of 8 gives (int) 23.3 = 23.
            int x = (int) (chief.m_20185_() + rand.nextInt(11) - 5);
            int z = (int) (chief.m_20189_() + rand.nextInt(11) - 5);

            summonPos = EntityHelper.getSurfaceLevel(world, new BlockPos(x, chief.m_20186_(), z));
            // Steps with m_7494_ from the surface level until the block state there equals
            // Blocks.f_50016_'s default state.
            while (world.m_8055_(summonPos) != Blocks.f_50016_.m_49966_()) {
                summonPos = summonPos.m_7494_();
            }

            // A spot 11 or more blocks above or below the chief is rejected and counter stays 0,
            // so the next tick samples again; chief y 64 and spot y 76 differ by 12 and fail.
            if (Math.abs(summonPos.m_123342_() - chief.m_20186_()) < 11) {
                chief.setPosSummon(summonPos);
                counter++;
            }
        } else if (counter == invocTime) {
            invocEntity(summonPos);
            counter = 0;
            invoced++;
        } else {
            ++counter;
        }

        // Every underling within 20 blocks each way but the chief itself is set boosting on every
        // tick of the summon: a boosted chief would count its wait past delay.
        AABB box = new AABB(chief.m_142538_().m_142082_(-20, -20, -20), chief.m_142538_().m_142082_(20, 20, 20));
        List<UnderlingBaseEntity> raiders = world.m_45976_(UnderlingBaseEntity.class, box);

        for (UnderlingBaseEntity raider : raiders) {
            if (raider != chief)
                raider.setBoosting(true);
        }

        // soundTimer starts at 0, so the loop packet goes to players within 32 blocks on the first
        // tick and again every 423 ticks.
        if (soundTimer % soundLength == 0)
            PacketUtil.playToAllNear((ServerLevel) world, chief.m_142538_(), 32, new S2CPlayStoppableSound(chief.m_142081_(), chief.m_142538_(),
                    SoundInit.soundMap.get("chieftan_call_loop").getRegistryName(), chief.m_5720_().toString(), 2f, 1f));
        soundTimer++;
    }

    @Override
    public void m_8041_() {
        // m_8036_ requires EntityHelper.invalidPos on the chief's summon position, and this reset
        // to EntityHelper.DATAMANAGER_NULL_POS replaces the spot stored during m_8037_.
        chief.setPosSummon(EntityHelper.DATAMANAGER_NULL_POS);
    }
}
