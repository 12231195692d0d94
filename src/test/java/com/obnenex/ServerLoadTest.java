/*
 * Starts the game as a dedicated server and checks that no client is created, that the common
 * parts still pass LoadTest.assertCommonParts, and that no key mapping, companion menu screen or
 * ABG renderer is registered.
 */
package com.obnenex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obnenex.entity.ModEntities;
import com.obnenex.menu.ModMenus;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraftforge.api.distmarker.Dist;
import org.junit.jupiter.api.Test;
import standin.Game;

/** J1 on a dedicated server: the mod loads without its client parts. */
class ServerLoadTest {

    @Test
    void dedicatedServerSkipsClientParts() {
        Game game = Game.start(Dist.DEDICATED_SERVER);
        assertEquals(null, game.client);
        LoadTest.assertCommonParts();
        assertTrue(KeyMapping.REGISTERED.isEmpty());
        assertFalse(MenuScreens.has(ModMenus.COMPANION.get()));
        assertFalse(EntityRenderers.has(ModEntities.ABG.get()));
    }
}
