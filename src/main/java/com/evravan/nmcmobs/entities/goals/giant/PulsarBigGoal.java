/*
 * Ranged attack in which the giant stands still and faces a point fixed at the target's position
 * when the goal starts. Partway through a 104-tick run it fires one mega PulsarEntity.
 * setBigPulsar marks the run and resetMP is called at the stop. canMegaPulsar and isDoingThing
 * decide whether the goal can start.
 */
package com.evravan.nmcmobs.entities.goals.giant;

import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.giant.GiantEntity;
import com.evravan.nmcmobs.entities.hostile.giant.PulsarEntity;
import com.evravan.nmcmobs.setup.init.ModEntityTypes;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class PulsarBigGoal extends Goal
{

	public PulsarBigGoal(GiantEntity giant)
	{
		this.giant = giant;
		this.world = giant.f_19853_;
	}
	
	private GiantEntity giant;
	private Level world;
	private Vec3 posToHit;
	private int attackTimer = 0;
	private int maxTime = 104;
	private int hitKey = 82;

	@Override
	public boolean m_8036_()
	{
		LivingEntity target = giant.m_5448_();
		// The squared distance must be above 64, so the target must be more than 8 blocks away.
		return target != null && !giant.isDoingThing() && giant.m_20280_(target) > 64 && giant.canMegaPulsar();
	}
	
	@Override
	public void m_8056_()
	{
		attackTimer = 0;
		giant.m_21573_().m_26573_();
		posToHit = giant.m_5448_().m_20182_();
		giant.setBigPulsar(true);
	}
	
	@Override
	public void m_8041_()
	{
		giant.resetMP();
		giant.setBigPulsar(false);
	}
	
	@Override
	public boolean m_8045_()
	{
		return attackTimer < maxTime;
	}
	
	@Override
	public void m_8037_()
	{
		attackTimer++;
		giant.m_21573_().m_26573_();
		EntityHelper.facePos(giant, posToHit.f_82479_, posToHit.f_82480_, posToHit.f_82481_, 35, 35);
		if (attackTimer == hitKey)
		{
			PulsarEntity pulsar = new PulsarEntity(ModEntityTypes.PULSAR.get(), world);
			// The offset toward posToHit is normalized and scaled to length 8. The spawn point
			// uses only its horizontal part plus a fixed 3.3 height. The velocity is the same
			// vector times 0.75, so its length is 6.
			Vec3 look = new Vec3(posToHit.f_82479_ - giant.m_20185_(), posToHit.f_82480_ - giant.m_20186_(), posToHit.f_82481_ - giant.m_20189_()).m_82541_().m_82490_(8.0D);
			Vec3 pos = giant.m_20182_();
			pulsar.m_6034_(pos.f_82479_ + look.f_82479_, pos.f_82480_ + 3.3D, pos.f_82481_ + look.f_82481_);
			pulsar.m_20256_(look.m_82490_(0.75D));
			pulsar.setMega();
			world.m_7967_(pulsar);
		}
	}

}
