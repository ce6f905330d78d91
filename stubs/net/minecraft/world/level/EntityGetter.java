// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.entity.EntityTypeTest;
import net.minecraft.world.phys.AABB;

public interface EntityGetter {
    List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> predicate);

    <T extends Entity> List<T> m_142425_(EntityTypeTest<Entity, T> test, AABB box, Predicate<? super T> predicate);

    List<? extends Player> m_6907_();

    default <T extends Entity> List<T> m_6443_(Class<T> clazz, AABB box, Predicate<? super T> predicate) {
        return this.m_142425_(EntityTypeTest.m_156916_(clazz), box, predicate);
    }

    default <T extends Entity> List<T> m_45976_(Class<T> clazz, AABB box) {
        return this.m_6443_(clazz, box, e -> !e.m_5833_());
    }

    default Player m_45930_(Entity entity, double distance) {
        return this.m_45924_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), distance, false);
    }

    default Player m_45924_(double x, double y, double z, double distance, boolean creativeToo) {
        double best = -1.0D;
        Player found = null;
        for (Player player : this.m_6907_()) {
            // In the game a true last argument leaves creative players out and false keeps them,
            // with spectators skipped either way; this stub does the reverse and also skips
            // players failing m_6084_.
            if (player.m_5833_() || !creativeToo && player.m_7500_() || !player.m_6084_()) {
                continue;
            }
            double d = player.m_20275_(x, y, z);
            if ((distance < 0.0D || d < distance * distance) && (best == -1.0D || d < best)) {
                best = d;
                found = player;
            }
        }
        return found;
    }

    default Player m_46003_(UUID uuid) {
        for (Player player : this.m_6907_()) {
            if (uuid.equals(player.m_142081_())) {
                return player;
            }
        }
        return null;
    }

    default <T extends LivingEntity> List<T> m_45971_(Class<T> clazz, TargetingConditions conditions, LivingEntity entity, AABB box) {
        List<T> out = new ArrayList<>();
        for (T t : this.m_6443_(clazz, box, e -> true)) {
            if (conditions.m_26885_(entity, t)) {
                out.add(t);
            }
        }
        return out;
    }

    default <T extends LivingEntity> T m_45963_(Class<? extends T> clazz, TargetingConditions conditions, LivingEntity entity, double x, double y, double z, AABB box) {
        double best = -1.0D;
        T found = null;
        for (T t : this.m_6443_(clazz, box, e -> true)) {
            if (!conditions.m_26885_(entity, t)) {
                continue;
            }
            double d = t.m_20275_(x, y, z);
            if (best == -1.0D || d < best) {
                best = d;
                found = t;
            }
        }
        return found;
    }
}
