/*
 * Per-tick flight controller for a pegasus. update plays the wing sound while m_142592_ is true,
 * plays the falling sound while that, m_20096_ and m_20069_ are all false, and turns flight off
 * whenever m_20069_ is true. When the owner's shouldFlyRandomly is set and shouldLand is false,
 * goFlyMyGryphon checks or replaces currentFlightTarget, a field on the owner that other code can
 * also set. flyToTarget then eases velocity and yaw toward that target and rotatePitch tilts the
 * body, with currentAngle carrying the pitch from one call to the next.
 */
package com.evravan.nmcmobs.entities.goals.pegasus;

import com.evravan.nmcmobs.entities.passive.PegasusEntity;
import com.evravan.nmcmobs.entities.sounds.AmbientSound;
import com.evravan.nmcmobs.setup.init.SoundInit;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

public class PegasusFlyingManager {

	// Handles all pegasus flying positioning
	private PegasusEntity owner;
	private Level world;
	private Random random;
	private int currentAngle = 0;
	private AmbientSound soundWing;
	private AmbientSound soundFall;

	public PegasusFlyingManager(PegasusEntity entity) {
		this.owner = entity;
		this.world = entity.f_19853_;
		this.random = world.f_46441_;
		this.soundWing = new AmbientSound(entity, 31, SoundInit.soundMap.get("pegasus_flying"), 1);
		this.soundFall = new AmbientSound(entity, 16, SoundInit.soundMap.get("pegasus_fall"), 1);
		this.soundWing.setVolume(this.owner.m_6121_());
		this.soundFall.setVolume(this.owner.m_6121_());
	}

	public void update() {
		if (this.owner.m_142592_()) {
			this.soundWing.update();
			if (this.owner.shouldFlyRandomly && !this.owner.shouldLand()) {
				this.goFlyMyGryphon();
			}
		} else if (!this.owner.m_20096_() && !this.owner.m_20069_()) {
			this.soundFall.update();
		}
		// This check sits after the branch, so a flying pegasus that has just entered water still
		// gets its wing sound updated this call before flying is switched off.
		if (this.owner.m_20069_())
			this.owner.setFlying(false);
	}

	private void flyToTarget() {
		if (this.owner.currentFlightTarget != null) {
			// Offsets aim at the centre of the target block in x and z and one block above it in
			// y.
			double targetX = this.owner.currentFlightTarget.m_123341_() + 0.5 - this.owner.m_20185_();
			double targetY = this.owner.currentFlightTarget.m_123342_() + 1 - this.owner.m_20186_();
			double targetZ = this.owner.currentFlightTarget.m_123343_() + 0.5 - this.owner.m_20189_();

			// Each axis moves 10% of the way from its current velocity toward a fixed value in the
			// target's direction: 0.5 horizontally and 0.7 vertically. For example, x velocity 0
			// with the target east gives 0 + (0.5 - 0) * 0.1 = 0.05, then 0.095 on the next call.
			// signum is 0 once an offset is exactly 0, so that axis eases toward zero.
			double motionX = this.owner.m_20184_().f_82479_
					+ (Math.signum(targetX) * 0.5D - this.owner.m_20184_().f_82479_) * 0.1D;
			double motionY = this.owner.m_20184_().f_82480_
					+ (Math.signum(targetY) * 0.7 - this.owner.m_20184_().f_82480_) * 0.1D;
			double motionZ = this.owner.m_20184_().f_82481_
					+ (Math.signum(targetZ) * 0.5D - this.owner.m_20184_().f_82481_) * 0.1D;
			this.owner.m_20334_(motionX, motionY, motionZ);
			// The heading comes from the new horizontal velocity minus 90 degrees. Only a tenth of
			// the difference from m_146908_, after Mth.m_14177_, is added per call, so the heading
			// turns gradually.
			float angle = (float) (Math.atan2(motionZ, motionX) * 180.0D / Math.PI) - 90.0F;
			float rotation = Mth.m_14177_(angle - this.owner.m_146908_());
			this.owner.f_20902_ = 0.5F;
			this.owner.m_146922_(this.owner.m_146908_() + rotation / 10.0F);

			this.rotatePitch(motionY);
		}
	}

	private void goFlyMyGryphon() {
		// The target is dropped when the cube reaching 6 blocks each way around it fails m_46832_,
		// when m_46859_ fails at it, when it is below y 1, or when the block above it is
		// Blocks.f_49990_.
		if (this.owner.currentFlightTarget != null
				&& (!this.world.m_46832_(this.owner.currentFlightTarget.m_142082_(-6, -6, -6),
						this.owner.currentFlightTarget.m_142082_(6, 6, 6))
						|| !this.world.m_46859_(this.owner.currentFlightTarget)
						|| this.owner.currentFlightTarget.m_123342_() < 1 || this.world
						.m_8055_(this.owner.currentFlightTarget.m_7494_())
						.m_60734_() == Blocks.f_49990_)) {
			this.owner.currentFlightTarget = null;
		}

		// A new target is chosen when there is none, on a 1 in 30 chance per call, or when
		// m_20275_ to the current target is below 64.
		if (this.owner.currentFlightTarget == null || this.random.nextInt(30) == 0
				|| this.owner.m_20275_(this.owner.currentFlightTarget.m_123341_(),
						this.owner.currentFlightTarget.m_123342_(),
						this.owner.currentFlightTarget.m_123343_()) < 64) {
			// The candidate lies within -6..6 blocks horizontally and -1..4 vertically of the
			// owner's truncated position. nextInt(7) - nextInt(7) gives a triangular spread
			// centred on 0.
			BlockPos newTarget = new BlockPos((int) this.owner.m_20185_() + this.random.nextInt(7)
					- this.random.nextInt(7), (int) this.owner.m_20186_() + this.random.nextInt(6) - 1,
					(int) this.owner.m_20189_() + this.random.nextInt(7) - this.random.nextInt(7));
			// If spawnPos is set and m_123331_ between it and the candidate exceeds 1024, the
			// candidate is replaced by one within -15..15 horizontally and -5..4 vertically of
			// spawnPos.
			if (this.owner.spawnPos != null && this.owner.spawnPos.m_123331_(newTarget) > 1024) {
				newTarget = this.owner.spawnPos.m_142082_(this.random.nextInt(16) - this.random.nextInt(16),
						this.random.nextInt(10) - 5, this.random.nextInt(16) - this.random.nextInt(16));
			}
			// The candidate is accepted only if its surrounding cube passes the same m_46832_
			// check as above. Otherwise the old target, possibly null, is kept, and flyToTarget
			// does nothing when it is null.
			if (this.world.m_46832_(newTarget.m_142082_(-6, -6, -6), newTarget.m_142082_(6, 6, 6)))
				this.owner.currentFlightTarget = newTarget;
		}

		this.flyToTarget();
	}

	/**
	 * currentAngle is held within -10..10 here. It moves 2 per call and stays put when vertical motion is
	 * exactly 0.
	 */
	private void rotatePitch(double motionY) {
		if (motionY > 0) {
			this.currentAngle += 2;
		} else if (motionY < 0) {
			this.currentAngle -= 2;
		}
		// Clamping comes after the step, so from 10 a further rise computes 12 and is cut back to
		// 10.
		this.currentAngle = Mth.m_14045_(this.currentAngle, -10, 10);
		this.owner.m_146926_(this.currentAngle);
	}
}
