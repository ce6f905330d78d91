// Stand-in for Forge 40: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraftforge.common;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.item.ItemTossEvent;
import net.minecraftforge.event.entity.living.LivingEvent;

public class ForgeHooks {
    /** The mobGriefing game rule decides; no block here vetoes an entity. */
    public static boolean canEntityDestroy(Level level, BlockPos pos, LivingEntity entity) {
        return level.m_46469_().m_46207_(GameRules.f_46132_);
    }

    /** Forge's toss: the item entity is made, ItemTossEvent may cancel it (the stack is then gone), else it joins the level. */
    public static ItemEntity onPlayerTossEvent(Player player, ItemStack item, boolean includeName) {
        if (item.m_41619_()) {
            return null;
        }
        ItemEntity entity = new ItemEntity(player.f_19853_, player.m_20185_(), player.m_20188_() - 0.3D, player.m_20189_(), item);
        entity.m_20256_(player.m_20154_().m_82490_(0.3D));
        ItemTossEvent event = new ItemTossEvent(entity, player);
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return null;
        }
        if (!player.f_19853_.f_46443_) {
            player.f_19853_.m_7967_(event.getEntityItem());
        }
        return event.getEntityItem();
    }

    public static void onLivingJump(LivingEntity entity) {
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingJumpEvent(entity));
    }
}
