/*
 * Lets a desert spider call in mini spiders in timed bursts. When m_8036_ passes, init picks a
 * random interval and burst limit and sets the spawning flag, and a sound plays. Each m_8037_ call
 * zeroes horizontal motion and advances the timer. Each time the timer reaches interv, number
 * rises and a few mini spiders spawn at the spider, tossed upward and given the current target.
 * m_8041_ clears the spawning flag.
 */
package com.evravan.nmcmobs.entities.goals.spiders;

import com.evravan.nmcmobs.entities.hostile.DesertSpiderEntity;
import com.evravan.nmcmobs.entities.hostile.MiniSpiderEntity;
import com.evravan.nmcmobs.setup.init.ModEntityTypes;
import com.evravan.nmcmobs.setup.init.SoundInit;
import com.evravan.nmcmobs.util.NMCUtility;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;

public class SummonSpidersGoal extends Goal {
    
    private DesertSpiderEntity spiderEntity;
    private Random rand;
    private Level world;
    private int luck = 0;
    private int timer = 0;
    private int interv = 0;
    private int Maxnumber = 0; //how many times we do the attack
    private int number = 0;
    private int min = 0;
    private int max = 0;

    public SummonSpidersGoal(DesertSpiderEntity spiderEntity, int luck, int min, int max) {
        this.spiderEntity = spiderEntity;
        this.world = spiderEntity.m_20193_();
        this.rand = world.m_5822_();
        this.luck = luck;
        this.min = min;
        this.max = max;
    }

    private void init() {
        timer = 0;
        number = 0;
        // interv falls in [min, max), and max must exceed min because nextInt needs a positive
        // bound. Example: min 20 and max 40 give 20 to 39.
        interv = rand.nextInt(max - min) + min;
        // Draws from 1 to 4.
        Maxnumber = rand.nextInt(4) + 1;
        spiderEntity.setSpawning(true);
    }

    private boolean updateTimer() {
        ++timer;
        // Resetting to 0 makes the bursts repeat every interv calls.
        if(timer >= interv) {
            timer = 0;
            return true;
        }
        return false;
    }

    @Override
	public boolean m_8036_() {
		
        // luck must be positive, since it bounds nextInt.
        if(spiderEntity.m_5448_() != null && rand.nextInt(luck) == 0) {  
            BlockPos pos = spiderEntity.m_5448_().m_142538_();
            if(spiderEntity.m_20275_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()) > 20F) {
                init();
                world.m_5594_(null, spiderEntity.m_142538_(), SoundInit.soundMap.get("spider_summon_mini_spiders"), 
                    spiderEntity.m_5720_(), 1.0F, NMCUtility.getRandomPitch());
                return true;
            }
        }
        
		return false;
	}

    @Override
	public void m_8037_() {
        
        spiderEntity.m_20334_(0D, spiderEntity.m_20184_().f_82480_, 0D);
        if(updateTimer()) {
            ++number;
            for(int i = 0; i < rand.nextInt(3) + 1; ++i) {
                MiniSpiderEntity spider = new MiniSpiderEntity(ModEntityTypes.MINI_SPIDER.get(), this.world);
                spider.m_6034_(spiderEntity.m_20185_(), spiderEntity.m_20186_(), spiderEntity.m_20189_());
                // Upward speed is at least 0 and stays below about 0.67.
                spider.m_20334_(0D, rand.nextDouble() / 1.5, 0D);
                if(spiderEntity.m_5448_() != null) {
                    spider.m_6710_(spiderEntity.m_5448_());
                }
                world.m_7967_(spider);
            }
        }
	}

    @Override
	public void m_8041_() {
		spiderEntity.setSpawning(false);
	}

    @Override
	public boolean m_8045_() {
		// Stays true while number is at most Maxnumber, so number must pass Maxnumber before the
		// goal ends.
		return number <= Maxnumber;
	}
}
