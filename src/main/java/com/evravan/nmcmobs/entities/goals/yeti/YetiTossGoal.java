/*
 * Throws nearby entities and loose blocks upward around the spot the target stood on when the goal
 * began. It starts under the same conditions as the punch and smash goals and keeps the yeti's
 * smashing flag on for its 11 counts. On count 9 it gives each living entity in the box except the
 * yeti a vertical motion and 44 damage. It then turns some of the nine columns around toHit into
 * FallingBlockEntity objects through spawnBlock.
 */
package com.evravan.nmcmobs.entities.goals.yeti;

import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.yeti.YetiEntity;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class YetiTossGoal extends Goal {
    private YetiEntity yeti;
    private Level world;
    private Random random;
    private int attackTimer = 0;
    private int attackDuration = 11;
    private static final int HIT_KEY = 9;
    private BlockPos toHit;
    private float percent;

    public YetiTossGoal(YetiEntity yeti, int percent) {
        this.yeti = yeti;
        this.world = yeti.f_19853_;
        this.random = world.f_46441_;
        this.percent = percent / 100.0f;
    }

    public boolean m_8036_() {
        if (yeti.m_5448_() == null || yeti.isDoingStuff() || random.nextFloat() > this.percent)
            return false;

        LivingEntity target = yeti.m_5448_();
        if (yeti.m_20270_(target) < 3) {
            return true;
        }
        return false;
    }

    @Override
    public void m_8056_() {
        this.yeti.setSmashing(true);

        this.attackTimer = 0;
        this.toHit = yeti.m_5448_().m_142538_();
    }

    @Override
    public void m_8041_() {
        this.yeti.setSmashing(false);
    }

    @Override
    public void m_8037_() {
        attackTimer++;

        EntityHelper.faceBlock(yeti, toHit, 80, 80);

        if (attackTimer == HIT_KEY) {
            AABB hitBox = new AABB(toHit).m_82400_(2);
            // One vy in the range [0, 2) is drawn per hit, so every entity struck in that call
            // gets the same vertical value.
            double vy = random.nextDouble() * 2;

            for (LivingEntity entity : world.m_45976_(LivingEntity.class, hitBox)) {
                if (!entity.equals(yeti)) {
                    if (entity instanceof Player) {
                        // Only Player instances also have their m_20186_ raised by 10 through
                        // m_6021_.
                        entity.m_6021_(entity.m_20185_(), entity.m_20186_() + 10, entity.m_20189_());
                    }
                    EntityHelper.setEntityMotion(entity, 0, vy, 0);
                    entity.m_6853_(false);
                    entity.f_19864_ = true;
                    entity.f_19789_ = 0;
                    entity.m_6469_(DamageSource.m_19370_(yeti), 44);
                }
            }

            // i and j each run over -1, 0 and 1, giving a 3 by 3 grid. nextBoolean picks each cell
            // about half the time, so about 4.5 blocks are launched per toss, and each surface
            // search starts 5 above toHit.
            for (int i = -1; i < 2; i++) {
                for (int j = -1; j < 2; j++) {
                    if (random.nextBoolean()) {
                        BlockPos p = EntityHelper.getSurfaceLevel(world, toHit.m_6630_(5).m_142082_(i, 0, j));
                        spawnBlock(p, random.nextFloat() / 10, random.nextFloat() * 2.5F, random.nextFloat() / 10);
                    }
                }
            }
        }
    }

    /**
     * Reads the state at pos, passes pos to m_7471_, and spawns a FallingBlockEntity of that state
     * with motion (x, y, z), where x and z are below 0.1 and y is below 2.5. It returns true in
     * every case.
     */
    private boolean spawnBlock(BlockPos pos, float x, float y, float z) {
        BlockState block = world.m_8055_(pos);
        world.m_7471_(pos, false);
        FallingBlockEntity e = FallingBlockEntity.m_201971_(world, new BlockPos(pos.m_123341_() + 0.5f, pos.m_123342_() + 0.1f, pos.m_123343_() + 0.5f), block);
        e.f_31942_ = -100;
        e.m_31959_(e.m_142538_());
        e.m_6001_(x, y, z);

        return true;
    }

    @Override
    public boolean m_8045_() {
        return attackTimer != attackDuration;
    }

}
