/*
 * Starts a tiger leap toward its target. m_8036_ passes with a 1-in-10 chance, only while
 * m_20096_() is true and a target exists. m_8056_ sets motion through m_20334_, faces the target,
 * calls m_26573_ and raises the leap flag. m_8045_ always returns false, so all of the leap's
 * setup happens in m_8056_.
 */
package com.evravan.nmcmobs.entities.goals.sabertiger;

import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.SabertoothTigerEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class TigerLeapGoal extends Goal {

	private SabertoothTigerEntity tiger;
	private Level world;

	public TigerLeapGoal(SabertoothTigerEntity tiger) {
		this.tiger = tiger;
		this.world = tiger.f_19853_;
	}

	@Override
	public boolean m_8036_() {
		if (tiger.m_5448_() != null && !tiger.isAttacking() && tiger.m_20096_()
				&& world.f_46441_.nextInt(10) == 0) {

			if (tiger.f_19862_ || tiger.m_5830_()) {
				return false;
			}

			LivingEntity target = tiger.m_5448_();
			// Probes the block one scaled body width ahead, toward the target. Anything there
			// except Blocks.f_50016_'s default state cancels the leap.
			Vec3 vec = EntityHelper
					.normalizeDist(tiger.m_20182_(), target.m_20182_())
					.m_82490_(tiger.m_20205_() * tiger.getPercentSize());
			BlockState state = world
					.m_8055_(new BlockPos(vec.m_82549_(tiger.m_20182_())));
			if (state != Blocks.f_50016_.m_49966_())
				return false;

			// Both bounds are strict, so m_20280_ values of exactly 25 or 100 are rejected.
			return tiger.m_20280_(target) > 25D && tiger.m_20280_(target) < 100D;
		}

		return false;
	}

	@Override
	public void m_8056_() {
		LivingEntity target = tiger.m_5448_();
		Vec3 motion = EntityHelper.normalizeDist(tiger.m_20182_(),
				target.m_20182_());
		// The vertical 0.8 is fixed. The horizontal parts come straight from normalizeDist's x and
		// z.
		tiger.m_20334_(motion.f_82479_, 0.8D, motion.f_82481_);

		EntityHelper.faceEntity(tiger, target, 360, 360);

		tiger.m_21573_().m_26573_();
		tiger.setLeap(true);
		tiger.m_6853_(false);
	}

	@Override
	public boolean m_8045_() {
		return false;
	}
}
