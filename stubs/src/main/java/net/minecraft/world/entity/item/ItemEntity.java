// Stand-in for Minecraft.
package net.minecraft.world.entity.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** A stack lying in the world; the host can list them. */
public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.f_41583_;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) { super(type, level); }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(EntityType.ITEM, level);
        this.m_6034_(x, y, z);
        this.item = stack;
    }

    public ItemStack getItem() { return this.item; }

    /**
     * Empty; Minecraft defines the item as synced data.
     */
    @Override
    protected void m_8097_() {
    }

    @Override
    public void copyStateFrom(Entity server) {
        super.copyStateFrom(server);
        this.item = ((ItemEntity) server).item.m_41777_();
    }

    /**
     * Saves only Item; Minecraft also saves age and pickup delay.
     */
    @Override protected void m_7380_(CompoundTag tag) { tag.m_128365_("Item", this.item.m_41739_(new CompoundTag())); }
    @Override protected void m_7378_(CompoundTag tag) { this.item = ItemStack.m_41712_(tag.m_128469_("Item")); }
}
