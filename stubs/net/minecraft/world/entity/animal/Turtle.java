// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.entity.animal;

import java.util.function.Predicate;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Turtle extends Animal {
    public static final Predicate<LivingEntity> f_30122_ = entity -> entity.m_6162_() && !entity.m_20069_();

    public Turtle(EntityType<? extends Turtle> type, Level level) {
        super(type, level);
    }
}
