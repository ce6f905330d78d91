/*
 * Steers a flying gryphon toward random flight targets near itself and tilts its pitch to match
 * the climb or dive. update is the entry point: while m_142592_ holds, it ticks the wing sound
 * and, unless shouldLand or a cake stops it, calls goFlyMyGryphon. That method checks or picks
 * currentFlightTarget and then calls flyToTarget, which eases the motion toward the target and
 * passes the vertical part to rotatePitch. currentFlightTarget and spawnPos live on the entity,
 * while currentAngle carries over between ticks in this manager.
 */
package com.evravan.nmcmobs.entities.passive.gryphon;

import com.evravan.nmcmobs.entities.sounds.AmbientSound;
import com.evravan.nmcmobs.setup.init.SoundInit;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

public class GryphonFlyingManager {
	
	private GryphonEntity gryphonEntity;
	private Level world;
	private Random random;
	
	// Manage pitch while flying
	private int currentAngle = 0;

	// Wings sound
	private AmbientSound soundWing;


	
	public GryphonFlyingManager(GryphonEntity gryphonEntity) {
		this.gryphonEntity = gryphonEntity;
		this.world = gryphonEntity.f_19853_;
		this.random = world.f_46441_;
		
		this.soundWing = new AmbientSound(gryphonEntity, 20, SoundInit.soundMap.get("gryphon_fly"), 1);
		soundWing.setVolume(4F);
	}
	
	public void update() {
		if(gryphonEntity.m_142592_()) {
			
			// Flap wings
			soundWing.update();
			
			if(!gryphonEntity.shouldLand() && gryphonEntity.cake == null) {
				goFlyMyGryphon();
			}
		}
		
		// This runs every tick, flying or not, so m_20069_ turns flying off even after the flight
		// branch above ran.
		if(gryphonEntity.m_20069_())
			gryphonEntity.setFlying(false);
	}
	
	private void flyToTarget() {
		if(gryphonEntity.currentFlightTarget == null)
			return;
		
		// Each offset aims at the x/z centre of the target block and one block above its y; only
		// the sign of each offset is used below.
		double targetX = gryphonEntity.currentFlightTarget.m_123341_() + 0.5D - gryphonEntity.m_20185_();
		double targetY = gryphonEntity.currentFlightTarget.m_123342_() + 1D - gryphonEntity.m_20186_();
		double targetZ = gryphonEntity.currentFlightTarget.m_123343_() + 0.5D - gryphonEntity.m_20189_();
		
		// Each component moves a tenth of the way from its current value toward ±0.5 (±0.7
		// vertically), e.g. x motion 0 with the target ahead gives 0 + (0.5 - 0) * 0.1 = 0.05. A
		// zero offset gives signum 0, so that component decays toward zero.
		double motionX = gryphonEntity.m_20184_().f_82479_ + (Math.signum(targetX) * 0.5D - gryphonEntity.m_20184_().f_82479_) * 0.1D;
		double motionY = gryphonEntity.m_20184_().f_82480_ + (Math.signum(targetY) * 0.7D - gryphonEntity.m_20184_().f_82480_) * 0.1D;
		double motionZ = gryphonEntity.m_20184_().f_82481_ + (Math.signum(targetZ) * 0.5D - gryphonEntity.m_20184_().f_82481_) * 0.1D;
		gryphonEntity.m_20334_(motionX, motionY, motionZ);
		
		// The heading of the new motion in degrees, minus 90, is compared with m_146908_, and only
		// a tenth of the Mth.m_14177_ difference is added per call, so turns are spread over many
		// ticks.
		float angle = (float) (Math.atan2(motionZ, motionX) * 180.0D / Math.PI) - 90.0F;
		float rotation = Mth.m_14177_(angle - gryphonEntity.m_146908_());
		gryphonEntity.f_20902_ = 0.5F;
		gryphonEntity.m_146922_(gryphonEntity.m_146908_() + rotation / 10F);
		
		rotatePitch(motionY);
	}
	
	private void goFlyMyGryphon() {
		// Drop targets that are unloaded, blocked, too low or under water
		if(gryphonEntity.currentFlightTarget != null && (!world.m_46832_(gryphonEntity.currentFlightTarget.m_142082_(-6, -6, -6), gryphonEntity.currentFlightTarget.m_142082_(6, 6, 6)) || !world.m_46859_(gryphonEntity.currentFlightTarget) || gryphonEntity.currentFlightTarget.m_123342_() < 1 || world.m_8055_(gryphonEntity.currentFlightTarget.m_7494_()).m_60734_() == Blocks.f_49990_))
			gryphonEntity.currentFlightTarget = null;
		
		// A new target is rolled when there is none, on a 1 in 30 chance per call, or when
		// m_20275_ to it is below 64. The x and z offsets (nextInt(7) - nextInt(7)) fall in -6..6,
		// and y in -1..4.
		if(gryphonEntity.currentFlightTarget == null || random.nextInt(30) == 0 || gryphonEntity.m_20275_(gryphonEntity.currentFlightTarget.m_123341_(), gryphonEntity.currentFlightTarget.m_123342_(), gryphonEntity.currentFlightTarget.m_123343_()) < 64.0D) {
			BlockPos newTarget = new BlockPos((int) gryphonEntity.m_20185_() + random.nextInt(7) - random.nextInt(7), (int) gryphonEntity.m_20186_() + random.nextInt(6) - 1, (int) gryphonEntity.m_20189_() + random.nextInt(7) - random.nextInt(7));
			// When spawnPos is set and m_123331_ to the new target exceeds 1024, the target is
			// replaced by a point around spawnPos: x and z offsets -15..15, y offset -5..4.
			if(gryphonEntity.spawnPos != null && gryphonEntity.spawnPos.m_123331_(newTarget) > 1024) {
				newTarget = gryphonEntity.spawnPos.m_142082_(random.nextInt(8 * 2) - random.nextInt(8 * 2), random.nextInt(10) - 5, random.nextInt(8 * 2) - random.nextInt(8 * 2));
			}
			
			// A rolled target is kept only if the box 6 blocks around it passes m_46832_;
			// otherwise the old target stays, and flyToTarget returns early if it is null.
			if(world.m_46832_(newTarget.m_142082_(-6, -6, -6), newTarget.m_142082_(6, 6, 6))) {
				gryphonEntity.currentFlightTarget = newTarget;
			}
		}
		
		flyToTarget();
	}
	
	private void rotatePitch(double motionY) {
		// With motionY exactly 0 the angle holds. The counter itself is kept within the -10..10
		// limits.
		if(motionY > 0D)
			currentAngle += 2;
		else if(motionY < 0.0D)
			currentAngle -= 2;
		
		// Pitch moves 2 per call in the direction of motionY, so it takes 5 rising calls to get
		// from 0 to the limit of 10.
		currentAngle = Mth.m_14045_(currentAngle, -10, 10);
		gryphonEntity.m_146926_(currentAngle);
	}
}
