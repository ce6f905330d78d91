/*
 * Runs cake-based taming for an untamed gryphon and nest keeping for a tamed one. While the
 * untamed gryphon is eating, update calls updateTameAction and counts ticks, abandoning the cake
 * once eatMaxTimer is passed. Taming climbs the Range stages from TOO_FAR toward CLOSE, one step
 * per successful check on a sneaking player holding the stick, and it tames at CLOSE. Any failure
 * breaks the cake and drops back to TOO_FAR. currentRange is held here, while cake, nest and
 * spawnPos live on the gryphon and are read and changed by this manager.
 */
package com.evravan.nmcmobs.entities.passive.gryphon;

import com.evravan.nmcmobs.blocks.GryphonStickBlock;
import com.evravan.nmcmobs.setup.init.ModBlocks;
import com.evravan.nmcmobs.setup.init.SoundInit;
import com.evravan.nmcmobs.util.NMCUtility;

import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class GryphonTamedManager {
	
	private GryphonEntity gryphon;
	private Level world;
	private Random random;

	private Range currentRange = Range.TOO_FAR;
	
	private static final int radiusAroundNest = 10;
	private static final int radiusPlayerSneaking = 15;
	
	// Ticks spent eating before the gryphon gives up on the cake
	private int eatTimer = 0;
	/**
	 * One tick is counted per update while eating, so 600 update calls pass before giving up; the
	 * count restarts at 0 whenever the gryphon is not eating.
	 */
	private int eatMaxTimer = 600;
	
	public GryphonTamedManager(GryphonEntity gryphon) {
		this.gryphon = gryphon;
		this.world = gryphon.f_19853_;
		this.random = world.f_46441_;
	}
	
	public void update() {
		if(!gryphon.isTamed()) {
			if(gryphon.isEating()) {
				updateTameAction();
				eatTimer++;
				if(eatTimer > eatMaxTimer) {
					gryphon.setEating(false);
					gryphon.resetCake();
					world.m_46961_(gryphon.cake, false);
					gryphon.setFlying(true);
				}
			} else
				eatTimer = 0;
		} else
			updateTamedBehaviour();
	}
	
	private void updateTamedBehaviour() {
		if(gryphon.nest != null) {
			Block b = world.m_8055_(gryphon.nest).m_60734_();
			
			double nestX = gryphon.nest.m_123341_() + 0.5D;
			double nestY = gryphon.nest.m_123342_() + 0.5D;
			double nestZ = gryphon.nest.m_123343_() + 0.5D;
			
			if(b == ModBlocks.GRYPHON_NEST.get() || b == ModBlocks.GRYPHON_STICK.get()) {
				// The wander point is within ±5 blocks of the nest centre on x and z, at nest
				// height. m_26519_ is only started when m_20275_ to it exceeds 100 and m_26572_ is
				// false.
				double x = nestX + (double) (random.nextInt(11) - 5);
				double y = nestY;
				double z = nestZ + (double) (random.nextInt(11) - 5);
				
				if(gryphon.m_20275_(x, y, z) > 100 && !gryphon.m_21573_().m_26572_()) {
					gryphon.m_21573_().m_26519_(x, y, z, 1.0D);
				}
			} else
				gryphon.nest = null;
			
			// A stick is removed once the gryphon is ridden away from it
			if(b == ModBlocks.GRYPHON_STICK.get() && gryphon.m_20160_() && gryphon.m_20275_(nestX, nestY, nestZ) > 16D) {
				world.m_46961_(gryphon.nest, false);
			}
			
			// Forget the nest when too far from it
			if(gryphon.m_20275_(nestX, nestY, nestZ) > 400) {
				gryphon.nest = null;
			}
		}
		else{
			// The 21 by 21 by 21 scan in checkForNest, 9261 positions, runs only when m_46467_ is
			// a multiple of 100.
			if(world.m_46467_() % 100 == 0) {
				gryphon.nest = checkForNest();
				
				// A found nest also becomes spawnPos, which GryphonFlyingManager uses to pull
				// flight targets back near it.
				if(gryphon.nest != null) gryphon.spawnPos = gryphon.nest;
			}
		}
	}
	
	/**
	 * Returns the first stick or nest block in i, j, k loop order, so when several are in range
	 * the one with the lowest x offset wins, not the nearest.
	 */
	private BlockPos checkForNest() {
		for(int i = -radiusAroundNest; i <= radiusAroundNest; i++)
			for(int j = -radiusAroundNest; j <= radiusAroundNest; j++)
				for(int k = -radiusAroundNest; k <= radiusAroundNest; k++) {
					int x = (int) (i + gryphon.m_20185_());
					int y = (int) (j + gryphon.m_20186_());
					int z = (int) (k + gryphon.m_20189_());
					BlockPos pos = new BlockPos(x, y, z);
					
					if(world.m_8055_(pos).m_60734_() == ModBlocks.GRYPHON_STICK.get() || world.m_8055_(pos).m_60734_() == ModBlocks.GRYPHON_NEST.get()) {
						return pos;
					}
				}
		return null;
	}
	
	private void updateTameAction() {
		BlockPos cakePos = gryphon.cake;
		if(cakePos != null && !gryphon.isTamed() && gryphon.isEating()) {
			// The check box half-width follows currentRange, narrowing from 6 at TOO_FAR to 3 at
			// CLOSE, so later steps need the player nearer. A fixed 15-block box catches players
			// who are not sneaking.
			int radius = currentRange.getRange();
			
			Vec3 offset = gryphon.m_20182_();
			AABB box = new AABB(offset.f_82479_ - radius, offset.f_82480_ - radius, offset.f_82481_ - radius,
								offset.f_82479_ + radius, offset.f_82480_ + radius, offset.f_82481_ + radius);
			AABB playerSneaking = new AABB(offset.f_82479_ - radiusPlayerSneaking, offset.f_82480_ - radiusPlayerSneaking, offset.f_82481_ - radiusPlayerSneaking,
										   offset.f_82479_ + radiusPlayerSneaking, offset.f_82480_ + radiusPlayerSneaking, offset.f_82481_ + radiusPlayerSneaking);
			
			List<Player> players = world.m_45976_(Player.class, box);
			List<Player> playersSneak = world.m_45976_(Player.class, playerSneaking);
			
			// Players in the box are handled in order. A sneaking player holding the stick who
			// passes isGood advances the stage and continues to the next player, or tames at CLOSE
			// and returns. Any other player ends the attempt with m_6703_ and a reset.
			for(Player player : players) {
				if(player.m_6144_()) {
					// isGood passes when nextFloat is at most chance, e.g. 0.9 at VERY_FAR;
					// TOO_FAR's chance of 1 always passes, since nextFloat is below 1.
					if(currentRange.isGood(random) && asStick(player)) {
						if(currentRange != Range.CLOSE) {
							currentRange = currentRange.getNext();
							
							player.m_6352_(new TextComponent(currentRange.getMessage()), player.m_142081_());
							continue;
						}
						else {
							gryphon.setTamed();
							player.m_6352_(new TextComponent("You successfully tamed it !"), player.m_142081_());
							
							gryphon.setEating(false);
							gryphon.cake = null;
						}
						return;
					}
				}
				
				gryphon.m_6703_(player);
				
				// Failed.
				currentRange = Range.TOO_FAR;
				world.m_46961_(cakePos, false);
				player.m_6352_(new TextComponent("Arggg he flew away..."), player.m_142081_());
				gryphon.resetCake();
				gryphon.m_5496_(SoundInit.soundMap.get("gryphon_tame_unsuccessful"), 1.0F, NMCUtility.getRandomPitch());
				return;
			}
			
			// This is reached only if no player in the smaller box ended the call. The first
			// player within 15 blocks who is not sneaking breaks the attempt, and break stops
			// further messages.
			for(Player player : playersSneak) {
				if(!player.m_6144_()) {
					gryphon.m_6703_(player);
					
					// Failed.
					currentRange = Range.TOO_FAR;
					world.m_46961_(cakePos, false);
					player.m_6352_(new TextComponent("You are making too much noise..."), player.m_142081_());
					gryphon.resetCake();
					gryphon.m_5496_(SoundInit.soundMap.get("gryphon_tame_unsuccessful"), 1.0F, NMCUtility.getRandomPitch());
					break;
				}
			}
		}
	}
	
	private boolean asStick(Player player) {
		// Compares the main-hand item with the item that m_5456_ gives for the stick block.
		return player.m_21120_(InteractionHand.MAIN_HAND).m_41720_() == ((GryphonStickBlock) ModBlocks.GRYPHON_STICK.get()).m_5456_();
	}
	
	/**
	 * Each stage holds the box radius, the chance that a step succeeds and the message sent on
	 * moving into it. getNext goes one stage closer and returns null from VERY_CLOSE.
	 */
	private enum Range{
		
		VERY_CLOSE(2, 0.7F, "One last step"),
		CLOSE(3, 0.7F, "You almost there!"),
		FAR(4, 0.8F, "You are on the good way"),
		VERY_FAR(5, 0.9F, "Get closer !"),
		TOO_FAR(6, 1F, "You are too far !");
		
		private float chance = 0.0F;
		private int radius = 0;
		private String message;
		
		private Range(int radius, float chance, String message) {
			this.radius = radius;
			this.chance = chance;
			this.message = message;
		}
		
		public boolean isGood(Random random) {
			return random.nextFloat() <= chance;
		}
		
		public int getRange() {
			return this.radius;
		}
		
		public Range getNext() {
			switch(this) {
				case TOO_FAR:
					return VERY_FAR;
				case VERY_FAR:
					return FAR;
				case FAR:
					return CLOSE;
				case CLOSE:
					return VERY_CLOSE;
				default:
					return null;
			}
		}
		
		public String getMessage() {
			return this.message;
		}
	}
}
