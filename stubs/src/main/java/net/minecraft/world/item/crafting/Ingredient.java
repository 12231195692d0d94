// Stand-in for Minecraft.
package net.minecraft.world.item.crafting;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public final class Ingredient {
    private final ItemLike[] items;

    private Ingredient(ItemLike[] items) { this.items = items; }
    public static Ingredient m_43929_(ItemLike... items) { return new Ingredient(items); }

    public boolean test(ItemStack stack) {
        // With no items nothing matches; Minecraft's matches empty stacks.
        return Arrays.stream(this.items).anyMatch(i -> stack.m_150930_(i.m_5456_()));
    }
}
