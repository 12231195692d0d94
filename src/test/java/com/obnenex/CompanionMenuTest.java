/*
 * Exercises the companion's own menu through CompanionScreen. It covers her inventory slots and
 * shift-click transfer, and the column of four action buttons with their cooldown, item costs and
 * mood changes. tamed(mood) is the only setup shown that starts her at a chosen mood: a tamed Mia
 * is saved, the Mood tag is overwritten, and she is loaded back. press clicks a button by index,
 * and texts reads the strings drawn by a fresh render.
 */
package com.obnenex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obnenex.client.CompanionScreen;
import com.obnenex.entity.CompanionEntity;
import com.obnenex.entity.ModEntities;
import com.obnenex.height.HeightUtil;
import com.obnenex.menu.CompanionMenu;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import org.junit.jupiter.api.Test;

/** J7 her inventory and J8 the menu's actions, through CompanionScreen. */
class CompanionMenuTest extends GameTest {

    /** Mia, Steve's, saved and loaded back with the given mood. */
    CompanionEntity tamed(int mood) {
        // Steve is made 70 inches tall so that she treats him as an owner rather than turning him
        // away.
        HeightUtil.setInches(this.steve, 70);
        CompanionEntity her = tamed(ModEntities.EVIL_LIGHT_SKIN.get(), this.steve, 2, 0);
        CompoundTag saved = game.save(her);
        saved.m_128405_("Mood", mood);
        her.m_146870_();
        // The loaded entity is built from the edited tag, and it is the one returned; the tick
        // after it gives the client its copy.
        her = game.load(ModEntities.EVIL_LIGHT_SKIN.get(), saved);
        game.tick(1);
        return her;
    }

    void press(int button) {
        CompanionScreen screen = (CompanionScreen) game.client.screen;
        // Buttons sit 110 pixels left of the panel and 24 pixels apart from 55 below its top, so
        // button 0 is at top + 55 and button 3 at top + 127.
        game.click(screen.getGuiLeft() - 110, screen.getGuiTop() + 55 + 24 * button);
    }

    List<String> texts() {
        GuiGraphics graphics = game.client.renderScreen();
        // Keeps only the text content and drops each string's position and colour.
        return graphics.texts.stream().map(GuiGraphics.Text::text).toList();
    }

    @Test
    void ownerOpensHerInventory() {
        CompanionEntity her = tamed(100);
        her.getInventory().m_6836_(0, new ItemStack(Items.f_42579_, 5));
        game.rightClick(this.steve, her);
        CompanionMenu menu = (CompanionMenu) this.steve.containerMenu;
        // The menu has 63 slots in total.
        assertEquals(63, menu.f_38839_.size());
        assertTrue(texts().containsAll(List.of("Mood: 100/100", "Health: 60/60", "Mia")));
        // Shift-clicking slot 0 moves all 5 of her items to Steve and empties that slot on the
        // server and in the client's mirror of the menu.
        game.shiftClick(0);
        assertEquals(5, this.steve.m_150109_().m_18947_(Items.f_42579_));
        assertTrue(her.getInventory().m_8020_(0).m_41619_());
        assertTrue(game.client.f_91074_.containerMenu.f_38839_.get(0).m_7993_().m_41619_());
        // Moving her 20 blocks from Steve closes the menu after one tick, returning him to his own
        // inventory menu.
        her.m_6034_(20, 0, 0);
        game.tick(1);
        assertEquals(this.steve.inventoryMenu, this.steve.containerMenu);

        ServerPlayer alex = game.join("Alex");
        // A non-owner's interaction is passed on rather than handled.
        assertEquals(InteractionResult.PASS, her.m_6096_(alex, net.minecraft.world.InteractionHand.MAIN_HAND));
    }

    @Test
    void menuButtonsComplimentGiftAndHeal() {
        CompanionEntity her = tamed(50);
        her.m_21153_(30);
        this.steve.m_150109_().m_36054_(new ItemStack(Items.f_42417_, 1));
        this.steve.m_150109_().m_36054_(new ItemStack(Items.f_42616_, 7));
        game.rightClick(this.steve, her);
        // Button 0 is the compliment: the first press adds a line from Steve and a reply, a second
        // press is refused, and after a tick the button is disabled with a 30-second countdown.
        press(0);
        assertTrue(this.steve.chat.get(0).startsWith("You: "));
        assertTrue(this.steve.chat.get(1).startsWith("Mia: "));
        press(0);
        assertEquals("Mia: You literally just said that.", last(this.steve.chat));
        game.tick(1);
        Button compliment = (Button) game.client.screen.getWidgets().get(2);
        assertFalse(compliment.f_93623_);
        assertEquals("Compliment (30s)", compliment.getMessage().getString());
        // Button 1 gives a gift: the first press uses Steve's single gold ingot, so the second
        // finds none.
        press(1);
        press(1);
        assertEquals("Mia: You don't have any Gold Ingot...", last(this.steve.chat));
        // Button 3 heals from 30 to 60 for 5 emeralds, leaving 2 of 7; it refuses at full health
        // and refuses at 1 health when only 2 emeralds remain.
        press(3);
        assertEquals(List.of(60.0F, 2), List.of(her.m_21223_(), this.steve.m_150109_().m_18947_(Items.f_42616_)));
        press(3);
        assertEquals("Mia: I'm already at full health!", last(this.steve.chat));
        her.m_21153_(1);
        press(3);
        assertEquals("Mia: Healing costs 5 emeralds.", last(this.steve.chat));
        // In creative mode, button 3 restores full health although Steve still has only 2
        // emeralds, and mood is expected to reach 93 once button 2 is pressed.
        this.steve.setGameMode(GameType.CREATIVE);
        press(2);
        press(3);
        game.tick(1);
        assertTrue(texts().contains("Mood: 93/100"));
        assertEquals(60, her.m_21223_());
        press(2);
        press(2);
        assertEquals("Mia: I'm already happy! Save it for later.", last(this.steve.chat));
    }
}
