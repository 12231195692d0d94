/*
 * Container screen for a companion: a chest-style body, a status panel to its left and a name bar
 * above. Action buttons go to the menu as button ids through the game mode, while renaming sends a
 * RenameCompanionPacket directly. Mood, health and the compliment cooldown come from the menu's
 * data slots on each frame or tick. A focused name box takes every key, so Enter saves and Esc
 * still closes the screen.
 */
package com.obnenex.client;

import com.obnenex.menu.CompanionMenu;
import com.obnenex.network.ModNetwork;
import com.obnenex.network.RenameCompanionPacket;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import org.lwjgl.glfw.GLFW;

/**
 * Companion inventory GUI: a chest-style body with her storage above the
 * player inventory, a status panel with action buttons to its left, and a
 * name bar above.
 */
public class CompanionScreen extends AbstractContainerScreen<CompanionMenu> {

    private static final ResourceLocation CHEST = new ResourceLocation(
            "minecraft", "textures/gui/container/generic_54.png");
    /**
     * Panel width; the layout and panelX both add a 4-pixel gap between the panel and the body.
     */
    private static final int PANEL_WIDTH = 116;
    /**
     * Space above the body kept for the name box and the Save button.
     */
    private static final int NAME_BAR_HEIGHT = 24;
    /**
     * Rows of companion storage taken from the chest texture; the body splits at ROWS * 18 + 17
     * pixels.
     */
    private static final int ROWS = 3;

    private Button complimentButton;
    private EditBox nameBox;

    public CompanionScreen(CompanionMenu menu, Inventory playerInv, Component title) {
        super(menu, playerInv, title);
        this.f_97726_ = 176;
        this.f_97727_ = 168;
        // The inventory label sits 94 pixels above the bottom, at 74 for this 168-pixel body.
        this.f_97731_ = this.f_97727_ - 94;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // Body just right of center; status panel to its left.
        this.f_97735_ = (this.f_96543_ - (this.f_97726_ + PANEL_WIDTH + 4)) / 2 + PANEL_WIDTH + 4;
        // Adding NAME_BAR_HEIGHT before halving moves the body down 12 pixels, so the name bar and
        // body are centred together.
        this.f_97736_ = (this.f_96544_ - this.f_97727_ + NAME_BAR_HEIGHT) / 2;

        // Name bar above the body.
        this.nameBox = new EditBox(this.f_96547_, f_97735_ + 1, f_97736_ - NAME_BAR_HEIGHT + 2,
                128, 18, Component.m_237113_("Name"));
        this.nameBox.m_94199_(RenameCompanionPacket.MAX_LENGTH);
        this.nameBox.m_257771_(Component.m_237113_("Type her name..."));
        // Filled in from the menu's current name so the player edits what is already set.
        this.nameBox.m_94144_(this.f_97732_.getCurrentName());
        m_142416_(this.nameBox);
        m_142416_(Button.m_253074_(Component.m_237113_("Save"), b -> saveName())
                .m_252987_(f_97735_ + 132, f_97736_ - NAME_BAR_HEIGHT + 1, 44, 20)
                .m_253136_());

        // Action buttons in the status panel.
        int x = panelX() + 6;
        // Buttons start below the mood bar and health line drawn in the background, and sit 24
        // pixels apart.
        int y = f_97736_ + 50;
        this.complimentButton = m_142416_(Button.m_253074_(Component.m_237113_("Compliment"),
                        b -> press(CompanionMenu.BUTTON_COMPLIMENT))
                .m_252987_(x, y, 104, 20).m_253136_());
        m_142416_(Button.m_253074_(Component.m_237113_("Gift Gold Ingot"), b -> press(CompanionMenu.BUTTON_GOLD))
                .m_252987_(x, y + 24, 104, 20).m_253136_());
        m_142416_(Button.m_253074_(Component.m_237113_("Gift Diamond"), b -> press(CompanionMenu.BUTTON_DIAMOND))
                .m_252987_(x, y + 48, 104, 20).m_253136_());
        m_142416_(Button.m_253074_(Component.m_237113_("Heal: 5 Emeralds"), b -> press(CompanionMenu.BUTTON_HEAL))
                .m_252987_(x, y + 72, 104, 20).m_253136_());
    }

    private int panelX() {
        return this.f_97735_ - PANEL_WIDTH - 4;
    }

