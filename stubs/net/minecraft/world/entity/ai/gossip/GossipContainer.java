// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.entity.ai.gossip;

import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;

public class GossipContainer {
    private final ListTag gossips = new ListTag();

    public Tag m_45388_() {
        return this.gossips.m_6426_();
    }
}
