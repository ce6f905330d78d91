/*
 * A short burst of hopping dashes by the demon goat at its target. m_8036_ needs isDoingStuff()
 * false and a target, then passes on a 1-in-100 roll or whenever m_20270_ to the target is under
 * 15. m_8056_ sets dash, resets timer and picks maxTime. Each m_8037_ call stops pathing, ends the
 * run if the target is lost or farther than 10, launches the goat when m_20096_() is true, faces
 * the target and deals damage within 2.5. m_8045_ holds until shouldContinue clears or timer
 * reaches maxTime, and m_8041_ clears dash.
 */
package com.evravan.nmcmobs.entities.goals.demongoat;

import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.DemonGoatEntity;
import com.evravan.nmcmobs.setup.init.SoundInit;
import com.evravan.nmcmobs.util.NMCUtility;

import java.util.Random;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class QuickDashGoal extends Goal {

	DemonGoatEntity goat;
	Level world;
	Random rand;
	
	float speed;
	int timer = 0;
	int maxTime = 0;
	
	boolean shouldContinue;
	
	public QuickDashGoal(DemonGoatEntity goat, float speed) {
		this.goat = goat;
		this.world = goat.f_19853_;
		this.rand = this.world.f_46441_;
		
		this.speed = speed;
	}
	
	@Override
	public boolean m_8036_() {
		if (goat.isDoingStuff()) {
			return false;
		}
		
		LivingEntity attackTarget = goat.m_5448_();
		if (attackTarget == null) {
			return false;
		}
		
		return (rand.nextInt(100) == 0) || (goat.m_20270_(attackTarget) < 15.0F);
	}
	
	@Override
	public void m_8056_() {
		goat.setDash(true);
		timer = 0;
		// nextInt(5) yields 0 to 4, so maxTime is 40, 60, 80, 100 or 120 calls.
		maxTime = (rand.nextInt(5) + 2) * 20; // Lasts 2 to 6 seconds
		shouldContinue = true;
	}
	
	@Override
	public void m_8037_() {
		timer++;
		
		goat.m_21573_().m_26573_();
		LivingEntity target = goat.m_5448_();
		if (target == null) {
			shouldContinue = false;
			return;
		}
		
		float dist = goat.m_20270_(target);
		
		// A target beyond 10, which m_8036_ can admit through the roll or the under-15 test, ends
		// the dash on the first call.
		if (dist > 10.0F) {
			shouldContinue = false;
			return;
		}
		
		if (goat.m_20096_()) {
			// A push of 1.25 toward the target plus 0.251 upward, applied only from the ground, so
			// each landing starts a new hop and replays the sound.
			Vec3 motion = EntityHelper.normalizeDist(goat.m_20182_(), target.m_20182_()).m_82490_(1.25D);
			goat.m_20256_(motion.m_82520_(0, 0.251D, 0));
			
			goat.m_5496_(SoundInit.soundMap.get("skeleton_minion_1"), goat.m_6121_(), NMCUtility.getRandomPitch());
		}
		
		EntityHelper.faceEntity(goat, target, 360 * 1000, 360 * 1000);
		if (dist < 2.5F) {
			// Damage of 2.5 applies on every call in range, not once per dash.
			target.m_6469_(DamageSource.m_19370_(goat), 2.5F);
		}
	}
	
	@Override
	public void m_8041_() {
		goat.setDash(false);
	}
	
	@Override
	public boolean m_8045_() {
		return shouldContinue && timer < maxTime;
	}
}
