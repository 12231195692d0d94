// Stand-in for Minecraft.
package net.minecraft.world.item.crafting;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public interface Recipe<C extends Container> {
    /**
     * Takes no Level, unlike Minecraft's matches.
     */
    boolean matches(C container);

    ItemStack m_8043_(RegistryAccess access);

    RecipeType<?> getType();
}
