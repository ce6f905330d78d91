// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.advancements;

import net.minecraft.advancements.critereon.TameAnimalTrigger;

public class CriteriaTriggers {
    public static final TameAnimalTrigger f_10590_ = new TameAnimalTrigger();
}
