/*
 * Registers the two mod menu types. IForgeMenuType.create takes a factory of (id, Inventory,
 * FriendlyByteBuf), so each method reference resolves to that menu's buffer constructor, which
 * builds the client copy from the open payload.
 */
package com.obnenex.menu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModMenus {

    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "obnenex");

    public static final RegistryObject<MenuType<CompanionMenu>> COMPANION = MENUS.register("companion",
            () -> IForgeMenuType.create(CompanionMenu::new));

    public static final RegistryObject<MenuType<TameTradeMenu>> TAME_TRADE = MENUS.register("tame_trade",
            () -> IForgeMenuType.create(TameTradeMenu::new));

    private ModMenus() {}
}
