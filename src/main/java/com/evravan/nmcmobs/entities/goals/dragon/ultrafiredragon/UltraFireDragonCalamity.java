/*
 * Runs the ultra fire dragon's area attack in two phases driven by m_8037_. First come 200
 * charging ticks that start block effects, then 400 attack ticks of meteors, fireball rings,
 * placed blocks and m_20254_(2) on players. m_8056_ must run before m_8037_, because it loads both
 * timers, clears the effect list and fixes the player box at the dragon's position at that moment;
 * spawn positions instead follow the dragon each tick. m_8045_ ends the goal when attackTimer
 * reaches zero, and m_8041_ clears the calamity flag and discards nearby LargeFireball entities.
 */
package com.evravan.nmcmobs.entities.goals.dragon.ultrafiredragon;

import com.evravan.nmcmobs.entities.effects.BlockPickEffect;
import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.dragon.ultrafiredragon.UltraFireDragonEntity;
import com.evravan.nmcmobs.entities.projectile.MeteorEntity;
import com.evravan.nmcmobs.entities.projectile.UltraFireballEntity;
import com.evravan.nmcmobs.setup.init.ModEntityTypes;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.LargeFireball;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class UltraFireDragonCalamity extends Goal {
    private UltraFireDragonEntity dragonEntity;
    private Level world;
    private Random rand;

    private int chargingTimer = 0;
    private int attackTimer = 0;

    /**
     * Half-width of the player box and the spread passed to each EntityHelper position helper.
     */
    private final int ATTACK_RADIUS = 32;
    private AABB box;

    /**
     * Effects started by lavaFlow stay here and are updated every tick until the next m_8056_
     * clears the list.
     */
    private List<BlockPickEffect> lavaFlowEffects = new ArrayList<>();

    public UltraFireDragonCalamity(UltraFireDragonEntity dragon) {
        dragonEntity = dragon;
        world = dragon.f_19853_;
        rand = world.f_46441_;
    }

    @Override
    public boolean m_8036_() {
        if (dragonEntity.cake != null) {
            return false;
        }

        if (dragonEntity.shouldLand()) {
            return false;
        }

        // Besides a non-null m_5448_() and not being busy, canCalamity must agree; a cake or
        // shouldLand vetoes the goal before these checks.
        if (dragonEntity.m_5448_() != null && !dragonEntity.isDoingStuff() && dragonEntity.canCalamity()) {
            return true;
        }

        return false;
    }

    @Override
    public void m_8056_() {
        dragonEntity.setCalamity(true);
        lavaFlowEffects.clear();
        chargingTimer = 200;
        attackTimer = 400;

        // The box is fixed for the whole run, so later m_20254_ calls hit players in the 64-wide
        // cube around where the dragon stood when the goal began, even if it moves.
        box = new AABB(
                dragonEntity.m_20185_() - ATTACK_RADIUS, dragonEntity.m_20186_() - ATTACK_RADIUS, dragonEntity.m_20189_() - ATTACK_RADIUS,
                dragonEntity.m_20185_() + ATTACK_RADIUS, dragonEntity.m_20186_() + ATTACK_RADIUS, dragonEntity.m_20189_() + ATTACK_RADIUS);
    }

    @Override
    public void m_8041_() {
        dragonEntity.setCalamity(false);

        // Clean-up uses a much larger cube, 320 in each direction, so fireballs well beyond the
        // 32-block attack area are discarded too.
        AABB b = new AABB(dragonEntity.m_20185_() - 320, dragonEntity.m_20186_() - 320, dragonEntity.m_20189_() - 320,
                dragonEntity.m_20185_() + 320, dragonEntity.m_20186_() + 320, dragonEntity.m_20189_() + 320);

        for (LargeFireball ball : world.m_45976_(LargeFireball.class, b)) {
            ball.m_142687_(Entity.RemovalReason.DISCARDED);
        }
    }

    @Override
    public void m_8037_() {
        if (this.chargingTimer > 0) {
            this.chargingTimer--;

            // The check follows the decrement, so effects start at 195, 190, ... down to 0, giving
            // 40 lavaFlow calls over the 200 charging ticks.
            if (this.chargingTimer % 5 == 0) {
                this.lavaFlow();
            }
        } else {
            // attackTimer only falls once charging is over, which keeps m_8045_ true for the whole
            // charge.
            this.attackTimer--;
            // Even values after the decrement (398 down to 0) give 200 meteors; every tenth value
            // also has a one-in-two chance of a fireball ring.
            if (this.attackTimer % 2 == 0) {
                this.summonMeteor();
            }
            if (this.attackTimer % 10 == 0) {
                if (this.rand.nextBoolean()) {
                    this.fireCircle();
                }
            }
            this.fireCalamity();

            for (Player player : world.m_45976_(Player.class, box)) {
                player.m_20254_(2);
            }
        }

        // This runs in both phases, so effects started while charging keep updating through the
        // attack phase.
        for (BlockPickEffect lavas : lavaFlowEffects) {
            lavas.update();
        }
    }

    @Override
    public boolean m_8045_() {
        return this.attackTimer > 0;
    }

    private void summonMeteor() {
        var pos = EntityHelper.getRandomPos(world, rand, dragonEntity.m_142538_(), ATTACK_RADIUS, 255);
        MeteorEntity meteor = new MeteorEntity(ModEntityTypes.METEOR.get(), world);
        // Each meteor starts with no X or Z motion and a Y motion between -2 and 0.
        meteor.m_20334_(0, -2 * rand.nextFloat(), 0);

        meteor.m_6021_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());

        world.m_7967_(meteor);
    }

    private void lavaFlow() {
        // Unless the GameRules.f_46132_ rule is true, lavaFlow does nothing and the charging phase
        // passes without effects.
        if (!world.m_46469_().m_46207_(GameRules.f_46132_)) {
            return;
        }

        BlockPos start = EntityHelper.getRandomPosSurface(world, rand, dragonEntity.m_142538_(), ATTACK_RADIUS).m_7495_();
        // Each effect gets a random count from 10 to 24 (nextInt(15) + 10) and a fixed 4.
        BlockPickEffect lava = new BlockPickEffect(world, start, rand.nextInt(15) + 10, 4, Blocks.f_49991_.m_49966_());
        lavaFlowEffects.add(lava);
    }

    private void fireCalamity() {
        // Unlike summonMeteor, which passes 255, this call passes the dragon's Y truncated to int
        // as the height argument.
        BlockPos pos = EntityHelper.getRandomPos(world, rand, dragonEntity.m_142538_(), ATTACK_RADIUS, (int) dragonEntity.m_20186_());

        world.m_46597_(pos, Blocks.f_50083_.m_49966_());
    }

    private void fireCircle() {
        for (int i = -10; i <= 10; i += 2) {
            for (int j = -10; j <= 10; j += 2) {
                // With even offsets from -10 to 10, this keeps 12 points: (±10,0), (0,±10), (±8,±6)
                // and (±6,±8).
                if ((i * i + j * j <= 100) && ((i * i + j * j) > 81)) {
                    UltraFireballEntity fireballEntity = new UltraFireballEntity(ModEntityTypes.ULTRAFIRE_BALL.get(), world);

                    // Place the projectile on a ring around the dragon
                    double x = dragonEntity.m_20185_();
                    double y = dragonEntity.m_20186_();
                    double z = dragonEntity.m_20189_();

                    fireballEntity.m_6021_(x + i, y, z + j);

                    // X and Z are the ring offset and Y lies between -40 and 0, so the random term
                    // sets how steeply each fireball points downward before m_82541_ and
                    // m_82490_(4.0) are applied.
                    Vec3 vec = new Vec3(i, -40 * rand.nextDouble(), j).m_82541_().m_82490_(4.0d);
                    fireballEntity.m_20256_(vec);
                    fireballEntity.setShooter(dragonEntity);

                    world.m_7967_(fireballEntity);
                }
            }
        }
    }
}
