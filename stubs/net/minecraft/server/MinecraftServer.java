// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.loading.FMLEnvironment;

public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList(this);
    private final RegistryAccess registryAccess = new RegistryAccess();
    private int tickCount;

    public ServerLevel addLevel(ResourceKey<Level> dimension) {
        ServerLevel level = new ServerLevel(this, dimension);
        this.levels.put(dimension, level);
        return level;
    }

    public Iterable<ServerLevel> m_129785_() {
        return this.levels.values();
    }

    public ServerLevel m_129783_() {
        return this.levels.get(Level.f_46428_);
    }

    public RegistryAccess m_206579_() {
        return this.registryAccess;
    }

    public PlayerList m_6846_() {
        return this.playerList;
    }

    public net.minecraft.world.level.storage.loot.LootTables m_129898_() {
        return net.minecraft.world.level.storage.loot.LootTables.shared();
    }

    /** A dedicated server when the mod was booted as one; beside a client it is single player's integrated server. */
    public boolean m_6982_() {
        return FMLEnvironment.dist == Dist.DEDICATED_SERVER;
    }

    /**
     * Runs only the Forge server and world tick events around each level's tick. Minecraft's
     * server tick also handles connections, the player list, autosaves and more.
     */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        this.tickCount++;
        for (ServerLevel level : this.levels.values()) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(LogicalSide.SERVER, TickEvent.Phase.START, level));
            level.tick();
            MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(LogicalSide.SERVER, TickEvent.Phase.END, level));
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
    }
}
