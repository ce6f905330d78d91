// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.entity;

import java.util.function.Predicate;
import net.minecraft.world.entity.player.Player;

public final class EntitySelector {
    public static final Predicate<Entity> f_20402_ = Entity::m_6084_;
    public static final Predicate<Entity> f_20403_ = e -> e.m_6084_() && e instanceof LivingEntity;
    public static final Predicate<Entity> f_20406_ = e -> !(e instanceof Player player) || !player.m_5833_() && !player.m_7500_();
    public static final Predicate<Entity> f_20408_ = e -> !e.m_5833_();

    private EntitySelector() {
    }
}
