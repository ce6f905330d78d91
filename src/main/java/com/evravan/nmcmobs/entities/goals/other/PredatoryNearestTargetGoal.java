/*
 * Lets a mob pick, now and then, the nearest animal in a fixed set of types and make it its
 * target. Each check first rolls a chance to search for the closest such animal in an area around
 * the mob, and stores it in nearestTarget. It then rolls again to decide whether to engage. The
 * stored target lasts across calls until m_21224_ reports true, and the start step hands it to the
 * mob.
 */
package com.evravan.nmcmobs.entities.goals.other;

import com.evravan.nmcmobs.entities.passive.BearCubEntity;
import com.evravan.nmcmobs.entities.passive.BearEntity;
import com.evravan.nmcmobs.entities.passive.DoeEntity;
import com.evravan.nmcmobs.entities.passive.FawnEntity;
import com.evravan.nmcmobs.entities.passive.StagEntity;
import com.evravan.nmcmobs.entities.passive.mountables.GiraffeEntity;
import com.evravan.nmcmobs.entities.passive.mountables.HippoEntity;
import com.evravan.nmcmobs.entities.passive.mountables.MountainGoatEntity;
import com.evravan.nmcmobs.entities.passive.mountables.OstrichEntity;
import com.evravan.nmcmobs.entities.passive.mountables.RamEntity;
import com.evravan.nmcmobs.entities.passive.mountables.ZebraEntity;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.Util;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.Panda;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.animal.PolarBear;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.animal.horse.Donkey;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.animal.horse.Llama;
import net.minecraft.world.entity.animal.horse.Mule;
import net.minecraft.world.phys.AABB;

public class PredatoryNearestTargetGoal extends TargetGoal {
	/**
	 * Lookups use the exact runtime class, so a subclass of a listed type does not match.
	 */
	private static final Set<Class<? extends LivingEntity>> targetTypes = Util.m_137469_(new HashSet<>(), (set) -> {
		set.add(Chicken.class);
		set.add(Cow.class);
		set.add(Donkey.class);
		set.add(Horse.class);
		set.add(Mule.class);
		set.add(Pig.class);
		set.add(Sheep.class);
		set.add(Llama.class);
		set.add(Panda.class);
		set.add(PolarBear.class);
		set.add(StagEntity.class);
		set.add(DoeEntity.class);
		set.add(FawnEntity.class);
		set.add(BearEntity.class);
		set.add(BearCubEntity.class);
		set.add(MountainGoatEntity.class);
		set.add(RamEntity.class);
		set.add(ZebraEntity.class);
		set.add(GiraffeEntity.class);
		set.add(HippoEntity.class);
		set.add(OstrichEntity.class);
	});
	/**
	 * The same chance is rolled both for searching and for engaging. It is not reassigned in this
	 * class.
	 */
	private float chance = 0.1f;
	private LivingEntity nearestTarget;
	
	public PredatoryNearestTargetGoal(Mob mobIn, boolean checkSight) {
		super(mobIn, checkSight);
        // Only the TARGET flag is claimed, so movement and look goals can still run.
        this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
	}
	
    public AABB getTargetableArea(double targetDistance) {
        // The mob's bounding box grows by targetDistance horizontally and by a fixed 4 blocks
        // vertically.
        return this.f_26135_.m_142469_().m_82377_(targetDistance, 4.0D, targetDistance);
    }

	@Override
	public boolean m_8036_() {
		// The chance is rolled separately for searching and for engaging
		if (chance > 0 && f_26135_.m_21187_().nextFloat() < chance)
			findNearestTarget();

		// A target for which m_21224_ reports true is dropped before the engage roll.
		if (nearestTarget != null && nearestTarget.m_21224_())
			nearestTarget = null;

		// With the chance at 0.1, a mob with no stored target engages on the same call only when
		// both rolls pass, 0.1 × 0.1 = 1%. Once a target is stored, each call has a 10% chance.
		return nearestTarget != null && chance > 0 && f_26135_.m_21187_().nextFloat() < chance;
	}

	private void findNearestTarget() {
		// The search reaches 10 blocks horizontally around the mob.
		List<LivingEntity> nearbyTargets = f_26135_.f_19853_.m_6443_(LivingEntity.class, getTargetableArea(10),
				entity -> targetTypes.contains(entity.getClass()));

		// An empty search keeps any earlier target rather than clearing it.
		if (nearbyTargets.size() > 0) {
			LivingEntity nearestTarget = nearbyTargets.get(0);
			double nearestTargetDistance = f_26135_.m_20238_(nearestTarget.m_20182_());

			for (LivingEntity livingEntity : nearbyTargets) {
				double distance = f_26135_.m_20238_(livingEntity.m_20182_());

				// A strict less-than comparison of m_20238_ values means that on a tie the entity
				// listed first wins.
				if (distance < nearestTargetDistance) {
					nearestTarget = livingEntity;
					nearestTargetDistance = distance;
				}
			}

			this.nearestTarget = nearestTarget;
		}
	}

	@Override
	public void m_8056_() {
		// The mob's target is set before the base start logic runs.
		f_26135_.m_6710_(nearestTarget);
		super.m_8056_();
	}
}
