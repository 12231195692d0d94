// Stand-in for Minecraft.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final List<Slot> f_38839_ = new ArrayList<>();
    private final List<ContainerData> data = new ArrayList<>();
    @Nullable
    private final MenuType<?> menuType;
    public final int f_38840_;

    protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.f_38840_ = containerId;
    }

    protected static void m_38869_(Container container, int size) {
        if (container.m_6643_() < size) {
            throw new IllegalArgumentException("Container size " + container.m_6643_() + " is smaller than expected " + size);
        }
    }

    protected static void m_38886_(ContainerData data, int count) {
        if (data.m_6499_() < count) {
            throw new IllegalArgumentException("Container data count " + data.m_6499_() + " is smaller than expected " + count);
        }
    }

    /**
     * Returns null for a menu with no type; Minecraft throws UnsupportedOperationException.
     */
    public MenuType<?> getType() { return this.menuType; }

    protected Slot m_38897_(Slot slot) {
        this.f_38839_.add(slot);
        return slot;
    }

    protected void m_38884_(ContainerData data) { this.data.add(data); }
    public boolean m_6366_(Player player, int id) { return false; }

    public abstract boolean m_6875_(Player player);

    public abstract ItemStack m_7648_(Player player, int index);

    /**
     * Empty here; Minecraft returns the carried stack to the player when a menu closes.
     */
    public void m_6877_(Player player) {
    }

    /** A shift-click on a slot: moves stacks while the slot still holds the same item. */
    public void quickMove(Player player, int index) {
        ItemStack moved = this.m_7648_(player, index);
        while (!moved.m_41619_() && this.f_38839_.get(index).m_7993_().m_150930_(moved.m_41720_())) {
            moved = this.m_7648_(player, index);
        }
    }

    /** Merges onto stacks of the same item in [from, to), then into the first empty slot that takes it. */
    protected boolean m_38903_(ItemStack stack, int from, int to, boolean fromEnd) {
        boolean moved = false;
        for (int pass = 0; pass < 2 && !stack.m_41619_(); pass++) {
            for (int n = 0; n < to - from && !stack.m_41619_(); n++) {
                Slot slot = this.f_38839_.get(fromEnd ? to - 1 - n : from + n);
                ItemStack in = slot.m_7993_();
                // Compares items only; Minecraft also requires matching tags and respects the
                // slot's own limit.
                if (pass == 0 && in.m_150930_(stack.m_41720_()) && in.m_41613_() < in.m_41741_()) {
                    int move = Math.min(stack.m_41613_(), in.m_41741_() - in.m_41613_());
                    in.m_41769_(move);
                    stack.m_41774_(move);
                    slot.m_6654_();
                    moved = true;
                } else if (pass == 1 && in.m_41619_() && slot.m_5857_(stack)) {
                    slot.m_5852_(stack.m_255036_(Math.min(stack.m_41613_(), stack.m_41741_())));
                    stack.m_41774_(slot.m_7993_().m_41613_());
                    moved = true;
                    break;
                }
            }
        }
        return moved;
    }

    /** What the server sends each tick: the slots' stacks and the data values, copied into the client's menu. */
    public void copyTo(AbstractContainerMenu client) {
        for (int i = 0; i < this.f_38839_.size(); i++) {
            client.f_38839_.get(i).m_5852_(this.f_38839_.get(i).m_7993_().m_41777_());
        }
        for (int d = 0; d < this.data.size(); d++) {
            for (int i = 0; i < this.data.get(d).m_6499_(); i++) {
                client.data.get(d).m_8050_(i, this.data.get(d).m_6413_(i));
            }
        }
    }
}
