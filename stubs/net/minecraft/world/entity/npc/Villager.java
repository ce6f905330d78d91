// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.entity.npc;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.gossip.GossipContainer;
import net.minecraft.world.level.Level;

public class Villager extends AbstractVillager {
    private final GossipContainer gossips = new GossipContainer();
    private VillagerData villagerData = new VillagerData(1);
    private CompoundTag offers = new CompoundTag();

    public Villager(EntityType<? extends Villager> type, Level level) {
        super(type, level);
    }

    public VillagerData m_7141_() {
        return this.villagerData;
    }

    public GossipContainer m_6616_() {
        return this.gossips;
    }

    public CompoundTag m_7809_() {
        return this.offers;
    }
}
