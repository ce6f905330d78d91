/*
 * Governs an untamed mountable entity while m_20160_ holds, giving each m_8037_ call a 1-in-80
 * chance to act on the first passenger in m_20197_. For a Player passenger, a further 1-in-3 roll
 * runs a taming attempt. The attempt compares a random draw bounded near the maximum taming points
 * against one bounded by current points plus 40. Success calls setTamedBy and keeps the rider
 * seated, while failure adds 5 points. Every other outcome separates rider and mount and calls
 * tameFailed.
 */
package com.evravan.nmcmobs.entities.passive.mountables.goal;

import com.evravan.nmcmobs.entities.passive.mountables.AbstractMountableEntity;

import java.util.EnumSet;

import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.ForgeEventFactory;

public class DismountAndRunGoal extends Goal
{
    private AbstractMountableEntity mountableEntity;
    private double speed;
    private double targetX;
    private double targetY;
    private double targetZ;

    public DismountAndRunGoal(AbstractMountableEntity mountableEntity, double speed)
    {
        this.mountableEntity = mountableEntity;
        this.speed = speed;
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    /**
     * The start and continue checks are identical, so the goal stays active exactly while the
     * mount is untamed and m_20160_ is true.
     */
    @Override
    public boolean m_8036_()
    {
        return !mountableEntity.isTamed() && mountableEntity.m_20160_();
    }

    @Override
    public boolean m_8045_()
    {
        return !mountableEntity.isTamed() && mountableEntity.m_20160_();
    }

    @Override
    public void m_8037_()
    {
        // About one call in 80 does anything; all other calls leave the rider in place.
        if (!mountableEntity.isTamed() && mountableEntity.m_21187_().nextInt(80) == 0)
        {
            Entity entity = mountableEntity.m_20197_().get(0);
            if (entity == null) { return; }

            if (entity instanceof Player && mountableEntity.m_21187_().nextInt(3) == 0)
            {
                // nextInt(30) yields 0 to 29, so i lies between max points minus 29 and max
                // points; with max 100 and a draw of 10, i is 90. nextInt(i) throws unless i is
                // positive, so max taming points must be at least 30.
                int i = mountableEntity.getMaxTamingPoints() - mountableEntity.m_21187_().nextInt(30);

                // With i = 90 and 0 current points, a draw of 50 from nextInt(90) beats any draw
                // from nextInt(40). Forge's onAnimalTame returns true when the tame event is
                // cancelled, which blocks taming here.
                if (mountableEntity.m_21187_().nextInt(i) > mountableEntity.m_21187_().nextInt(mountableEntity.getTamingPoints() + 40) && !ForgeEventFactory.onAnimalTame(mountableEntity, (Player) entity))
                {
                    mountableEntity.setTamedBy((Player)entity);
                    // Sends byte 7 through m_7605_ for the mount; the ejection path below sends 6.
                    mountableEntity.f_19853_.m_7605_(mountableEntity, (byte)7);
                    entity.m_6352_(new TextComponent("Good job! You tamed this animal and you own it now. Use a saddle to control it."), entity.m_142081_());
                    // Returning keeps the new owner mounted; only paths that fall through eject
                    // the rider.
                    return;
                }
                else
                {
                    mountableEntity.increaseTamingPoints(5);
                }
            }

            // Reached by non-player passengers, by players who miss the 1-in-3 roll, and after a
            // failed taming attempt.
            entity.m_6038_();
            mountableEntity.m_20153_();
            mountableEntity.tameFailed();
            mountableEntity.f_19853_.m_7605_(mountableEntity, (byte)6);
        }
    }
}
