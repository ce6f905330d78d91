// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.item;

import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Item.Properties properties) {
        super(properties);
        this.block = block;
        Item.f_41373_.put(block, this);
        if (block.item == null) {
            block.item = this;
        }
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        return m_40576_(new BlockPlaceContext(context));
    }

    public InteractionResult m_40576_(BlockPlaceContext context) {
        if (!context.m_7059_()) {
            return InteractionResult.FAIL;
        }
        // Unlike Minecraft, the state is not checked against canSurvive or entity collisions
        // before placing, and no place sound plays afterwards.
        BlockState state = block.m_5573_(context);
        if (state == null) {
            return InteractionResult.FAIL;
        }
        Level level = context.m_43725_();
        if (!level.m_7731_(context.m_8083_(), state, 11)) {
            return InteractionResult.FAIL;
        }
        block.m_6402_(level, context.m_8083_(), state, context.m_43723_(), context.m_43722_());
        if (context.m_43723_() == null || !context.m_43723_().m_150110_().f_35937_) {
            context.m_43722_().m_41774_(1);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        block.m_5871_(stack, level, tooltip, flag);
    }

    @Override
    public String m_5524_() {
        net.minecraft.resources.ResourceLocation id = block.getRegistryName();
        return id == null ? super.m_5524_() : "block." + id.m_135827_() + "." + id.m_135815_().replace('/', '.');
    }
}
