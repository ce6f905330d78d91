/*
 * Pulses an electric aura around the thunder dragon while its target is within 12 blocks. m_8056_
 * picks a duration, and m_8037_ counts it down, flags the dragon's AOE state and applies
 * AOE_ELECTRIC to every player in a 70-block cube. m_8041_ clears the flag again, and the isAOE
 * check in m_8036_ keeps the goal from starting while the flag is still set.
 */
package com.evravan.nmcmobs.entities.goals.dragon.thunderdragon;

import com.evravan.nmcmobs.entities.hostile.dragon.thunderdragon.ThunderDragonEntity;
import com.evravan.nmcmobs.setup.init.ModEffects;

import java.util.List;
import java.util.Random;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class ThunderAOEGoal extends Goal {

    private ThunderDragonEntity dragon;
    private Level world;
    private Random random;

    private int chance;

    private int AOEtimer = 0;

    public ThunderAOEGoal(ThunderDragonEntity dragon, int chance) {
        super();
        this.dragon = dragon;
        this.world = dragon.f_19853_;
        this.random = world.f_46441_;
        this.chance = chance;
    }

    public boolean m_8036_() {
        LivingEntity target = dragon.m_5448_();
        if(target == null)
            return false;
        if(dragon.m_20270_(target)  < 12.0f && !dragon.isAOE() && random.nextInt(chance)==0 && dragon.cake == null)
            return true;
        return false;
    }

    @Override
    public void m_8056_() {
        // nextInt(3) yields 0 to 2, so the timer is 2 to 4 times 20; a roll of 1 gives 60.
        AOEtimer = (random.nextInt(3) + 2) * 20;
    }

    @Override
    public void m_8041_() {
        dragon.setAOE(false);
    }

    @Override
    public void m_8037_() {
        // The timer is decremented first, so with a timer of 40 the aura is flagged for 39 calls
        // and cleared on the 40th, when m_8045_ also turns false.
        AOEtimer--;

        // Start the AOE effect animation
        dragon.setAOE(AOEtimer > 0);

        // Give the effect to players near by
        AABB box = new AABB(dragon.m_20185_() - 35.0d, dragon.m_20186_() - 35.0d, dragon.m_20189_() - 35.0d, dragon.m_20185_() + 35.0d, dragon.m_20186_() + 35.0d, dragon.m_20189_() + 35.0d);
        // The effect is reapplied on every call with duration 1200 and amplifier 100, so players
        // keep it well after the aura flag clears.
        List<Player> players = world.m_45976_(Player.class, box);
        for(Player player : players)
            player.m_7292_(new MobEffectInstance(ModEffects.AOE_ELECTRIC.get(), 1200, 100, false, false));
    }

    @Override
    public boolean m_8045_() {
        return AOEtimer > 0;
    }
}
