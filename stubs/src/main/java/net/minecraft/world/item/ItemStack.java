// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(Items.AIR, 0);
    /**
     * Holds no tag data; Minecraft stacks also carry NBT.
     */
    private final Item item;
    private int count;

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item.m_5456_();
        this.count = count;
    }

    public boolean m_41619_() { return this.item == Items.AIR || this.count <= 0; }
    public Item m_41720_() { return this.m_41619_() ? Items.AIR : this.item; }
    public int m_41613_() { return this.m_41619_() ? 0 : this.count; }
    public void m_41764_(int count) { this.count = count; }
    public void m_41774_(int by) { this.count -= by; }
    public void m_41769_(int by) { this.count += by; }
    public ItemStack m_41777_() { return this.m_255036_(this.count); }
    public ItemStack m_255036_(int count) { return this.m_41619_() ? f_41583_ : new ItemStack(this.item, count); }
    public boolean m_150930_(Item item) { return this.m_41720_() == item; }
    public int m_41741_() { return this.item.getMaxStackSize(); }

    public CompoundTag m_41739_(CompoundTag tag) {
        tag.putString("id", String.valueOf(ForgeRegistries.ITEMS.getKey(this.item)));
        tag.m_128344_("Count", (byte) this.count);
        return tag;
    }

    public static ItemStack m_41712_(CompoundTag tag) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(tag.getString("id")));
        return item == null ? f_41583_ : new ItemStack(item, tag.m_128445_("Count"));
    }

    /**
     * Uses the English name; Minecraft prints the count and the item's id path.
     */
    @Override public String toString() { return this.m_41613_() + " " + this.m_41720_().m_41466_().getString(); }
}
