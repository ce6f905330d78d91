// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.item.context;

import java.util.Arrays;
import java.util.Comparator;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class BlockPlaceContext extends UseOnContext {
    private final BlockPos relativePos;
    protected boolean f_43628_ = true;

    public BlockPlaceContext(Player player, InteractionHand hand, ItemStack stack, BlockHitResult hitResult) {
        this(player.f_19853_, player, hand, stack, hitResult);
    }

    public BlockPlaceContext(UseOnContext context) {
        this(context.m_43725_(), context.m_43723_(), context.m_43724_(), context.m_43722_(), context.m_43718_());
    }

    protected BlockPlaceContext(Level level, Player player, InteractionHand hand, ItemStack stack, BlockHitResult hitResult) {
        super(level, player, hand, stack, hitResult);
        this.relativePos = hitResult.m_82425_().m_142300_(hitResult.m_82434_());
        // The game decides this with the clicked block's own replaceability check for this
        // placement, so grass or snow layers count; this stub only uses m_60795_.
        this.f_43628_ = level.m_8055_(hitResult.m_82425_()).m_60795_();
    }

    @Override
    public BlockPos m_8083_() {
        return f_43628_ ? super.m_8083_() : relativePos;
    }

    public boolean m_7059_() {
        return f_43628_ || m_43725_().m_8055_(m_8083_()).m_60795_();
    }

    public Direction[] m_6232_() {
        Player player = m_43723_();
        Direction[] all = Direction.values().clone();
        if (player == null) {
            return all;
        }
        float yaw = player.m_146908_() * ((float) Math.PI / 180F);
        float pitch = player.m_146909_() * ((float) Math.PI / 180F);
        double lx = -Math.sin(yaw) * Math.cos(pitch);
        double ly = -Math.sin(pitch);
        double lz = Math.cos(yaw) * Math.cos(pitch);
        Arrays.sort(all, Comparator.comparingDouble((Direction d) -> -(d.m_122429_() * lx + d.m_122430_() * ly + d.m_122431_() * lz)));
        if (!f_43628_) {
            Direction clicked = m_43719_();
            int i = 0;
            while (i < all.length && all[i] != clicked.m_122424_()) i++;
            if (i > 0 && i < all.length) {
                System.arraycopy(all, 0, all, 1, i);
                all[0] = clicked.m_122424_();
            }
        }
        return all;
    }
}
