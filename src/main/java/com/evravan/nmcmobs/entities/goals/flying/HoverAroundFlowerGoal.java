/*
 * Sends a PathfinderMob toward a random flower. On ticks where the world's m_46467_ value is a
 * multiple of 30 and the mob's m_142581_ is null, it scans the 11 × 11 × 11 cube around the mob
 * for FlowerBlock positions. It picks one at random and starts a path to the point above that
 * block's centre. m_8045_ returns false, so the goal only issues the path and the navigation
 * carries it out.
 */
package com.evravan.nmcmobs.entities.goals.flying;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.FlowerBlock;

public class HoverAroundFlowerGoal extends Goal {

    private PathfinderMob creature;
    private Level world;
    private Random rand;

    private List<BlockPos> flowers = new ArrayList<>();

    private double speed;

    public HoverAroundFlowerGoal(PathfinderMob creature, double speed){
        this.creature = creature;
        this.world = creature.f_19853_;
        this.rand = world.f_46441_;

        this.speed = speed;
    }

    /**
     * Results go into the shared flowers list, which is cleared first, rather than being returned.
     * Offsets -5 to 5 on each axis check 1331 positions.
     */
    private BlockPos foundFlower(){
        flowers.clear();

        for(int i = -5; i < 6; i++){
            for(int j = -5; j < 6; j++){
                for(int k = -5; k < 6; k++){
                    BlockPos p = new BlockPos(creature.m_20185_() + i, creature.m_20186_() + j, creature.m_20189_() + k);
                    if(world.m_8055_(p).m_60734_() instanceof FlowerBlock){
                        flowers.add(p);
                    }
                }
            }
        }

        return null;
    }


    @Override
    public boolean m_8036_() {
        // The modulo gate runs the costly scan on only one in every 30 values of m_46467_.
        if(world.m_46467_() % 30 == 0 && creature.m_142581_() == null){

            foundFlower();

            if(flowers.size() == 0)
                return false;

            BlockPos flower = flowers.get(rand.nextInt(flowers.size()));

            // The target is offset by 0.5 on x and z and by 1 on the middle axis, aiming at the
            // block centre one level up.
            creature.m_21573_().m_26519_(flower.m_123341_() + 0.5f, flower.m_123342_() + 1, flower.m_123343_() + 0.5f, speed);
            return true;
        }
        return false;
    }

    @Override
    public boolean m_8045_() {
        return false;
    }
}
