// Stand-in for Minecraft.
package net.minecraft.world;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public interface Container {
    int m_6643_();

    ItemStack m_8020_(int slot);

    void m_6836_(int slot, ItemStack stack);

    boolean m_6542_(Player player);

    default ItemStack m_8016_(int slot) {
        ItemStack stack = this.m_8020_(slot);
        this.m_6836_(slot, ItemStack.f_41583_);
        return stack;
    }

    /**
     * An empty default here, while the game's container declares this abstract, so each container
     * must supply it.
     */
    default void m_6596_() {
    }

    default void m_6211_() {
        for (int i = 0; i < this.m_6643_(); i++) {
            this.m_6836_(i, ItemStack.f_41583_);
        }
    }

    default void m_5856_(Player player) {
    }

    default void m_5785_(Player player) {
    }

    default int m_18947_(Item item) {
        int count = 0;
        for (int i = 0; i < this.m_6643_(); i++) {
            if (this.m_8020_(i).m_150930_(item)) {
                count += this.m_8020_(i).m_41613_();
            }
        }
        return count;
    }
}
