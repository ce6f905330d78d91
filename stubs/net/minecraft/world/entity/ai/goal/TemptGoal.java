// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import javax.annotation.Nullable;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.Ingredient;

public class TemptGoal extends Goal {
    protected final PathfinderMob f_25924_;
    private final double speedModifier;
    @Nullable
    protected Player f_25925_;
    private int calmDown;
    private boolean isRunning;
    private final Ingredient items;
    private final boolean canScare;

    public TemptGoal(PathfinderMob mob, double speedModifier, Ingredient items, boolean canScare) {
        this.f_25924_ = mob;
        this.speedModifier = speedModifier;
        this.items = items;
        this.canScare = canScare;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        if (this.calmDown > 0) {
            --this.calmDown;
            return false;
        }
        this.f_25925_ = null;
        double best = 100.0D;
        for (Player player : this.f_25924_.f_19853_.m_6443_(Player.class, this.f_25924_.m_142469_().m_82377_(10.0D, 10.0D, 10.0D),
                p -> p.m_6084_() && !p.m_5833_())) {
            double d = player.m_20280_(this.f_25924_);
            if (d < best && (this.items.test(player.m_21205_()) || this.items.test(player.m_21206_()))) {
                best = d;
                this.f_25925_ = player;
            }
        }
        return this.f_25925_ != null;
    }

    @Override
    public boolean m_8045_() {
        // In Minecraft, when canScare is on, a player within 6 blocks who moves or turns ends the
        // tempting. This stub only repeats the start check.
        return this.m_8036_();
    }

    protected boolean m_7497_() {
        return this.canScare;
    }

    @Override
    public void m_8056_() {
        this.isRunning = true;
    }

    @Override
    public void m_8041_() {
        this.f_25925_ = null;
        this.f_25924_.m_21573_().m_26573_();
        this.calmDown = m_186073_(100);
        this.isRunning = false;
    }

    @Override
    public void m_8037_() {
        if (this.f_25925_ == null) {
            return;
        }
        this.f_25924_.m_21563_().m_24960_(this.f_25925_, (float) (this.f_25924_.m_8085_() + 20), (float) this.f_25924_.m_8132_());
        if (this.f_25924_.m_20280_(this.f_25925_) < 6.25D) {
            this.f_25924_.m_21573_().m_26573_();
        } else {
            this.f_25924_.m_21573_().m_5624_(this.f_25925_, this.speedModifier);
        }
    }

    public boolean m_25955_() {
        return this.isRunning;
    }
}
