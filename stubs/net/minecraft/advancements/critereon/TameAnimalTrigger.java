// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.advancements.critereon;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.animal.Animal;

public class TameAnimalTrigger {
    private final List<Object[]> triggered = new ArrayList<>();

    public void m_68829_(ServerPlayer player, Animal animal) {
        triggered.add(new Object[]{player, animal});
    }
}
