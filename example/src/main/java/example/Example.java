package example;

import java.io.IOException;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.registries.ForgeRegistries;
import standin.Game;

/**
 * Does the host's part: starts the stand-in game with the mod loaded (a dedicated server when the
 * argument is "server"), joins a player who uses the three spawn eggs beside them, ticks five
 * seconds and prints what was registered and what the player was told; on the client it then
 * saves a screenshot of the inventory screen.
 */
public final class Example {
    private Example() {
    }

    public static void main(String[] args) throws IOException {
        Game game = Game.start(args.length > 0 && args[0].equals("server") ? Dist.DEDICATED_SERVER : Dist.CLIENT);
        System.out.println("Started " + game.dist + " with mods " + game.mods);
        System.out.println("Entity types: " + ForgeRegistries.ENTITY_TYPES.getValues());
        System.out.println("Items: " + ForgeRegistries.ITEMS.getValues().stream()
                .filter(item -> ForgeRegistries.ITEMS.getKey(item).getNamespace().equals("obnenex")).toList());
        System.out.println("Creative tabs: " + ForgeRegistries.CREATIVE_MODE_TABS.getValues().stream()
                .map(tab -> tab.getDisplayName().getString() + " (icon " + tab.getIconItem() + ") " + tab.displayItems).toList());
        System.out.println("Menus: " + ForgeRegistries.MENU_TYPES.getValues().stream().map(ForgeRegistries.MENU_TYPES::getKey).toList());

        ServerPlayer player = game.join("Steve");
        int x = 3;
        for (String egg : List.of("evil_light_skin_spawn_egg", "abg_spawn_egg", "snow_bunny_spawn_egg")) {
            player.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("obnenex", egg))));
            game.useItemOn(player, new BlockPos(x, -1, 3));
            x += 2;
        }
        game.tick(100);
        game.level.getAllEntities().stream().filter(e -> !(e instanceof Player))
                .forEach(e -> System.out.println("Spawned " + e.m_6095_() + ": " + e));
        System.out.println("Steve was told: " + player.chat + " and on the action bar: " + player.actionBar);
        if (game.client != null) {
            game.openInventory();
            Path screenshot = Path.of(System.getProperty("screenshot", "screenshot.png"));
            game.screenshot(screenshot);
            System.out.println("Screenshot of the inventory screen saved to " + screenshot.toAbsolutePath());
        }
    }
}
