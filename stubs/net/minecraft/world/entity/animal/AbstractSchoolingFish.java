// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.entity.animal;

import javax.annotation.Nullable;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class AbstractSchoolingFish extends AbstractFish {
    @Nullable
    private AbstractSchoolingFish leader;

    protected AbstractSchoolingFish(EntityType<? extends AbstractSchoolingFish> type, Level level) {
        super(type, level);
    }

    public int m_6031_() {
        return 4;
    }

    public boolean m_27540_() {
        return this.leader != null && this.leader.m_6084_();
    }

    public void m_27541_() {
        // Minecraft also lowers the leader's school count here; this stub keeps no count.
        this.leader = null;
    }

    public boolean m_27544_() {
        return this.leader != null && this.m_20280_(this.leader) <= 121.0D;
    }

    public void m_27545_() {
        if (this.m_27540_()) {
            this.m_21573_().m_5624_(this.leader, 1.0D);
        }
    }
}
