/*
 * Coats the ground around an idle spider with frozen cobwebs. m_8036_ passes on a 1-in-100 roll,
 * and only while the spider has no target. m_8037_ scans the blocks within distance 2 of the
 * spider and collects candidate spots in cobPos. If any spots were found, it plays a sound and
 * places up to MAX_COB webs at random candidates, then clears the list. m_8045_ always returns
 * false.
 */
package com.evravan.nmcmobs.entities.goals.spiders;

import com.evravan.nmcmobs.entities.hostile.SpiderBaseEntity;
import com.evravan.nmcmobs.setup.init.ModBlocks;
import com.evravan.nmcmobs.setup.init.SoundInit;
import com.evravan.nmcmobs.util.NMCUtility;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class SpiderCobWebGoal extends Goal {

    private static final int MAX_COB = 10;
    
    private SpiderBaseEntity spiderEntity;
    private Random rand;
    private Level world;
    /**
     * A scratch list that is filled and cleared within one m_8037_ call, so no positions carry
     * over between scans.
     */
    private List<BlockPos> cobPos = new ArrayList<BlockPos>();

    public SpiderCobWebGoal(SpiderBaseEntity spiderEntity) {
        this.spiderEntity = spiderEntity;
        this.world = spiderEntity.m_20193_();
        this.rand = world.m_5822_();
    }

    @Override
	public boolean m_8036_() {
		
        if(spiderEntity.m_5448_() == null && rand.nextInt(100) == 0) {
            return true;
        }
        
		return false;
    }
    
    private void placeRandCob() {
        // Each pick removes its position, so no spot gets two webs. The loop returns early once
        // the candidates run out.
        for(int i = 0; i < MAX_COB; ++i) {
            if(cobPos.size() == 0)
                return;
            int pos = rand.nextInt(cobPos.size());
            BlockPos toPlace = cobPos.get(pos);
            cobPos.remove(pos);
            world.m_46597_(toPlace, ModBlocks.FROZEN_COBWEB.get().m_49966_());
        }
    }

    @Override
	public void m_8037_() {
        int amount = 0;
        BlockPos origin = spiderEntity.m_142538_();
        // The loops run from -2 to 3, but the squared-length test keeps only offsets within
        // distance 2; an offset of 3 never passes, since 9 > 4.
        for(int i = -2; i < 4; ++i) {
            for(int j = -2; j < 4; ++j) {
            	for(int k = -2; k < 4; ++k) {
            		if(i*i + j*j + k*k <= 4) {
                        BlockState state = world.m_8055_(origin.m_142082_(i, j, k));
                        // Existing frozen webs raise amount without adding a candidate. A spot
                        // becomes a candidate when its state fails m_60796_, the state below
                        // passes m_60815_, and a 1-in-3 roll hits.
                        if(state == ModBlocks.FROZEN_COBWEB.get().m_49966_())
                            ++amount;
                        else if(!state.m_60796_(world, origin.m_142082_(i, j, k)) && world.m_8055_(origin.m_142082_(i, j-1, k)).m_60815_() && rand.nextInt(3) == 0) {
                            cobPos.add(origin.m_142082_(i, j, k));
                            ++amount;
                        }
            		}
                    if(amount > MAX_COB)
                        break;
            	}
            }
        }
        if(!cobPos.isEmpty()) {
            world.m_5594_(null, spiderEntity.m_142538_(), SoundInit.soundMap.get("spider_frozen_web"), 
                spiderEntity.m_5720_(), 0.25F, NMCUtility.getRandomPitch());

            placeRandCob();
        }
        cobPos.clear();
	}

    @Override
	public boolean m_8045_() {
		return false;
	}
}
