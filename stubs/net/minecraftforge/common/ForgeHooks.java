// Stand-in for Forge 40: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraftforge.common;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingEvent;

public class ForgeHooks {
    /** The mobGriefing game rule decides; no block here vetoes an entity. */
    public static boolean canEntityDestroy(Level level, BlockPos pos, LivingEntity entity) {
        return level.m_46469_().m_46207_(GameRules.f_46132_);
    }

    public static void onLivingJump(LivingEntity entity) {
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingJumpEvent(entity));
    }
}