    private void press(int id) {
        if (this.f_96541_ != null && this.f_96541_.f_91072_ != null) {
            // Sent as a button click on this menu's container id; nothing is sent while there is
            // no game mode.
            this.f_96541_.f_91072_.m_105208_(this.f_97732_.f_38840_, id);
        }
    }

    private void saveName() {
        // A blank or whitespace-only name is not sent; either way the box loses focus so keys go
        // back to the screen.
        String name = this.nameBox.m_94155_().strip();
        if (!name.isEmpty()) {
            ModNetwork.CHANNEL.sendToServer(new RenameCompanionPacket(this.f_97732_.getEntityId(), name));
        }
        this.nameBox.m_93692_(false);
        m_7522_(null);
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // While typing, every key is used up here so keys bound elsewhere cannot act; Esc is
        // passed on and Enter saves.
        if (this.nameBox.m_93696_()) {
            if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
                return super.m_7933_(keyCode, scanCode, modifiers); // Esc closes the screen
            }
            if (keyCode == GLFW.GLFW_KEY_ENTER || keyCode == GLFW.GLFW_KEY_KP_ENTER) {
                saveName();
                return true;
            }
            if (this.nameBox.m_7933_(keyCode, scanCode, modifiers) || this.nameBox.m_94204_()) {
                return true;
            }
            // Swallow the inventory key while typing.
            return true;
        }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    @Override
    protected void m_181908_() {
        super.m_181908_();
        this.nameBox.m_94120_();
        // Read every tick: a positive value disables the button and shows the seconds left, e.g.
        // 12 gives "Compliment (12s)".
        int cooldown = this.f_97732_.getData(CompanionMenu.DATA_COMPLIMENT_COOLDOWN);
        this.complimentButton.f_93623_ = cooldown <= 0;
        this.complimentButton.m_93666_(Component.m_237113_(
                cooldown > 0 ? "Compliment (" + cooldown + "s)" : "Compliment"));
    }

    @Override
    protected void m_7286_(GuiGraphics g, float partialTick, int mouseX, int mouseY) {
        int x = this.f_97735_;
        int y = this.f_97736_;

        // Chest body: her storage above, your inventory below.
        g.m_280218_(CHEST, x, y, 0, 0, this.f_97726_, ROWS * 18 + 17);
        // The player inventory comes from the chest texture starting at v = 126; with three rows
        // the top part is 71 pixels tall, so this starts at y + 71.
        g.m_280218_(CHEST, x, y + ROWS * 18 + 17, 0, 126, this.f_97726_, 96);

        // Status panel.
        int px = panelX();
        g.m_280509_(px, y, px + PANEL_WIDTH, y + this.f_97727_, 0xFF2B2B2B);
        g.m_280509_(px + 1, y + 1, px + PANEL_WIDTH - 1, y + this.f_97727_ - 1, 0xFF8B8B8B);

        int mood = this.f_97732_.getData(CompanionMenu.DATA_MOOD);
        // Bands: 60 and up is green, 30 to 59 is yellow, below 30 is red.
        int moodColor = mood >= 60 ? 0xFF4CC24C : mood >= 30 ? 0xFFE0C030 : 0xFFE04040;
        g.m_280056_(this.f_96547_, "Mood: " + mood + "/100", px + 6, y + 6, 0xFFFFFF, true);
        g.m_280509_(px + 6, y + 17, px + 110, y + 23, 0xFF3A3A3A); // bar track
        // Fill scales mood to 104 pixels, e.g. mood 45 gives 104 * 45 / 100 = 46; a negative mood
        // gives an empty bar.
        g.m_280509_(px + 6, y + 17, px + 6 + 104 * Math.max(0, mood) / 100, y + 23, moodColor);

        g.m_280056_(this.f_96547_, "Health: " + this.f_97732_.getData(CompanionMenu.DATA_HEALTH)
                + "/" + this.f_97732_.getData(CompanionMenu.DATA_MAX_HEALTH), px + 6, y + 30, 0xFFFFFF, true);
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        // The dimmed background goes first, then the container and widgets, and tooltips last so
        // they sit on top.
        m_280273_(g);
        super.m_88315_(g, mouseX, mouseY, partialTick);
        m_280072_(g, mouseX, mouseY);
    }
}
