// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class Explosion {
    private final Level level;
    private final Entity source;
    private final double x;
    private final double y;
    private final double z;
    private final float radius;
    private final boolean fire;
    private final Explosion.BlockInteraction blockInteraction;
    private final DamageSource damageSource;
    private final List<BlockPos> toBlow = new ArrayList<>();

    public Explosion(Level level, Entity source, double x, double y, double z, float radius, boolean fire, Explosion.BlockInteraction blockInteraction) {
        this.level = level;
        this.source = source;
        this.x = x;
        this.y = y;
        this.z = z;
        this.radius = radius;
        this.fire = fire;
        this.blockInteraction = blockInteraction;
        this.damageSource = DamageSource.m_19358_(this);
    }

    public void m_46061_() {
        Set<BlockPos> blown = new HashSet<>();
        for (int i = 0; i < 16; i++) {
            for (int j = 0; j < 16; j++) {
                for (int k = 0; k < 16; k++) {
                    if (i != 0 && i != 15 && j != 0 && j != 15 && k != 0 && k != 15) {
                        continue;
                    }
                    double dx = i / 15.0F * 2.0F - 1.0F;
                    double dy = j / 15.0F * 2.0F - 1.0F;
                    double dz = k / 15.0F * 2.0F - 1.0F;
                    double len = Math.sqrt(dx * dx + dy * dy + dz * dz);
                    dx /= len;
                    dy /= len;
                    dz /= len;
                    float power = this.radius * (0.7F + this.level.f_46441_.nextFloat() * 0.6F);
                    double px = this.x;
                    double py = this.y;
                    double pz = this.z;
                    for (; power > 0.0F; power -= 0.22500001F) {
                        BlockPos pos = new BlockPos(px, py, pz);
                        BlockState state = this.level.m_8055_(pos);
                        // Only the block's resistance slows the ray here; the game uses the larger
                        // of block and fluid resistance, so water also shields.
                        if (!state.m_60795_()) {
                            power -= (state.m_60734_().m_49958_() + 0.3F) * 0.3F;
                        }
                        if (power > 0.0F) {
                            blown.add(pos);
                        }
                        px += dx * 0.3D;
                        py += dy * 0.3D;
                        pz += dz * 0.3D;
                    }
                }
            }
        }
        this.toBlow.addAll(blown);
        float diameter = this.radius * 2.0F;
        AABB box = new AABB(this.x - diameter - 1.0D, this.y - diameter - 1.0D, this.z - diameter - 1.0D,
            this.x + diameter + 1.0D, this.y + diameter + 1.0D, this.z + diameter + 1.0D);
        for (Entity entity : this.level.m_6249_(this.source, box, e -> true)) {
            double dist = Math.sqrt(entity.m_20275_(this.x, this.y, this.z)) / diameter;
            if (dist > 1.0D) {
                continue;
            }
            double ex = entity.m_20185_() - this.x;
            double ey = entity.m_20188_() - this.y;
            double ez = entity.m_20189_() - this.z;
            double elen = Math.sqrt(ex * ex + ey * ey + ez * ez);
            if (elen == 0.0D) {
                continue;
            }
            // Unlike the game, impact is not scaled by how much of the entity the blast can see
            // past blocks.
            double impact = 1.0D - dist;
            entity.m_6469_(this.damageSource, (float) ((int) ((impact * impact + impact) / 2.0D * 7.0D * diameter + 1.0D)));
            entity.m_20256_(entity.m_20184_().m_82520_(ex / elen * impact, ey / elen * impact, ez / elen * impact));
        }
    }

    /**
     * The flag is ignored and nothing drops, while the game adds particles when asked and drops
     * the broken blocks' loot.
     */
    public void m_46075_(boolean spawnParticles) {
        if (this.blockInteraction != Explosion.BlockInteraction.NONE) {
            for (BlockPos pos : this.toBlow) {
                if (!this.level.m_8055_(pos).m_60795_()) {
                    this.level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
                }
            }
        }
        if (this.fire) {
            for (BlockPos pos : this.toBlow) {
                if (this.level.f_46441_.nextInt(3) == 0 && this.level.m_8055_(pos).m_60795_() && this.level.m_8055_(pos.m_7495_()).m_60815_()) {
                    this.level.m_7731_(pos, Blocks.f_50083_.m_49966_(), 3);
                }
            }
        }
    }

    /**
     * The game also returns a lit TNT's or projectile's living owner.
     */
    public LivingEntity m_46079_() {
        return this.source instanceof LivingEntity living ? living : null;
    }

    public enum BlockInteraction {
        NONE,
        BREAK,
        DESTROY
    }
}
