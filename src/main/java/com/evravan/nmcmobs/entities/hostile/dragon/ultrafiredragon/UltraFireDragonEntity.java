/*
 * A stronger fire dragon variant. It raises tamed health to 16000 and supplies larger attribute
 * values. It forces the GeckoLib variable temp.sp to 450 before each movement animation. It
 * replaces the parent's goal set with ultra versions. While it has no cake and is not tamed, each
 * server update applies m_20254_(10) to nearby players.
 */
package com.evravan.nmcmobs.entities.hostile.dragon.ultrafiredragon;

import java.util.List;

import com.evravan.nmcmobs.entities.goals.dragon.DragonGoTowardTargetGoal;
import com.evravan.nmcmobs.entities.goals.dragon.firedragon.FireDragonDiveAttackGoal;
import com.evravan.nmcmobs.entities.goals.dragon.firedragon.FireDragonFlameGoal;
import com.evravan.nmcmobs.entities.goals.dragon.ultrafiredragon.UltraFireDragonBiteGoal;
import com.evravan.nmcmobs.entities.goals.dragon.ultrafiredragon.UltraFireDragonCalamity;
import com.evravan.nmcmobs.entities.goals.dragon.ultrafiredragon.UltraFireDragonFireballGoal;
import com.evravan.nmcmobs.entities.goals.dragon.ultrafiredragon.UltraFireDragonTailGoal;
import com.evravan.nmcmobs.entities.hostile.dragon.firedragon.FireDragonEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.resource.GeckoLibCache;

public class UltraFireDragonEntity extends FireDragonEntity
{
	public UltraFireDragonEntity(EntityType<? extends FireDragonEntity> type, Level worldIn)
	{
		super(type, worldIn);

		setTamedHealth(16000);
	}
	
    public static AttributeSupplier.Builder setCustomAttributes()
    {
        // Starts from Mob.m_21552_ and overrides six attributes. MOVEMENT_SPEED and FLYING_SPEED
        // are inherited constants, and the rest are fixed here.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 8000D)
                .m_22268_(Attributes.f_22279_, MOVEMENT_SPEED)
                .m_22268_(Attributes.f_22277_, 120D)
                .m_22268_(Attributes.f_22281_, 120D)
                .m_22268_(Attributes.f_22278_, 1.0D)
                .m_22268_(Attributes.f_22280_, FLYING_SPEED);
    }
	    
    @Override
    protected <E extends IAnimatable> PlayState predicateMovement(AnimationEvent<E> event)
    {
		// Set on GeckoLib's shared parser just before the parent evaluates movement, so the
		// parent's animations read 450 for temp.sp. The value stays in the singleton until
		// something else sets it.
		GeckoLibCache.getInstance().parser.setValue("temp.sp", () -> 450D);
		
        return super.predicateMovement(event);
    }
    
    @Override
	protected void registerFireDragonGoal()
	{
	    // All attack goals share priority 2 and compete with each other. The approach goal at
	    // priority 0 outranks them in the goal selector.
	    this.f_21345_.m_25352_(2, new FireDragonDiveAttackGoal(this));
	    this.f_21345_.m_25352_(2, new UltraFireDragonTailGoal(this));
	    this.f_21345_.m_25352_(2, new UltraFireDragonBiteGoal(this));
	    this.f_21345_.m_25352_(2, new UltraFireDragonFireballGoal(this, 1));
	    this.f_21345_.m_25352_(2, new FireDragonFlameGoal(this));
	    this.f_21345_.m_25352_(2, new UltraFireDragonCalamity(this));
	    this.f_21345_.m_25352_(0, new DragonGoTowardTargetGoal(this, 1.6F));
	}
    
    @Override
    protected int m_6552_(Player player)
    {
        // The same 500 for every player, whatever the argument.
        return 500;
    }
    
    @Override
    protected void updateServer()
    {
    	super.updateServer();
    	
    	if(cake == null && !isTamed())
    	{
    		// The box spans from -(5 + m_20205_) to +(5 + m_20205_) horizontally and from -5 to 5
    		// + m_20206_ vertically around m_142538_. For example, a width of 4 and height of 6
    		// give -9..9 across and -5..11 up.
    		AABB box = new AABB(m_142538_().m_142022_(-5F - m_20205_(), -5D, -5F - m_20205_()), m_142538_().m_142022_(5F + m_20205_(), 5F + m_20206_(), 5F + m_20205_()));
			List<Player> players = f_19853_.m_45976_(Player.class, box);
						
			for (Player player : players)
			{
				// Players with m_7500_ true are skipped. This repeats on every server update while
				// the cake and tamed conditions hold.
				if(!player.m_7500_())
					player.m_20254_(10);
			}
    	}
    }
}
