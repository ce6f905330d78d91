// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public ClientLevel(ResourceKey<Level> dimension) {
        super(dimension, true);
    }

    @Override
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double xd, double yd, double zd) {
        Minecraft.m_91087_().f_91061_.m_107370_(particle, x, y, z, xd, yd, zd);
    }

    /** The client tick of the level's entities. */
    public void tick() {
        this.tickEntities();
    }

    @Override
    protected void tickPassengers(Entity vehicle) {
        for (Entity passenger : new ArrayList<>(vehicle.m_20197_())) {
            if (!passenger.m_146910_() && passenger.m_20202_() == vehicle && this.entities.contains(passenger)) {
                passenger.m_6083_();
                this.tickPassengers(passenger);
            }
        }
    }
}
