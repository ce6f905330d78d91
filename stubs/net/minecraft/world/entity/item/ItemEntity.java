// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.entity.item;

import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private ItemStack item;
    private int age;
    private int pickupDelay;
    @Nullable
    private UUID owner;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
        super(type, level);
        this.item = ItemStack.f_41583_;
    }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(EntityType.f_20461_, level);
        this.m_6034_(x, y, z);
        this.item = stack;
        this.pickupDelay = 10;
    }

    public ItemStack m_32055_() {
        return this.item;
    }

    public void m_32047_(@Nullable UUID owner) {
        this.owner = owner;
    }

    public void m_32061_() {
        this.pickupDelay = 0;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Unlike Minecraft, where a delay of 32767 never counts down, this stub counts down every
        // positive delay.
        if (this.pickupDelay > 0) {
            --this.pickupDelay;
        }
        if (!this.m_20068_() && !this.m_20096_()) {
            this.m_20256_(this.m_20184_().m_82520_(0.0D, -0.04D, 0.0D));
        }
        ++this.age;
        if (!this.f_19853_.f_46443_ && this.age >= 6000) {
            this.m_146870_();
        }
    }
}
