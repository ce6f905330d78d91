// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.entity.animal;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class AbstractFish extends WaterAnimal {
    protected AbstractFish(EntityType<? extends AbstractFish> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(0, new PanicGoal(this, 1.25D));
        this.f_21345_.m_25352_(2, new AvoidEntityGoal<>(this, Player.class, 8.0F, 1.6D, 1.4D));
        this.f_21345_.m_25352_(4, new RandomSwimmingGoal(this, 1.0D, 40));
    }

    @Override
    protected PathNavigation m_6037_(Level level) {
        return new WaterBoundPathNavigation(this, level);
    }

    public ItemStack m_142563_() {
        return ItemStack.f_41583_;
    }

    @Override
    protected net.minecraft.world.InteractionResult m_6071_(Player player, net.minecraft.world.InteractionHand hand) {
        ItemStack held = player.m_21120_(hand);
        if (held.m_41720_() != net.minecraft.world.item.Items.f_42447_ || !this.m_6084_()) {
            return super.m_6071_(player, hand);
        }
        ItemStack bucket = this.m_142563_();
        if (bucket.m_41619_()) {
            return super.m_6071_(player, hand);
        }
        // Only Health is saved and the hand item is simply replaced; Minecraft also saves the name
        // and flags like NoAI, plays the fill sound, and keeps extra buckets.
        bucket.m_41784_().m_128350_("Health", this.m_21223_());
        player.m_21008_(hand, bucket);
        this.m_146870_();
        return net.minecraft.world.InteractionResult.m_19078_(this.f_19853_.f_46443_);
    }

    protected abstract SoundEvent m_5699_();
}
