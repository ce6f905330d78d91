/*
 * Runs the dire werewolf's stomp. When a target without IMMOBILITY is within 4.5 and no other
 * action runs, a random roll starts the action, and setFlag(true) records the target's position in
 * stompPos. performAction then spawns an ImpactBlockWave offset from the wolf by a Vec3 built from
 * m_146909_ and m_146908_, scaled by 1.5, and one block down. Each m_8037_ call faces stompPos and
 * advances the wave, pinning every living entity it returns except the wolf with IMMOBILITY;
 * m_8036_ also advances an unfinished wave.
 */
package com.evravan.nmcmobs.entities.goals.direwerewolf;

import com.evravan.nmcmobs.entities.effects.ImpactBlockWave;
import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.DireWereWolfEntity;
import com.evravan.nmcmobs.setup.init.ModEffects;
import com.evravan.nmcmobs.setup.init.SoundInit;
import com.evravan.nmcmobs.util.NMCUtility;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

public class DireWerewolfStompGoal extends DireWerewolfAction {

	/**
	 * Fixed when the action starts; m_8037_ faces this same block on every call.
	 */
	private BlockPos stompPos = null;
	/**
	 * Null from each start until performAction runs, so update() does nothing before the wave
	 * exists.
	 */
	private ImpactBlockWave impact;
	
	public DireWerewolfStompGoal(DireWereWolfEntity entity, int animationKey, int animationLength) {
		super(entity, animationKey, animationLength);
	}
	
	@Override
	public boolean m_8036_() {		
		// Advancing an unfinished wave here keeps it moving on every m_8036_ call and blocks a
		// second stomp until the first wave is done.
		if (this.impact != null && !this.impact.isDone()) {
			this.impact.update();
			return false;
		}
		
		LivingEntity target = this.wolf.m_5448_();
		if (target == null) return false;
		
		// A target already under IMMOBILITY is not stomped again.
		if (target.m_21023_(ModEffects.IMMOBILITY.get())) return false;
		if (!this.isWithinRange(target.m_20182_(), 4.5D)) return false;
		
		// No stomp starts while another action is in progress; otherwise a new stomp starts with a
		// 1 in ATTACK_CHANCE * 10 chance.
		return !this.wolf.isPerformingAction() && this.rand.nextInt(DireWereWolfEntity.ATTACK_CHANCE * 10) == 0;
	}
	
	@Override
	protected boolean shouldFaceTarget(LivingEntity target) {
		return false;
	}
	
	@Override
	protected void setFlag(boolean flag) {
		this.wolf.setStomp(flag);
		if (flag) {
			// Taken once at start, so later target movement does not change where the wolf faces.
			this.stompPos = this.wolf.m_5448_().m_142538_();
			this.impact = null;
		}
	}
	
	private void update() {
		if (this.impact != null) {
			List<Entity> entities = this.impact.update();
			
			for(Entity e : entities) {
				if (e instanceof LivingEntity && !e.equals(this.wolf)) {
					LivingEntity entity = (LivingEntity)e;
					// Duration grows with m_19028_(): a value of 2 gives 40 + 20 * 2 = 80.
					entity.m_7292_(new MobEffectInstance(ModEffects.IMMOBILITY.get(), 40 + 20 * this.world.m_46791_().m_19028_(), 0));
					// Zeroing motion and moving the entity to the wave center's Y, keeping its X
					// and Z, holds it at the wave's height.
					entity.m_20334_(0D, 0D, 0D);
					entity.m_6021_(entity.m_20185_(), this.impact.getCenter().m_123342_(), entity.m_20189_());
				}
			}		
		}
	}
	
	@Override
	public void m_8037_() {
		super.m_8037_();
		EntityHelper.faceBlock(this.wolf, this.stompPos, 360F, 360F);
		this.update();
	}
	
	@Override
	protected void performAction() {
		Vec3 dir = Vec3.m_82498_(this.wolf.m_146909_(), this.wolf.m_146908_()).m_82490_(1.5D);
		this.impact = new ImpactBlockWave(this.world, this.wolf.m_142538_().m_142022_(dir.f_82479_, -1, dir.f_82481_), 5, 1, 0.30000001192092896D, this.wolf);
	}
	
	@Override
	protected void playSoundOnStart() {
		this.wolf.m_5496_(SoundInit.soundMap.get("direwerwolf_stomp"), this.wolf.soundVolume, NMCUtility.getRandomPitch());
	}
}
