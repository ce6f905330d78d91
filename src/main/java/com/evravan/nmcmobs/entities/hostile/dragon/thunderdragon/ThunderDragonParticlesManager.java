/*
 * Draws the thunder dragon's lightning and particle effects on top of the parent's update. In each
 * update the dragon's AOE mode takes precedence over calamity mode, so at most one of those two
 * draws. AOE draws bolts from the dragon to every player nearby. Calamity draws bolts from the
 * dragon to surface points and bolts rising from surface points. A set strike position adds one
 * particle per update at that spot. The `random` and `world` fields used throughout are inherited.
 */
package com.evravan.nmcmobs.entities.hostile.dragon.thunderdragon;

import java.util.List;

import com.evravan.nmcmobs.client.PointToPointLightning;
import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.hostile.dragon.DragonParticlesManager;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class ThunderDragonParticlesManager extends DragonParticlesManager
{
	/**
	 * Kept as the thunder subtype so its own getters such as isAOE, isCalamity and getStrikePos
	 * can be called.
	 */
	protected ThunderDragonEntity dragon;
	
	public ThunderDragonParticlesManager(ThunderDragonEntity dragon)
	{
		super(dragon);
		this.dragon = dragon;
	}

	@Override
	public void update()
	{
		super.update();
		
		if(dragon.isAOE())
			updateAOEBlast();
		else if(dragon.isCalamity())
			updateCalamity();
		
		if(dragon.getStrikePos() != null)
			updateStrikePos();
	}
	
	private void updateAOEBlast()
	{
		if (random.nextInt(5) == 0)
		{
			// The bolt origin is the dragon's coordinates plus the m_20184_ vector, with half of
			// m_20206_ added on Y.
			double pX = dragon.m_20185_() + dragon.m_20184_().f_82479_;
			double pY = dragon.m_20186_() + dragon.m_20184_().f_82480_ + dragon.m_20206_() / 2.0F;
			double pZ = dragon.m_20189_() + dragon.m_20184_().f_82481_;

			// A cube 70 blocks wide centred on the origin, so players up to 35 blocks away on each
			// axis each get a bolt in the same update.
			AABB box = new AABB(pX - 35D, pY - 35D, pZ - 35D, pX + 35D, pY + 35D, pZ + 35D);
			List<Player> players = world.m_45976_(Player.class, box);

			for (Player player : players)
			{
				Vec3 pos1 = new Vec3(pX, pY, pZ);
				Vec3 pos2 = new Vec3(player.m_20185_(), player.m_20186_(), player.m_20189_());
				PointToPointLightning.renderLightningBolt(pos1, pos2, 16776980, 16776980);
			}
		}
	}
	
	private void updateCalamity()
	{
		if(random.nextInt(25) == 0)
		{
			double pX = dragon.m_20185_();
			double pY = dragon.m_20186_();
			double pZ = dragon.m_20189_();
			// nextInt(70) - 35 gives offsets from -35 to 34: a roll of 0 gives -35 and a roll of
			// 69 gives +34.
			double x = pX + random.nextInt(70) - 35D;
			double z = pZ + random.nextInt(70) - 35D;
			
			BlockPos pos = EntityHelper.getSurfaceLevel(world, new BlockPos(x, pY, z));
			
			Vec3 pos1 = new Vec3(pX, pY, pZ);
			Vec3 pos2 = new Vec3(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
			
			PointToPointLightning.renderLightningBolt(pos1, pos2, 16776980, 16776980);
		}
		
		// Rolled independently of the 1 in 25 roll above, so both kinds of bolt can appear in one
		// update.
		if(random.nextInt(6) == 0)
		{
			int x = (int) (dragon.m_20185_() + random.nextInt(70) - 35D);
			int z = (int) (dragon.m_20189_() + random.nextInt(70) - 35D);
			
			BlockPos pos = EntityHelper.getSurfaceLevel(world, new BlockPos(x, dragon.m_20186_(), z));
			Vec3 pos1 = new Vec3(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
			// A vertical bolt from the surface block up 15 to 24 blocks.
			Vec3 pos2 = new Vec3(pos.m_123341_(), pos.m_123342_() + random.nextInt(10) + 15, pos.m_123343_());
			
			PointToPointLightning.renderLightningBolt(pos1, pos2, 16776980, 16776980);
		}
	}
	
	private void updateStrikePos()
	{
		BlockPos strike = dragon.getStrikePos();
		// Jitters the particle up to 0.75 either way on X and Z, with an upward speed from 0 to
		// 1/3.
		double pX = strike.m_123341_() + random.nextDouble() * 1.5D - 0.75D;
		double pZ = strike.m_123343_() + random.nextDouble() * 1.5D - 0.75D;
		double my = random.nextDouble() / 3.0D;
					
		world.m_7106_(ParticleTypes.f_123810_, pX, strike.m_123342_(), pZ, 0D, my, 0D);
	}
}
