// Stand-in for Minecraft.
package net.minecraft.world.item.crafting;

import java.util.List;
import java.util.Optional;

import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

/** The stand-in's recipe table: smelting the eight raw foods. */
public class RecipeManager {
    private final List<Recipe<Container>> recipes = List.of(
            smelt(Items.f_42579_, Items.COOKED_BEEF), smelt(Items.f_42485_, Items.COOKED_PORKCHOP),
            smelt(Items.f_42581_, Items.COOKED_CHICKEN), smelt(Items.f_42658_, Items.COOKED_MUTTON),
            smelt(Items.f_42697_, Items.COOKED_RABBIT), smelt(Items.f_42526_, Items.COOKED_COD),
            smelt(Items.f_42527_, Items.COOKED_SALMON), smelt(Items.f_42620_, Items.BAKED_POTATO));

    private static SmeltingRecipe smelt(Item raw, Item cooked) {
        return new SmeltingRecipe(Ingredient.m_43929_(raw), new ItemStack(cooked));
    }

    @SuppressWarnings("unchecked")
    public <C extends Container, T extends Recipe<C>> Optional<T> m_44015_(RecipeType<T> type, C container, Level level) {
        // Ignores level; Minecraft passes it to each recipe's matches.
        return this.recipes.stream().filter(r -> r.getType() == type && r.matches(container)).map(r -> (T) r).findFirst();
    }
}
