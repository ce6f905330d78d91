/*
 * Gives the thunder dragon a single-shot punishment for a target that looks away. When the random
 * roll passes and the dragon is idle with no cake, m_8036_ projects a point on the far side of the
 * target from the dragon. If the target faces that point within marge, m_8056_ drops a lightning
 * bolt on the target and sometimes sends a player a chat warning. m_8045_ always returns false, so
 * each trigger ends after that one strike.
 */
package com.evravan.nmcmobs.entities.goals.dragon.thunderdragon;

import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.dragon.thunderdragon.ThunderDragonEntity;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class DontTurnYourBackGoal extends Goal {

    private ThunderDragonEntity dragon;
    private Level world;
    private Random random;

    /**
     * marge is the tolerance passed to EntityHelper.isFacingBlock; chance is the 1-in-chance roll
     * in m_8036_, so it must be at least 1 or nextInt throws.
     */
    private float marge;
    private int chance;

    public DontTurnYourBackGoal(ThunderDragonEntity dragon, float marge, int chance) {
        super();
        this.dragon = dragon;
        this.world = dragon.f_19853_;
        this.random = world.f_46441_;
        this.marge = marge;
        this.chance = chance;
    }

    @Override
    public boolean m_8036_() {
        LivingEntity entity = dragon.m_5448_();
        if(entity!=null && random.nextInt(chance)==0 && !dragon.isDoingStuff() && dragon.cake == null) {
            // Offsets are truncated to int, so a target 5.7 blocks east of the dragon gives pX 5
            // and pos lands 5 blocks further east of the target, on the side away from the dragon.
            int pX = (int)(entity.m_20185_() - dragon.m_20185_());
            int pZ = (int)(entity.m_20189_() - dragon.m_20189_());

            BlockPos pos = new BlockPos(entity.m_20185_() + pX, entity.m_20186_(), entity.m_20189_() + pZ);
            if (EntityHelper.isFacingBlock(entity, pos, marge))
                return true;
        }
        return false;
    }

    @Override
    public void m_8056_() {
        LivingEntity entity = dragon.m_5448_();
        LightningBolt thunder = EntityType.f_20465_.m_20615_(world);
        thunder.m_6027_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
        thunder.m_20874_(false);
        world.m_7967_(thunder);
        if(entity instanceof Player && random.nextInt(10)==0)
            entity.m_6352_(new TextComponent("Never turn your back to a dragon..."), entity.m_142081_());
    }

    @Override
    public boolean m_8045_() {
        return false;
    }
}
