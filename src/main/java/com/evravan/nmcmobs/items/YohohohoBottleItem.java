package com.evravan.nmcmobs.items;

import com.evravan.nmcmobs.client.renderer.RendererSupplier;
import com.evravan.nmcmobs.entities.projectile.YohohohoBottleEntity;
import com.evravan.nmcmobs.setup.init.ModEntityTypes;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * The pirate captain's bottle, dropped by pirate skeletons. A player throws it the way the captain
 * does: a YohohohoBottleEntity is placed in front of the eyes and given a lobbed motion along the
 * look; it shatters on the first block or entity it touches and stacks the Yohoho effect on those
 * around. Outside creative mode the stack shrinks by one.
 */
public class YohohohoBottleItem extends GeoItem
{
    public static final double THROW_SPEED = 0.9D;
    public static final double THROW_LIFT = 0.2D;

    public YohohohoBottleItem(Properties properties)
    {
        super(properties, RendererSupplier.Items.YOHOHOHO_BOTTLE);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand)
    {
        ItemStack stack = player.m_21120_(hand);

        if (!level.f_46443_)
        {
            YohohohoBottleEntity bottle = new YohohohoBottleEntity(ModEntityTypes.YOHOHOHO_BOTTLE.get(), level);
            Vec3 look = player.m_20154_();
            // Spawned a little over a block ahead, so that it does not touch the thrower at once.
            bottle.m_6034_(player.m_20185_() + look.f_82479_ * 1.2D, player.m_20188_() - 0.1D + look.f_82480_ * 1.2D, player.m_20189_() + look.f_82481_ * 1.2D);
            bottle.m_20256_(look.m_82490_(THROW_SPEED).m_82520_(0.0D, THROW_LIFT, 0.0D));
            level.m_7967_(bottle);
        }

        if (!player.m_7500_())
        {
            stack.m_41774_(1);
        }

        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }
}
