// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.entity.monster;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.VillagerData;
import net.minecraft.world.level.Level;

public class ZombieVillager extends Zombie {
    private VillagerData villagerData = new VillagerData(1);
    private Tag gossips;
    private CompoundTag tradeOffers;

    public ZombieVillager(EntityType<? extends ZombieVillager> type, Level level) {
        super(type, level);
    }

    public void m_141967_(VillagerData data) {
        this.villagerData = data;
    }

    public void m_34411_(Tag gossips) {
        this.gossips = gossips;
    }

    public void m_34373_(CompoundTag offers) {
        this.tradeOffers = offers;
    }
}
