/*
 * Drives a charge at a distant target. m_8036_ records the target's block as toCharge and turns
 * the minotaur toward it, and m_8056_ switches to the CHARGE animation. On each update, m_8037_
 * pushes the minotaur toward that fixed block, breaks blocks around it and strikes nearby living
 * entities. The charge ends near toCharge, and m_8045_ then stops the looping sound for all
 * players and returns the animation to IDLE. toCharge is set only in m_8036_ and shouldContinue
 * only from m_8056_ on, so m_8037_ and m_8045_ rely on those having run first.
 */
package com.evravan.nmcmobs.entities.goals.minotaur;

import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.MinotaurEntity;
import com.evravan.nmcmobs.entities.hostile.MinotaurEntity.Animation;
import com.evravan.nmcmobs.network.packets.client.S2CPlayStoppableSound;
import com.evravan.nmcmobs.network.packets.client.S2CStopStoppableSound;
import com.evravan.nmcmobs.setup.init.SoundInit;
import com.evravan.nmcmobs.util.PacketUtil;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.phys.AABB;

public class ChargeGoal extends MinotaurBaseGoal {

	/**
	 * m_8036_ refuses any target whose dist is below 10.
	 */
	private final int range = 10;
	/**
	 * Ticks between restarts of the loop sound: it is sent at soundTimer 0, 57, 114 and so on.
	 */
	private final int soundLength = 57;
	private int soundTimer = 0;
	private BlockPos toCharge;
	/**
	 * Boxed and null until m_8056_ sets it, while m_8045_ unboxes it.
	 */
	private Boolean shouldContinue;
	private double motionX, motionZ;
	private double dist = 0;
	
	public ChargeGoal(MinotaurEntity entity) {
		super(entity);
	}

	@Override
	public boolean m_8036_() {
		if (!minotaur.isAnimationDone() || minotaur.getAnimation() == Animation.CHARGE) return false;
		LivingEntity attack = minotaur.m_5448_();
		if (attack == null) return false;
		dist = Math.sqrt(minotaur.m_20280_(attack));
		if (dist < range) return false;
		toCharge = new BlockPos(minotaur.m_5448_().m_142538_());
		// Starting needs m_146908_ to equal exactly the angle rotateFromPos gives for the block
		// centre. Otherwise that angle is handed to m_146922_ and this call declines, so the
		// charge begins on a later call if the angle still matches.
		if (minotaur.m_146908_() != EntityHelper.rotateFromPos(minotaur, toCharge.m_123341_() + 0.5F, toCharge.m_123343_() + 0.5F)) { 
			minotaur.m_146922_(EntityHelper.rotateFromPos(minotaur, toCharge.m_123341_() + 0.5F, toCharge.m_123343_() + 0.5F));
			return false;
		} 
		else return true;
	}

	@Override
	public void m_8056_() {
		this.shouldContinue = true;
		minotaur.resetTimer();
		soundTimer = 0;
		minotaur.setAnimation(Animation.CHARGE);
		minotaur.m_21573_().m_26573_();
	}

