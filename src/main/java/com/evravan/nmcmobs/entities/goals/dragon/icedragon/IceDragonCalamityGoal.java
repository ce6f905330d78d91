/*
 * Two-phase area attack for an airborne ice dragon. m_8056_ sets the flying and calamity flags,
 * zeroes both timers and returns to CHARGING. m_8037_ dispatches on phase. updateCharging counts
 * up, warning players nearby at the halfway tick, then flips to ATTACKING. updateAttacking drops
 * icicles and snowballs at random spots, drops more above frozen entities and stacks the f_19597_
 * effect on everything nearby, each on its own fixed period. m_8045_ holds until CALAMITY_TIMER
 * reaches CALAMITY_TIME; m_8041_ then clears the flag and calls resetCalamityTimer on the dragon.
 */
package com.evravan.nmcmobs.entities.goals.dragon.icedragon;

import com.evravan.nmcmobs.ducks.LivingEntityDuck;
import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.dragon.icedragon.IceDragonEntity;
import com.evravan.nmcmobs.entities.projectile.IcicleEntity;
import com.evravan.nmcmobs.entities.projectile.YetiSnowBallEntity;
import com.evravan.nmcmobs.setup.init.ModEntityTypes;

import java.util.EnumSet;
import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class IceDragonCalamityGoal extends Goal {

    private enum PHASE {
        CHARGING, ATTACKING
    }

    private IceDragonEntity dragonEntity;
    private Level world;
    private Random rand;
    private int CHARGING_TIMER = 0;
    private int CHARGING_TIME = 140;
    /**
     * CALAMITY_TIMER only advances while ATTACKING, so a full use is 140 charging calls plus 600
     * attacking calls, 740 in all.
     */
    private int CALAMITY_TIMER = 0;
    private int CALAMITY_TIME = 600;

    /**
     * It serves as the horizontal half-width of the entity box and of the random drop spots. The
     * start check accepts a target whose m_20270_ is below 28 + 14 = 42.
     */
    private final int ATTACK_RADIUS = 28;

    private PHASE phase = PHASE.CHARGING;

    public IceDragonCalamityGoal(IceDragonEntity dragon) {
        this.dragonEntity = dragon;
        this.world = dragon.f_19853_;
        this.rand = world.f_46441_;
        this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
    }

    @Override
    public boolean m_8036_() {
        if(dragonEntity.cake != null) {
            return false;
        }
        // The goal can start only when shouldLand is false, a target exists, nothing else is
        // running and canCalamity allows it.
        if(!dragonEntity.shouldLand()) {
            if(dragonEntity.m_5448_() != null && !dragonEntity.isDoingStuff() && dragonEntity.canCalamity()) {
                return dragonEntity.m_20270_(dragonEntity.m_5448_())  < (ATTACK_RADIUS + 14);
            }
        }
        return false;
    }

    @Override
    public void m_8056_() {
        this.dragonEntity.setFlying(true);
        this.dragonEntity.setCalamity(true);

        this.CHARGING_TIMER = 0;
        this.CALAMITY_TIMER = 0;

        this.phase = PHASE.CHARGING;
    }

    @Override
    public void m_8041_() {
        this.dragonEntity.setCalamity(false);
        this.dragonEntity.resetCalamityTimer();
    }

    @Override
    public boolean m_8045_() {
        return CALAMITY_TIMER < CALAMITY_TIME;
    }

    @Override
    public void m_8037_() {
        if(phase == PHASE.CHARGING) {
            this.updateCharging();
        }else{
            this.updateAttacking();
        }
    }

    private void updateAttacking() {
        List<LivingEntity> entities = this.getEntitiesAround();

        // Periods are tested before the increment, so tick 0 fires all four actions. After that,
        // icicles come every 15 ticks, frozen strikes every 20, snowballs every 30 and effects
        // every 60; tick 60, for example, fires all four again.
        if(CALAMITY_TIMER % 15 == 0) {
            this.summonRandomIcicle();
        }
        if(CALAMITY_TIMER % 20 == 0) {
            this.fuckTheFrozen(entities);
        }
        if(CALAMITY_TIMER % 30 == 0) {
            this.summonRandomSnowBall();
        }
        if(CALAMITY_TIMER % 60 == 0) {
            this.appliesEffects(entities);
        }
        CALAMITY_TIMER++;
    }

    private void fuckTheFrozen(List<LivingEntity> entities) {
        for(LivingEntity entity : entities) {
            // For each frozen entity other than the dragon, a coin flip picks a snowball or an
            // icicle, spawned at the entity's block position offset by m_6630_(15).
            if(!entity.equals(dragonEntity) && ((LivingEntityDuck) entity).isFrozen()) {
                if(rand.nextBoolean()) {
                    this.summonSnowBall(entity.m_142538_().m_6630_(15));
                }else{
                    this.summonIcicle(entity.m_142538_().m_6630_(15));
                }
            }
        }
    }

    private void appliesEffects(List<LivingEntity> entities) {
        for(LivingEntity entity : entities) {
            if(!entity.equals(dragonEntity)) {
                // With no effect, the entity gets level 0 for 200 ticks. At level 2 it gets
                // setFrozen(200) and the effect is left alone. Any other level is replaced by one
                // level higher for 100 ticks. Applied every 60 ticks, ticks 0, 60 and 120 give
                // levels 0, 1 and 2, and tick 180 freezes.
                MobEffectInstance effect = entity.m_21124_(MobEffects.f_19597_);
                if(effect != null) {
                    if(effect.m_19564_() == 2) {
                        ((LivingEntityDuck) entity).setFrozen(200);
                    }else{
                        entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, effect.m_19564_() + 1));
                    }
                }else{
                    entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 200, 0));
                }
            }
        }
    }

    private void summonRandomIcicle() {
        // Picks a spot within ATTACK_RADIUS of the dragon's block, passing the dragon's y
        // truncated to int; EntityHelper.getRandomPos makes the actual choice.
        BlockPos pos = EntityHelper.getRandomPos(world, rand, dragonEntity.m_142538_(), ATTACK_RADIUS, (int) dragonEntity.m_20186_());
        this.summonIcicle(pos);
    }

    private void summonRandomSnowBall() {
        BlockPos pos = EntityHelper.getRandomPos(world, rand, dragonEntity.m_142538_(), ATTACK_RADIUS, (int) dragonEntity.m_20186_());
        this.summonSnowBall(pos);
    }

    private void summonIcicle(BlockPos pos) {
        IcicleEntity entity = new IcicleEntity(ModEntityTypes.ICICLE.get(), world);
        // The projectile is centred in the block by adding 0.5 on each axis, owned by the dragon,
        // and given a y motion of -0.8.
        entity.m_6034_(pos.m_123341_() + 0.5F, pos.m_123342_() + 0.5F, pos.m_123343_() + 0.5F);
        entity.m_5602_(dragonEntity);
        entity.setDoesHurt(true);
        entity.setExplosionDamage(1F);
        entity.m_20334_(0.0D, -0.8F, 0.0D);
        world.m_7967_(entity);
    }

    private void summonSnowBall(BlockPos pos) {
        YetiSnowBallEntity entity = new YetiSnowBallEntity(ModEntityTypes.YETI_SNOWBALL.get(), world);
        entity.m_6034_(pos.m_123341_() + 0.5F, pos.m_123342_() + 0.5F, pos.m_123343_() + 0.5F);
        entity.setShooter(dragonEntity);
        entity.m_20334_(0.0D, -0.8F, 0.0D);
        world.m_7967_(entity);
    }

    private void updateCharging() {
        CHARGING_TIMER++;

        // Tick 70 (half of 140) sends the warning text to players in the box. At tick 140 the
        // phase switches, so the next m_8037_ call attacks.
        if(CHARGING_TIMER >= CHARGING_TIME) {
            this.phase = PHASE.ATTACKING;
        }
        if(CHARGING_TIMER == CHARGING_TIME / 2) {
            for(LivingEntity e : this.getEntitiesAround()) {
                if(e instanceof Player) {
                    ((Player) e).m_6352_(new TextComponent("The air temperature suddenly dropped..."), ((Player) e).m_142081_());
                }
            }
        }
    }

    private List<LivingEntity> getEntitiesAround() {
        Vec3 center = dragonEntity.m_20182_();
        // The box spans 28 each way horizontally and runs from 1000 below to 10 above the dragon,
        // so entities far beneath a high dragon are still included.
        AABB box = new AABB(center.m_82520_(-ATTACK_RADIUS, -1000, -ATTACK_RADIUS), center.m_82520_(ATTACK_RADIUS, 10, ATTACK_RADIUS));
        return world.m_45976_(LivingEntity.class, box);
    }

}
