// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;

public class Creeper extends Monster {
    public Creeper(EntityType<? extends Creeper> type, Level level) {
        super(type, level);
    }

    // Lighting the fuse: the host swells for 30 ticks first, the stand-in explodes at once.
    public void m_32312_() {
        this.f_19853_.m_46511_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), 3.0F, Explosion.BlockInteraction.DESTROY);
        this.m_146870_();
    }
}
