// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.Level;

public class Cat extends TamableAnimal {
    private DyeColor collarColor = DyeColor.RED;

    public Cat(EntityType<? extends Cat> type, Level level) {
        super(type, level);
    }

    public DyeColor m_28166_() {
        return this.collarColor;
    }

    public void m_28131_(DyeColor color) {
        this.collarColor = color;
    }
}
