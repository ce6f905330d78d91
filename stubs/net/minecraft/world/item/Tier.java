// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.item;

import net.minecraft.world.item.crafting.Ingredient;

public interface Tier {
    int m_6609_();

    float m_6624_();

    float m_6631_();

    int m_6604_();

    int m_6601_();

    Ingredient m_6282_();
}
