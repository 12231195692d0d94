// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

/** Slots 0..35 are the main items (hotbar 0..8), 36..39 the armour from the feet up, 40 the off hand. */
public class Inventory implements Container {
    private final List<ItemStack> all = new ArrayList<>(Collections.nCopies(41, ItemStack.f_41583_));
    public final List<ItemStack> f_35974_ = this.all.subList(0, 36);
    public final Player f_35978_;
    public int selected;

    public Inventory(Player player) { this.f_35978_ = player; }

    int indexOf(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> this.selected;
            case OFFHAND -> 40;
            default -> 36 + slot.index;
        };
    }

    @Override public int m_6643_() { return this.all.size(); }
    @Override public ItemStack m_8020_(int slot) { return this.all.get(slot); }
    @Override public void m_6836_(int slot, ItemStack stack) { this.all.set(slot, stack); }
    @Override public boolean m_6542_(Player player) { return true; }

    /** Fills stacks of the same item, then empty slots; true when any of it went in. */
    public boolean m_36054_(ItemStack stack) {
        int before = stack.m_41613_();
        ContainerHelper.insert(this.f_35974_, stack);
        return stack.m_41613_() < before;
    }

    public void m_150079_(ItemStack stack) {
        this.m_36054_(stack);
        this.f_35978_.m_36176_(stack, false);
    }

    public Component getDisplayName() { return Component.m_237113_("Inventory"); }
}
