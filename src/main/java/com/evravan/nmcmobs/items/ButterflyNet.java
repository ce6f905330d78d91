/*
 * Provides a net that catches butterflies. Left-clicking a butterfly while the player's m_21206_
 * stack is an empty jar removes the entity and takes one empty jar. It then gives a filled jar
 * built with ButterflyJar.create and addButterfly, or drops that jar at the player when it cannot
 * be added. Rendering comes from GeoItem with the net renderer, its one animation controller never
 * plays, and the tooltip gains a grey translated description.
 */
package com.evravan.nmcmobs.items;

import com.evravan.nmcmobs.client.renderer.RendererSupplier;
import com.evravan.nmcmobs.entities.passive.ButterFlyEntity;
import com.evravan.nmcmobs.setup.init.ModItems;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.Util;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class ButterflyNet extends GeoItem {
		
	AnimationFactory factory = GeckoLibUtil.createFactory(this);
	
	public ButterflyNet(Item.Properties props) {
		super(props, RendererSupplier.Items.BUTTERFLY_NET);
	}
	
	// "swing" the net and pick up butterflies
    @Override
    public boolean onLeftClickEntity(ItemStack stack, Player player, Entity entity)
    {
    	// Returning false for other entities, or when no empty jar is held, lets the normal attack
    	// go ahead, while returning true at the end stops it.
    	if (!(entity instanceof ButterFlyEntity)) return false;
    	    	
		if (!(player.m_21206_().m_41720_() == ModItems.EMPTY_JAR.get()))
			return false;
				
		// bye bye butterfly
		entity.m_142687_(Entity.RemovalReason.DISCARDED);
		// The filled jar is built after the entity is discarded, and addButterfly still reads the
		// size and colours from that removed entity object.
		player.m_21206_().m_41774_(1);
		ItemStack jar = ButterflyJar.create();
		ButterflyJar.addButterfly(jar, (ButterFlyEntity)entity);
	
		// When the jar cannot be added, it is spawned as an item entity at the player with its
		// pickup delay cleared and tied to the player's UUID.
		if (!player.m_36356_(jar)) {
			ItemEntity itemEntity = player.m_19983_(jar);

		      if (itemEntity != null) {
		    	  itemEntity.m_32061_();
		    	  itemEntity.m_32047_(player.m_142081_());
			}
		}
		return true;
    }
	    
    /**
     * Always stops, so the controller registered below never plays an animation.
     */
    private PlayState predicate(AnimationEvent<ButterflyNet> e)
    {
        return PlayState.STOP;
    }
    
    @Override
    public void registerControllers(AnimationData data)
    {

        data.addAnimationController(new AnimationController<>(this, "null", 0, this::predicate));
    }

    @Override
    public AnimationFactory getFactory()
    {
        return factory;
    }
    
    @Override
    public void m_7373_(ItemStack pStack, Level pLevel, List<Component> pTooltipComponents,
            TooltipFlag pIsAdvanced) {

        // Builds a translation key from "description" and the item's registry name, adding the
        // grey line before anything the parent class appends.
        pTooltipComponents.add(new TranslatableComponent(Util.m_137492_("description", getRegistryName()))
                .m_130940_(ChatFormatting.GRAY));

        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }
}
