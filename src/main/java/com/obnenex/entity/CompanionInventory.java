/*
 * Holds a companion's items in a fixed SIZE-slot container, counts how many viewers have it open,
 * and converts its contents to and from a ListTag. save writes one CompoundTag for each non-empty
 * slot, marked with its index as a byte. load clears every slot first and then puts each entry
 * back at that index, so a save followed by a load restores the same layout.
 */
package com.obnenex.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * 27-slot inventory of a companion, usable only by its owner.
 */
public class CompanionInventory extends SimpleContainer {

    public static final int SIZE = 27;

    private final CompanionEntity companion;
    /**
     * m_5856_ raises this count and m_5785_ lowers it; isBeingViewed is true while it is above
     * zero.
     */
    private int viewers;

    public CompanionInventory(CompanionEntity companion) {
        super(SIZE);
        this.companion = companion;
    }

    public boolean isBeingViewed() {
        return viewers > 0;
    }

    @Override
    public boolean m_6542_(Player player) {
        return companion.m_6084_() && !companion.isLeaving()
                && companion.m_21830_(player)
                && player.m_20280_(companion) < 64.0;
    }

    @Override
    public void m_5856_(Player player) {
        viewers++;
    }

    @Override
    public void m_5785_(Player player) {
        // Clamped at zero, so an extra m_5785_ call with no matching m_5856_ cannot push the count
        // negative.
        viewers = Math.max(0, viewers - 1);
    }

    /* ── persistence ──────────────────────────────────────────── */

    public ListTag save() {
        ListTag list = new ListTag();
        for (int i = 0; i < m_6643_(); i++) {
            ItemStack stack = m_8020_(i);
            if (!stack.m_41619_()) {
                CompoundTag tag = new CompoundTag();
                tag.m_128344_("Slot", (byte) i);
                stack.m_41739_(tag);
                list.add(tag);
            }
        }
        return list;
    }

    public void load(ListTag list) {
        m_6211_();
        for (Tag t : list) {
            CompoundTag tag = (CompoundTag) t;
            // The & 255 reads the stored byte back as 0 to 255, undoing the signed cast in save.
            // For example, a slot stored as (byte) 200 reads as -56 and comes back as 200. Indices
            // at or past m_6643_() are skipped.
            int slot = tag.m_128445_("Slot") & 255;
            if (slot < m_6643_()) {
                m_6836_(slot, ItemStack.m_41712_(tag));
            }
        }
    }
}
