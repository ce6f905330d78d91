/*
 * Lets the captain toss a bottle. m_8036_ needs a target, a captain that is not attacking, canToss
 * and a coin flip, with the target strictly between 6 and 15 units away. m_8056_ stores the
 * target's position in pos once, so the throw aims where the target stood at the start. m_8037_
 * faces pos on every call. On the call where timer reaches keyShoot, it empties the main hand,
 * calls resetToss and spawns a YohohohoBottleEntity. The goal lasts maxTimer calls.
 */
package com.evravan.nmcmobs.entities.goals.skeletons.pirates.captain;

import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.pirateskeletons.CaptainPirateSkeletonEntity;
import com.evravan.nmcmobs.entities.projectile.YohohohoBottleEntity;
import com.evravan.nmcmobs.setup.init.ModEntityTypes;
import com.evravan.nmcmobs.setup.init.SoundInit;
import com.evravan.nmcmobs.util.NMCUtility;

import java.util.EnumSet;
import java.util.Random;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class CaptainPirateSkeletonYohohoGoal extends Goal {
	private CaptainPirateSkeletonEntity skeleton;
	private Level world;
	private Random rand;
	private int timer = 0, maxTimer = 20, keyShoot = 12;
	private Vec3 pos;

	public CaptainPirateSkeletonYohohoGoal(CaptainPirateSkeletonEntity skeleton) {
		this.skeleton = skeleton;		
		world = skeleton.f_19853_;		
		rand = world.f_46441_;
		this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
	}

	@Override
	public boolean m_8036_() {	
		if(skeleton.m_5448_() == null || skeleton.isAttacking() || !skeleton.canToss() || rand.nextBoolean())
			return false;
		LivingEntity target = skeleton.m_5448_();
		double dist = skeleton.m_20270_(target);
		return dist > 6 && dist < 15;
	}

	@Override
	public void m_8056_() {
		this.timer = 0;
		this.skeleton.setToss(true);
		this.skeleton.m_21573_().m_26573_();
		// pos is taken only once here. A target that moves during the 12-tick windup is not
		// tracked.
		pos = skeleton.m_5448_().m_20182_();
	}

	@Override
	public void m_8041_() {
		this.skeleton.setToss(false);
	}

	@Override
	public void m_8037_() {
		// The check comes before the increment, so the cap sound plays on the second m_8037_ call,
		// while timer is still 1.
		if(timer == 1)
			skeleton.m_5496_(SoundInit.soundMap.get("pirate_captain_bottle_cap"), 1.0F, NMCUtility.getRandomPitch());
		timer++;	
		EntityHelper.facePos(skeleton, pos.f_82479_, pos.f_82480_, pos.f_82481_, 60f, 60f);
		if(timer == this.keyShoot) {
			skeleton.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
			skeleton.resetToss();
			YohohohoBottleEntity bottle = new YohohohoBottleEntity(ModEntityTypes.YOHOHOHO_BOTTLE.get(), world);
			Vec3 look = skeleton.m_20154_();
			// The bottle starts one look-vector step ahead on x and z, at half of m_20206_ above
			// m_20186_.
			bottle.m_6034_(skeleton.m_20185_() + look.f_82479_, skeleton.m_20186_() + skeleton.m_20206_() / 2f, skeleton.m_20189_() + look.f_82481_);
			// Each axis of pos gets a random jitter from -0.5 to 0.5 before the direction is
			// taken, and the result is scaled by 0.9.
			Vec3 motion = EntityHelper.normalizeDist(skeleton.m_20182_(), pos.m_82520_(rand.nextDouble() - 0.5d, rand.nextDouble() - 0.5d, rand.nextDouble() - 0.5d)).m_82490_(0.9D);
			// 0.75 is added upward to arc the throw. A direction of (1, 0, 0) becomes a motion of
			// (0.9, 0.75, 0).
			bottle.m_20256_(motion.m_82520_(0d, 0.75d, 0d));
			world.m_7967_(bottle);
		}
	}

	@Override
	public boolean m_8045_() {
		return this.timer < this.maxTimer;
	}	
}
