/*
 * Makes a frozen spider fire a stream of aimed icicles. The start check matches the single volley
 * except that it skips doesShoot, and it resets timer and shoot. Each m_8037_ call advances timer.
 * Every sixth call fires one icicle at the target, resets timer and counts a shot; the other calls
 * set the shooting flag again. The goal lasts until shoot reaches 10, about 60 calls, and m_8041_
 * clears the flag.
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

public class SpiderSpitMiniGunGoal extends Goal {
    
    private FrozenSpiderEntity spiderEntity;
    private Random rand;
    private Level world;
    private int luck;
    private int timer = 0;
    /**
     * Calls between shots; timer counts from 1, so a shot fires on every sixth call.
     */
    private int maxTime = 6;
    private int shoot = 0;
    /**
     * m_8045_ uses !=, and shoot rises by 1 from 0, so it lands exactly on 10.
     */
    private int maxShoot = 10;

    public SpiderSpitMiniGunGoal(FrozenSpiderEntity spiderEntity, int luck) {
        this.spiderEntity = spiderEntity;
        this.world = spiderEntity.m_20193_();
        this.rand = world.m_5822_();
        this.luck = luck;
    }

    @Override
	public boolean m_8036_() {
		
        if(spiderEntity.m_5448_() != null && rand.nextInt(luck) == 0) {  
            BlockPos pos = spiderEntity.m_5448_().m_142538_();
            if(spiderEntity.m_20275_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()) > 20F) {
                spiderEntity.setShooting(true);
                timer = 0;
                shoot = 0;
                return true;
            }
        }
        
		return false;
	}

    @Override
	public void m_8037_() {
        
        spiderEntity.m_21573_().m_26573_();
        ++timer;
        LivingEntity pray = spiderEntity.m_5448_();
        if(timer == maxTime) { //spit
            if(pray != null) {
                world.m_5594_(null, spiderEntity.m_142538_(), SoundInit.soundMap.get("spider_spit"), 
                    spiderEntity.m_5720_(), 0.25F, NMCUtility.getRandomPitch());
                
                    // No jitter is added: velocity is the offset divided by 7 horizontally, and
                    // the eye-height gap divided by 4 vertically. Example: a target 14 blocks east
                    // with eyes 2 blocks higher gives (2.0, 0.5, 0).
                    double delX = (pray.m_20185_()+pray.m_20205_()/2F - (spiderEntity.m_20185_()+spiderEntity.m_20205_()/2F)) / 7D;
                    double delY = (pray.m_20188_() - spiderEntity.m_20188_()) / 4D;
                    double delZ = (pray.m_20189_()+pray.m_20205_()/2F - (spiderEntity.m_20189_()+spiderEntity.m_20205_()/2F)) / 7D;
                   
                    IcicleEntity spit = new IcicleEntity(ModEntityTypes.ICICLE.get(), this.world);
                    spit.m_6034_(spiderEntity.m_20185_()+0.3F, spiderEntity.m_20186_()+0.65F, spiderEntity.m_20189_()+0.3F);
                    spit.m_20334_(delX, delY, delZ);
                    spit.m_5602_(spiderEntity);
                    spit.setDoesHurt(rand.nextBoolean());
                    
                    world.m_7967_(spit);
            }
            
            // A round counts even without a target, so the goal still ends after 10 rounds.
            timer = 0;
            ++shoot;
            
        } else {
            spiderEntity.setShooting(true);
        }

        if(pray != null) {
            Vec3 vec = pray.m_20182_();
            EntityHelper.faceBlock(spiderEntity, new BlockPos(vec), 180, 180);
        }
	}

    @Override
	public void m_8041_() {
		spiderEntity.setShooting(false);
	}

    @Override
	public boolean m_8045_() {
		return shoot != maxShoot;
	}
}
