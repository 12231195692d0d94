// Stand-in for Minecraft.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
    private final List<ItemStack> items;

    public SimpleContainer(int size) { this.items = new ArrayList<>(Collections.nCopies(size, ItemStack.f_41583_)); }
    public SimpleContainer(ItemStack... items) { this.items = new ArrayList<>(List.of(items)); }
    @Override public int m_6643_() { return this.items.size(); }
    @Override public ItemStack m_8020_(int slot) { return this.items.get(slot); }
    /**
     * Stores the stack as given, without the game's trim to the container's stack limit or its
     * change notice.
     */
    @Override public void m_6836_(int slot, ItemStack stack) { this.items.set(slot, stack); }
    @Override public boolean m_6542_(Player player) { return true; }

    /** Adds what fits and returns the rest. */
    public ItemStack m_19173_(ItemStack stack) {
        ItemStack rest = stack.m_41777_();
        ContainerHelper.insert(this.items, rest);
        return rest.m_41619_() ? ItemStack.f_41583_ : rest;
    }
}