	@Override
	public void m_8037_() {
		//Set vector heading towards target
		dist = Math.sqrt(minotaur.m_20275_(toCharge.m_123341_(), minotaur.m_20186_(), toCharge.m_123343_()));
		// Heading components are the offset to the block centre divided by dist, so an offset of 6
		// and 8 with dist 10 gives motionX 0.6 and motionZ 0.8.
		motionX = ((double)toCharge.m_123341_() + 0.5 - minotaur.m_20185_()) / dist;
		motionZ = ((double)toCharge.m_123343_() + 0.5 - minotaur.m_20189_()) / dist;
		// The goal ends once the m_20275_ value to the block centre drops under 16, but the
		// remaining steps of this update still run.
		if (minotaur.m_20275_(toCharge.m_123341_() + 0.5F, minotaur.m_20186_(), toCharge.m_123343_() + 0.5F) < (double) 16) this.shouldContinue = false;
		// Runs once, with i = 2: when the block two steps out along the signs of the heading
		// passes m_60815_, m_6021_ places the minotaur 1.5 higher.
		for (int i = 2; i < 3; i++) {
			int prevX = (motionX < 0) ? -i : i;
			int prevZ = (motionZ < 0) ? -i : i;
			if (world.m_8055_(minotaur.m_142538_().m_142082_(prevX, 0, prevZ)).m_60815_()) {
				minotaur.m_6021_(minotaur.m_20185_(), minotaur.m_20186_() + 1.5D, minotaur.m_20189_());
				break; 
			}
		}
		if (soundTimer % soundLength == 0) { //Restart the looping sound every soundLength ticks
			PacketUtil.playToAllNear((ServerLevel) this.world, this.minotaur.m_142538_(), 16, new S2CPlayStoppableSound(this.minotaur.m_142081_(), this.minotaur.m_142538_(), SoundInit.soundMap.get("minotaur_charge_loop").getRegistryName(), this.minotaur.m_5720_().toString(), 1, 1));
		}
		soundTimer++;
		// Half the heading on each horizontal axis, keeping the current vertical component.
		minotaur.m_20334_(motionX * 0.5, minotaur.m_20184_().f_82480_, motionZ * 0.5);
		EntityHelper.faceBlock(minotaur, toCharge, 30, 30); //Face the block
		minotaur.m_21563_().m_24946_(toCharge.m_123341_() + 0.5F, toCharge.m_123342_(), toCharge.m_123343_() + 0.5F);
		breakBlock(); //Break blocks around
		hitEntity(); //Hit entities around
	}
	
	/**
	 * Hits every LivingEntity except minotaurs in a box 4 wide, 4 deep and 5 tall around the
	 * minotaur; an attack attribute of 20 deals 5. It runs on each update of the charge, so an
	 * entity that stays in the box is hit again and again.
	 */
	private void hitEntity() {
		AABB box = new AABB(minotaur.m_20185_() - 2, minotaur.m_20186_(), minotaur.m_20189_() - 2, minotaur.m_20185_() + 2, minotaur.m_20186_() + 5, minotaur.m_20189_() + 2);
		List<LivingEntity> entities = this.world.m_45976_(LivingEntity.class, box);
    	for (LivingEntity entityIn : entities) {
    		if (entityIn instanceof MinotaurEntity) continue; //Ignore Minotaurs
    		//Damage entity
    		entityIn.m_6469_(DamageSource.m_19370_(this.minotaur), (float)this.minotaur.m_21051_(Attributes.f_22281_).m_22115_() / 4); //A quarter of the attack damage
    		//Throw entity back
    		double dist = this.minotaur.m_20270_(entityIn);
    		// Offset from the minotaur divided by the m_20270_ value, so an entity straight east
    		// gets positive vx and zero vz.
    		double vx = (entityIn.m_20185_() - minotaur.m_20185_()) / dist;
    		double vz = (entityIn.m_20189_() - minotaur.m_20189_()) / dist;
    		EntityHelper.setEntityMotion(entityIn, vx, 0.5D, vz);
    		//Give blindness and slowness
    		entityIn.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 20, 0));
    		entityIn.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 20, 4));
    	}
	}

	/**
	 * Calls m_46953_ on 175 positions per update, starting at the minotaur's own block level and
	 * going upward.
	 */
	private void breakBlock() {
		// Terrain is left intact whenever game rule f_46132_ is off.
		if (world.m_46469_().m_46207_(GameRules.f_46132_)) 
			for (int i = -2; i < 3; i++) for (int j = -2; j < 3; j++) for (int k = 0; k < 7; k++) //Square width 5, depth 5, height 7
				world.m_46953_(minotaur.m_142538_().m_142082_(i, k, j), false, minotaur);
	}
	
	/**
	 * While shouldContinue is false, this also resets both timers, broadcasts the stop packet for
	 * this minotaur's m_142081_ sound and sets IDLE, repeating these on every such call.
	 */
	@Override
	public boolean m_8045_() {
		if (!shouldContinue) {
			minotaur.resetTimer(); //Reset animation timer
			soundTimer = 0;
			PacketUtil.playToAll((ServerLevel) world, new S2CStopStoppableSound(minotaur.m_142081_()));
			minotaur.setAnimation(Animation.IDLE); //Set animation to idle
		}
		return shouldContinue;
	}
}
