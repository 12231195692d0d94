// Stand-in for Minecraft.
package net.minecraft.world;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.item.ItemStack;

public final class ContainerHelper {
    private ContainerHelper() {
    }

    /** Takes (or with simulate only counts) up to max matching items, all of them when max is negative. */
    public static int m_18956_(Container container, Predicate<ItemStack> matches, int max, boolean simulate) {
        int total = 0;
        for (int i = 0; i < container.m_6643_() && (max < 0 || total < max); i++) {
            ItemStack stack = container.m_8020_(i);
            if (!stack.m_41619_() && matches.test(stack)) {
                int take = max < 0 ? stack.m_41613_() : Math.min(max - total, stack.m_41613_());
                if (!simulate) {
                    stack.m_41774_(take);
                }
                total += take;
            }
        }
        return total;
    }

    /** Moves the stack into slots: first onto stacks of the same item, then into empty slots; what is left stays in it. */
    public static void insert(List<ItemStack> slots, ItemStack stack) {
        for (ItemStack slot : slots) {
            if (slot.m_150930_(stack.m_41720_()) && !stack.m_41619_()) {
                int move = Math.min(stack.m_41613_(), slot.m_41741_() - slot.m_41613_());
                slot.m_41769_(Math.max(0, move));
                stack.m_41774_(Math.max(0, move));
            }
        }
        for (int i = 0; i < slots.size() && !stack.m_41619_(); i++) {
            if (slots.get(i).m_41619_()) {
                int move = Math.min(stack.m_41613_(), stack.m_41741_());
                slots.set(i, stack.m_255036_(move));
                stack.m_41774_(move);
            }
        }
    }
}
