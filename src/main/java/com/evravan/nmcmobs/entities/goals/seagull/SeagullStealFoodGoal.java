/*
 * Flies the gull toward the eye height of its m_5448_ result and, once close, sometimes takes one
 * item from the hand named by getFoodHand. m_8036_ needs m_26572_ to be false and m_26519_ to
 * accept the path. m_8045_ keeps the goal running while m_26572_ is true. A posted
 * SeagullStealFoodEvent can cancel each theft.
 */
package com.evravan.nmcmobs.entities.goals.seagull;

import com.evravan.nmcmobs.entities.helpers.EntityHelper;
import com.evravan.nmcmobs.entities.passive.SeagullEntity;
import com.evravan.nmcmobs.events.SeagullStealFoodEvent;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;

public class SeagullStealFoodGoal extends SeagullGoal {

	public SeagullStealFoodGoal(SeagullEntity gull) {
		super(gull);
	}

	@Override
	public boolean m_8036_() {
		if (gull.m_5448_() == null || gull.m_21573_().m_26572_()) {
			return false;
		}

		LivingEntity target = gull.m_5448_();
		// Aims at the target's y plus m_20192_, not at its feet.
		return gull.m_21573_().m_26519_(target.m_20185_(), (target.m_20186_() + target.m_20192_()), target.m_20189_(), 0.5);
	}

	@Override
	public void m_8056_() {
		if (!gull.m_142592_()) {
			// A gull on the ground is switched to flying before it follows the path.
			gull.setFlying(true);
		}
	}

	@Override
	public void m_8037_() {
		LivingEntity target = gull.m_5448_();
		if (target == null) {
			gull.m_21573_().m_26573_();
			return;
		}

		InteractionHand hand = gull.getFoodHand(target);
		if (hand == null) {
			// With no hand from getFoodHand the gull keeps its path but can't steal.
			return;
		}

		// Reach is within sqrt(8), about 2.83 widths; a width of 0.6 gives a squared limit of
		// 2.88. Inside it, each call has a 1 percent chance to steal.
		if (gull.m_20275_(target.m_20185_(), (target.m_20186_() + target.m_20192_()), target.m_20189_()) < gull.m_20205_() * gull.m_20205_() * 8) {
			if (rand.nextFloat() < 0.01f) {
				ItemStack itemStack =  target.m_21120_(hand);
				Item item = itemStack.m_41720_();

				SeagullStealFoodEvent event = new SeagullStealFoodEvent(gull, target, itemStack);
				MinecraftForge.EVENT_BUS.post(event);
				// A cancelled event means nothing is taken on this call.
				if (event.isCanceled()) {
					return;
				}

				// The item was read before the shrink below, so setFood gets the stack's type even
				// if that shrink empties it.
				gull.setFood(item);
				target.m_21120_(hand).m_41774_(1);

				// fly away from the target after stealing
				Vec3 vec = EntityHelper.normalizeDist(gull.m_20182_(), target.m_20182_()).m_82490_(15);
				// Only the x and z of the scaled vector are used; the height is fixed at 15 above
				// the gull.
				gull.m_21573_().m_26519_(gull.m_20185_() + vec.f_82479_, gull.m_20186_() + 15, gull.m_20189_() + vec.f_82481_, 0.5);
			}
		}
	}

	@Override
	public boolean m_8045_() {
		return gull.m_21573_().m_26572_();
	}

}
