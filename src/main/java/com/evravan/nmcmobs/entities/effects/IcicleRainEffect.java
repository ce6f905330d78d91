/*
 * Moves a point toward a target on each update and now and then drops an icicle from it. While
 * caster and target are both set, each call shifts center by the EntityHelper.normalizeDist vector
 * from center to the target's m_20182_ position. On calls that are multiples of delay, with a
 * one-in-three chance, it builds an IcicleEntity half a block off center, gives it downward
 * motion, marks it to hurt, passes caster to m_5602_ and adds it with m_7967_.
 */
package com.evravan.nmcmobs.entities.effects;

import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.projectile.IcicleEntity;
import com.evravan.nmcmobs.setup.init.ModEntityTypes;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class IcicleRainEffect {
    private Level world;
    private Vec3 center;
    private LivingEntity caster;
    private LivingEntity target;
    private int delay;

    private int timer = 0;

    public IcicleRainEffect(Level world, LivingEntity caster, LivingEntity target, Vec3 center, int delay) {
        this.center = center;
        this.caster = caster;
        this.target = target;
        this.delay = delay;
        this.world = world;
    }

    public void update() {
        if (target == null || caster == null)
            return;

        timer++;

        Vec3 motion = EntityHelper.normalizeDist(center, target.m_20182_()).m_82490_(1d);
        center = center.m_82549_(motion);

        // With delay 5 the roll happens on calls 5, 10, 15, and nextInt(3) == 0 passes about one
        // roll in three, so on average one icicle every 15 calls. A delay of zero makes the modulo
        // throw ArithmeticException.
        if (timer % delay == 0 && world.f_46441_.nextInt(3) == 0) {
            IcicleEntity icicle = new IcicleEntity(ModEntityTypes.ICICLE.get(), world);

            icicle.m_6034_(center.m_7096_() + 0.5, center.m_7098_() + 0.5, center.m_7094_() + 0.5);

            // Motion
            icicle.m_20334_(0, -0.50, 0);
            icicle.setDoesHurt(true);

            icicle.m_5602_(caster);

            world.m_7967_(icicle);
        }
    }
}
