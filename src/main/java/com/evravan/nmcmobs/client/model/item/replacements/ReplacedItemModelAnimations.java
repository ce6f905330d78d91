/*
 * Gives an item an IAnimatable whose one GeckoLib controller plays nothing. registerControllers
 * adds a single controller tied to predicate, which answers STOP on every call, and getFactory
 * returns the factory built once for each instance. A subclass can override predicate to start
 * animations.
 */
package com.evravan.nmcmobs.client.model.item.replacements;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class ReplacedItemModelAnimations implements IAnimatable {

	private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

	public final Supplier<Item> itemSupplier;

	public ReplacedItemModelAnimations(Supplier<Item> itemSupplier) {
		this.itemSupplier = itemSupplier;
	}

	@Override
	public void registerControllers(AnimationData data) {
		// The controller is literally named "null" and has a transition length of 0 ticks, so
		// there is no blend time between animations.
		data.addAnimationController(new AnimationController<>(this, "null", 0, this::predicate));
	}

	protected <P extends IAnimatable> PlayState predicate(AnimationEvent<P> event) {
		return PlayState.STOP;
	}

	@Override
	public AnimationFactory getFactory() {
		return this.factory;
	}
}
