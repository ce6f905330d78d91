// Stand-in for Forge 40: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraftforge.event.entity.item;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraftforge.event.entity.EntityEvent;

public class ItemEvent extends EntityEvent {
    private final ItemEntity entityItem;

    public ItemEvent(ItemEntity itemEntity) {
        super(itemEntity);
        this.entityItem = itemEntity;
    }

    public ItemEntity getEntityItem() {
        return entityItem;
    }
}
