// Stand-in for Forge 40: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class EntityJoinWorldEvent extends EntityEvent {
    private final Level world;
    private final boolean loadedFromDisk;

    public EntityJoinWorldEvent(Entity entity, Level world) {
        this(entity, world, false);
    }

    public EntityJoinWorldEvent(Entity entity, Level world, boolean loadedFromDisk) {
        super(entity);
        this.world = world;
        this.loadedFromDisk = loadedFromDisk;
    }

    public Level getWorld() {
        return world;
    }
}
