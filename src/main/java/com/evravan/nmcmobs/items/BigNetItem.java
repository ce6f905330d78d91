package com.evravan.nmcmobs.items;

import com.evravan.nmcmobs.client.renderer.RendererSupplier;
import com.evravan.nmcmobs.entities.projectile.BigNetEntity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Throwable big net, drawn by BigNetItemRenderer. Using it throws a BigNetEntity carrying one item
 * of the stack: the net crates a phoenix it hits, and drops that item back when it lands on a
 * block. Outside creative mode the stack shrinks by one.
 */
public class BigNetItem extends GeoItem
{
    public static final float THROW_VELOCITY = 1.5F;
    public static final float THROW_INACCURACY = 1.0F;

    public BigNetItem(Properties properties)
    {
        super(properties, RendererSupplier.Items.BIG_NET);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand)
    {
        ItemStack stack = player.m_21120_(hand);

        if (!level.f_46443_)
        {
            BigNetEntity net = new BigNetEntity(player, level);
            net.setThrowItem(stack);
            Vec3 look = player.m_20154_();
            net.m_6686_(look.f_82479_, look.f_82480_, look.f_82481_, THROW_VELOCITY, THROW_INACCURACY);
            level.m_7967_(net);
        }

        if (!player.m_7500_())
        {
            stack.m_41774_(1);
        }

        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }
}
