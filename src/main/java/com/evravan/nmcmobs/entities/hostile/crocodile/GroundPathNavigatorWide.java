/*
 * Ground navigation for wide mobs. It counts a path node as reached within a radius set by the
 * mob's width, and it can also skip ahead once the mob has passed the current node toward the
 * next. Stuck detection runs after every check.
 */
package com.evravan.nmcmobs.entities.hostile.crocodile;

import net.minecraft.core.Vec3i;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class GroundPathNavigatorWide extends GroundPathNavigation {
	public GroundPathNavigatorWide(Mob entitylivingIn, Level worldIn) {
		super(entitylivingIn, worldIn);
	}

	@Override
	protected void m_7636_() {
		final Vec3 currentPosition = this.m_7475_();
		// A mob 2 wide counts a node as reached within 1.5 blocks on x and on z.
		this.f_26505_ = this.f_26494_.m_20205_() * 0.75F;

		final Vec3i targetPos = this.f_26496_.m_77400_();
		final double distX = Math.abs(this.f_26494_.m_20185_() - (targetPos.m_123341_() + 0.5D));
		final double distY = Math.abs(this.f_26494_.m_20186_() - targetPos.m_123342_());
		final double distZ = Math.abs(this.f_26494_.m_20189_() - (targetPos.m_123343_() + 0.5D));

		final boolean inRange = distX < this.f_26505_ && distZ < this.f_26505_ && distY < 1.0D;

		// && binds tighter than ||, so the node advances when the mob is in range, or when both
		// the node-type check and the direction check pass.
		if (inRange || this.f_26494_.m_21481_(this.f_26496_.m_77401_().f_77282_) && this.shouldTargetNextNodeInDirection(currentPosition))
			this.f_26496_.m_77374_();
		this.m_6481_(currentPosition);
	}

	private boolean shouldTargetNextNodeInDirection(Vec3 currentPosition) {
		// At the last node there is nothing to skip to.
		if (this.f_26496_.m_77399_() + 1 >= this.f_26496_.m_77398_())
			return false;
		final Vec3 targetCenter = Vec3.m_82539_(this.f_26496_.m_77400_());

		if (!currentPosition.m_82509_(targetCenter, 2.0D))
			return false;
		else {
			final Vec3 nextCenter = Vec3.m_82539_(this.f_26496_.m_77396_(this.f_26496_.m_77399_() + 1));

			final Vec3 nextDirection = nextCenter.m_82546_(targetCenter);
			final Vec3 currentDirection = currentPosition.m_82546_(targetCenter);

			// A positive dot product means the mob already lies past the node, on the side of the
			// next one. Example: node (0,0,0), next (1,0,0), mob at (0.5,0,0.3) gives 0.5.
			return nextDirection.m_82526_(currentDirection) > 0.0D;
		}
	}

}
