/*
 * Drives a frozen spider's icicle volley. m_8036_ starts it when there is a target, a 1-in-luck
 * roll hits, the spider is not already shooting, and m_20275_ to the target's block position
 * exceeds 20; it then sets the shooting flag and resets timer. Each m_8037_ call zeroes horizontal
 * motion, calls m_26573_ on m_21573_ and turns the spider toward the target. At timer 20 it fires
 * 15 scattered icicles, and at 35 it clears the flag. m_8045_ ends the goal when timer reaches
 * animation (36), and m_8041_ clears the flag as well.
 */
package com.evravan.nmcmobs.entities.goals.spiders;

import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.FrozenSpiderEntity;
import com.evravan.nmcmobs.entities.projectile.IcicleEntity;
import com.evravan.nmcmobs.setup.init.ModEntityTypes;
import com.evravan.nmcmobs.setup.init.SoundInit;
import com.evravan.nmcmobs.util.NMCUtility;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class SpiderSpitGoal extends Goal {
    
    private FrozenSpiderEntity spiderEntity;
    private Random rand;
    private Level world;
    /**
     * Bound for the start roll. It must be positive, since nextInt rejects a bound of zero or
     * less; 10 gives a 1-in-10 chance per check.
     */
    private int luck;
    private int timer = 0;
    /**
     * Total number of calls for the goal; the shooting flag is cleared one call earlier, at 35.
     */
    private int animation = 36;

    public SpiderSpitGoal(FrozenSpiderEntity spiderEntity, int luck) {
        this.spiderEntity = spiderEntity;
        this.world = spiderEntity.m_20193_();
        this.rand = world.m_5822_();
        this.luck = luck;
    }

    @Override
	public boolean m_8036_() {
		
        if(spiderEntity.m_5448_() != null && rand.nextInt(luck) == 0 && !spiderEntity.doesShoot()) {
            BlockPos pos = spiderEntity.m_5448_().m_142538_();
            if(spiderEntity.m_20275_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()) > 20F) {
                spiderEntity.setShooting(true);
                timer = 0;
                return true;
            }
        }
        
		return false;
	}

    @Override
	public void m_8037_() {
        
        // Only vertical velocity is kept, so the spider can still fall while it is rooted.
        spiderEntity.m_20334_(0D, spiderEntity.m_20184_().f_82480_, 0D);
        spiderEntity.m_21573_().m_26573_();
        LivingEntity pray = spiderEntity.m_5448_();
        if(pray != null) {
            spiderEntity.m_21563_().m_24950_(spiderEntity.m_5448_().m_20185_(), spiderEntity.m_5448_().m_20188_(), spiderEntity.m_5448_().m_20189_(), 180, 20);
            if(timer == 20) { //spit
                world.m_5594_(null, spiderEntity.m_142538_(), SoundInit.soundMap.get("spider_spit"), 
                    spiderEntity.m_5720_(), 0.25F, NMCUtility.getRandomPitch());
                for(int i = 0; i < 15; ++i) {
                    // Horizontal speed is the offset to the target plus jitter in [-1, 1), divided
                    // by 25. Example: a target 10 blocks east gives an x speed between 0.36 and
                    // 0.44.
                    double delX = (pray.m_20185_()+pray.m_20205_()/2F - (spiderEntity.m_20185_()+spiderEntity.m_20205_()/2F)
                        + (rand.nextFloat() * 2F - 1F)) / 25D;
                    // Vertical speed falls between 0.15 and 1.15, whatever the target's height.
                    double delY = (0.65F + (rand.nextFloat() - 0.5D));
                    double delZ = (pray.m_20189_()+pray.m_20205_()/2F - (spiderEntity.m_20189_()+spiderEntity.m_20205_()/2F)
                        + (rand.nextFloat() * 2F - 1F)) / 25D;
                   
                    IcicleEntity spit = new IcicleEntity(ModEntityTypes.ICICLE.get(), this.world);
                    spit.m_6034_(spiderEntity.m_20185_()+0.3F, spiderEntity.m_20186_()+0.65F, spiderEntity.m_20189_()+0.3F);
                    spit.m_20334_(delX, delY, delZ);
                    spit.m_5602_(spiderEntity);
                    // Each icicle has a 50% chance of having setDoesHurt set to true.
                    spit.setDoesHurt(rand.nextBoolean());
                    
                    world.m_7967_(spit);
                }
            } else if(timer == animation - 1) {
                spiderEntity.setShooting(false);
            }
            Vec3 vec = EntityHelper.normalizeDist(spiderEntity.m_20182_(), spiderEntity.m_5448_().m_20182_());
            EntityHelper.faceBlock(spiderEntity, spiderEntity.m_142538_().m_142022_(vec.f_82479_, 0, vec.f_82481_), 180, 180);
        } else {
            // Without a target the flag drops, but timer still advances, so the goal keeps running
            // until 36.
            spiderEntity.setShooting(false);
        }
        // timer is incremented after the checks, so the first call sees 0 and the volley happens
        // on the 21st call.
        timer++;
	}

    @Override
	public void m_8041_() {
		spiderEntity.setShooting(false);
	}

    @Override
	public boolean m_8045_() {
		return timer != animation;
	}
}
