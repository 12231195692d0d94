// Stand-in for Forge.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

public class LivingEntityUseItemEvent extends Event {
    private final LivingEntity entity;
    private final ItemStack item;

    public LivingEntityUseItemEvent(LivingEntity entity, ItemStack item) {
        this.entity = entity;
        this.item = item;
    }

    public LivingEntity getEntity() { return this.entity; }
    public ItemStack getItem() { return this.item; }

    /** An item used up, such as a drink finished. */
    public static class Finish extends LivingEntityUseItemEvent {
        /**
         * Forge's Finish also carries the result stack and lets listeners replace it, but this one
         * has neither.
         */
        public Finish(LivingEntity entity, ItemStack item) { super(entity, item); }
    }
}
