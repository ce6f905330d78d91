/*
 * Sends a cat toward a nearby living entity that carries the CAT_LOVER effect. The check scans a
 * box around the cat on the server and keeps the first match in the target field. The start step
 * then reads that field to move the cat to a spot near the target and play a sound. The continue
 * check always returns false, so the goal ends after its start step and must pass the check again
 * to run anew.
 */
package com.evravan.nmcmobs.entities.goals.other;

import com.evravan.nmcmobs.setup.init.ModEffects;
import com.evravan.nmcmobs.util.NMCUtility;

import java.util.Iterator;
import java.util.Random;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.entity.EntityTypeTest;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class CatLoverGoal extends Goal {
	private final Cat cat;
	private final Level level;
	private final Random rand;
	private LivingEntity target;

	public CatLoverGoal(Cat cat) {
		this.cat = cat;
		this.level = cat.f_19853_;
		this.rand = level.f_46441_;
	}

	@Override
	public boolean m_8036_() {
		// Nothing is searched while the cat's navigation reports this state.
		if (cat.m_21573_().m_26572_())
			return false;

		// The box reaches 20 blocks from the cat's block position on every axis, 41 blocks per
		// side.
		AABB box = new AABB(cat.m_142538_().m_142082_(-20, -20, -20),
				cat.m_142538_().m_142082_(20, 20, 20));

		// Entity queries run only on a ServerLevel, so any other level always yields false.
		if (level instanceof ServerLevel serverLevel) {
			Iterator<LivingEntity> it = serverLevel.m_142425_(
					EntityTypeTest.m_156916_(LivingEntity.class),
					box,
					entity -> entity.m_21023_(ModEffects.CAT_LOVER.get()) && entity.m_6084_()).iterator();

			// The iterator's first match is taken, which need not be the closest one.
			if (it.hasNext()) {
				target = it.next();
				return true;
			}
		}

		return false;
	}

	@Override
	public boolean m_8045_() {
		return false;
	}

	@Override
	public void m_8056_() {
		// Navigation is stopped before the new move is ordered.
		cat.m_21573_().m_26573_();

		// Random offset so the cat ends up near the target rather than on it
		Vec3 vec = new Vec3(rand.nextInt(5) - 2, 0, rand.nextInt(5) - 2);

		// The target field is null only if no search has succeeded yet.
		if (target != null) {
			cat.m_7105_(true);
			cat.m_21839_(false);
			cat.m_21837_(false);
			// Each of nextInt(5) - 2 spans -2 to 2, so a roll of 0 gives -2 and a roll of 4 gives
			// +2 on x or z, while y stays at the target's height.
			cat.m_21573_().m_26519_(target.m_20185_() + vec.f_82479_, target.m_20186_(), target.m_20189_() + vec.f_82481_, 1.05f);
			level.m_5594_(null, cat.m_142538_(), SoundEvents.f_11792_, cat.m_5720_(), 0.25F, NMCUtility.getRandomPitch());
		}
	}
}
