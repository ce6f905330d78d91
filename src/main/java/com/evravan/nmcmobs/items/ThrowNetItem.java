package com.evravan.nmcmobs.items;

import com.evravan.nmcmobs.client.renderer.RendererSupplier;
import com.evravan.nmcmobs.entities.projectile.ThrowNetEntity;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.Util;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Throwable net, drawn by ThrowNetItemRenderer. Using it throws a ThrowNetEntity carrying one item
 * of the stack: a leprechaun it hits is crated when the thrower holds an Empty Crate in the off
 * hand, and the item comes back when the net lands on a block. Outside creative mode the stack
 * shrinks by one.
 */
public class ThrowNetItem extends GeoItem
{
    public static final float THROW_VELOCITY = 1.5F;
    public static final float THROW_INACCURACY = 1.0F;

    public ThrowNetItem(Properties properties)
    {
        super(properties, RendererSupplier.Items.THROW_NET);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand)
    {
        ItemStack stack = player.m_21120_(hand);

        if (!level.f_46443_)
        {
            ThrowNetEntity net = new ThrowNetEntity(player, level);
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

    /**
     * Grey line with the description.nmcmobs.throw_net hint (hold an Empty Crate in the off hand).
     */
    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag)
    {
        tooltip.add(new TranslatableComponent(Util.m_137492_("description", getRegistryName())).m_130940_(ChatFormatting.GRAY));
        super.m_7373_(stack, level, tooltip, flag);
    }
}
