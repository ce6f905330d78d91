// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.entity.player;

import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
    public final NonNullList<ItemStack> f_35975_ = NonNullList.m_122780_(4, ItemStack.f_41583_);
    public final NonNullList<ItemStack> f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_);
    private final List<NonNullList<ItemStack>> compartments = List.of(this.f_35974_, this.f_35975_, this.f_35976_);
    public int f_35977_;
    public final Player f_35978_;

    public Inventory(Player player) {
        this.f_35978_ = player;
    }

    public ItemStack m_36056_() {
        return this.f_35977_ >= 0 && this.f_35977_ < 9 ? this.f_35974_.get(this.f_35977_) : ItemStack.f_41583_;
    }

    public int m_36062_() {
        for (int i = 0; i < this.f_35974_.size(); ++i) {
            if (this.f_35974_.get(i).m_41619_()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Unlike Minecraft, which first tops up the selected hotbar slot and the offhand and merges
     * stacks whose tags match, this stub fills main slots in index order and never merges a stack
     * with a tag.
     */
    public boolean m_36054_(ItemStack stack) {
        if (stack.m_41619_()) {
            return false;
        }
        for (int i = 0; i < this.f_35974_.size() && !stack.m_41619_(); ++i) {
            ItemStack present = this.f_35974_.get(i);
            if (!present.m_41619_() && present.m_41720_() == stack.m_41720_() && !present.m_41782_() && !stack.m_41782_()) {
                int room = present.m_41741_() - present.m_41613_();
                int moved = Math.min(room, stack.m_41613_());
                if (moved > 0) {
                    present.m_41764_(present.m_41613_() + moved);
                    stack.m_41764_(stack.m_41613_() - moved);
                }
            }
        }
        if (!stack.m_41619_()) {
            int slot = this.m_36062_();
            if (slot < 0) {
                return false;
            }
            this.f_35974_.set(slot, stack.m_41777_());
            stack.m_41764_(0);
        }
        return true;
    }

    public boolean m_36063_(ItemStack stack) {
        for (List<ItemStack> compartment : this.compartments) {
            for (ItemStack present : compartment) {
                if (!present.m_41619_() && present.m_41720_() == stack.m_41720_()) {
                    return true;
                }
            }
        }
        return false;
    }

    public ItemStack m_8020_(int index) {
        for (NonNullList<ItemStack> compartment : this.compartments) {
            if (index < compartment.size()) {
                return compartment.get(index);
            }
            index -= compartment.size();
        }
        return ItemStack.f_41583_;
    }

    public void m_6836_(int index, ItemStack stack) {
        for (NonNullList<ItemStack> compartment : this.compartments) {
            if (index < compartment.size()) {
                compartment.set(index, stack);
                return;
            }
            index -= compartment.size();
        }
    }
}
