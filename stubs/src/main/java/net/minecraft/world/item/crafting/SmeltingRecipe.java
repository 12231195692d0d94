// Stand-in for Minecraft.
package net.minecraft.world.item.crafting;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

/**
 * Carries no experience or cooking time, unlike Minecraft's.
 */
public record SmeltingRecipe(Ingredient input, ItemStack result) implements Recipe<Container> {
    @Override public boolean matches(Container container) { return this.input.test(container.m_8020_(0)); }
    @Override public ItemStack m_8043_(RegistryAccess access) { return this.result; }
    @Override public RecipeType<?> getType() { return RecipeType.f_44108_; }
}
