/*
 * Screen for a single taming trade, drawn on the vanilla villager trading texture. The offer
 * button sends BUTTON_AUTOFILL and a left click on the result area sends BUTTON_TRADE, both as
 * menu button clicks. Each frame it draws a greyed cost image in every empty payment slot, a pixel
 * heart on the button and in the result slot, and colours the result heart by canAfford. Tooltips
 * for the result area and the offer button take the place of the normal slot tooltip.
 */
package com.obnenex.client;

import com.obnenex.menu.TameTradeMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

/**
 * Trade GUI for taming: reuses the vanilla villager trading background and
 * draws a single trade -- 10 diamonds + 10 gold ingots -> her heart.
 */
public class TameTradeScreen extends AbstractContainerScreen<TameTradeMenu> {

    private static final ResourceLocation VILLAGER = new ResourceLocation(
            "minecraft", "textures/gui/container/villager2.png");

    /** A 7x6 heart sprite, one char per pixel. */
    private static final String[] HEART = {
            ".XX.XX.",
            "XXXXXXX",
            "XXXXXXX",
            ".XXXXX.",
            "..XXX..",
            "...X...",
    };
    private static final Component TRADES = Component.m_237113_("Trades");
    // Result slot position.
    private static final int RESULT_X = 220;
    /**
     * Offsets from the GUI corner; the clickable area runs from 4 pixels before to 20 pixels after
     * them, a 24-pixel square.
     */
    private static final int RESULT_Y = 37;

    /**
     * These stacks are only drawn; the shown code never puts them into the menu.
     */
    private final ItemStack costA = new ItemStack(TameTradeMenu.COST_A, TameTradeMenu.COST_COUNT);
    private final ItemStack costB = new ItemStack(TameTradeMenu.COST_B, TameTradeMenu.COST_COUNT);
    private Button offerButton;

    public TameTradeScreen(TameTradeMenu menu, Inventory playerInv, Component title) {
        super(menu, playerInv, title);
        this.f_97726_ = 276;
        this.f_97727_ = 166;
        // Moves the inventory label to the right, clear of the trade list.
        this.f_97730_ = 107;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // The label is empty because the button's face is drawn by hand after the widgets.
        this.offerButton = m_142416_(
                Button.m_253074_(Component.m_237119_(), b -> press(TameTradeMenu.BUTTON_AUTOFILL))
                        .m_252987_(this.f_97735_ + 5, this.f_97736_ + 18, 88, 20)
                        .m_253136_());
    }

    private void press(int id) {
        if (this.f_96541_ != null && this.f_96541_.f_91072_ != null) {
            this.f_96541_.f_91072_.m_105208_(this.f_97732_.f_38840_, id);
        }
    }

    private boolean overResult(double mouseX, double mouseY) {
        // Moves the mouse into the area's own frame; with leftPos 100 and topPos 40, the area
        // covers x 316 to 339 and y 73 to 96.
        double x = mouseX - (this.f_97735_ + RESULT_X - 4);
        double y = mouseY - (this.f_97736_ + RESULT_Y - 4);
        return x >= 0 && y >= 0 && x < 24 && y < 24;
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Only a left click over the result area starts the trade and is used up; any other click
        // goes to the normal slot handling.
        if (button == 0 && overResult(mouseX, mouseY)) {
            press(TameTradeMenu.BUTTON_TRADE);
            return true;
        }
        return super.m_6375_(mouseX, mouseY, button);
    }

    @Override
    protected void m_7286_(GuiGraphics g, float partialTick, int mouseX, int mouseY) {
        // The texture is treated as a 512x256 sheet, and only its top-left 276x166 part is drawn.
        g.m_280398_(VILLAGER, this.f_97735_, this.f_97736_, 0, 0.0F, 0.0F, this.f_97726_, this.f_97727_, 512, 256);
        // Ghost input slots; each vanishes once filled.
        drawGhost(g, this.costA, this.f_97735_ + 136, this.f_97736_ + 37, 0);
        drawGhost(g, this.costB, this.f_97735_ + 162, this.f_97736_ + 37, 1);
    }

    private void drawGhost(GuiGraphics g, ItemStack stack, int x, int y, int slot) {
        // Once a payment slot holds any item, even a different one, its ghost image is not drawn.
        if (!this.f_97732_.getPayment().m_8020_(slot).m_41619_()) {
            return;
        }
        g.m_280203_(stack, x, y);
        g.m_280509_(x, y, x + 16, y + 16, 0x998B8B8B); // translucent grey wash
    }

    private void drawHeart(GuiGraphics g, int x, int y, int px, int color) {
        for (int r = 0; r < HEART.length; r++) {
            for (int c = 0; c < HEART[r].length(); c++) {
                if (HEART[r].charAt(c) == 'X') {
                    // Each set cell fills a px-by-px square, so with px 2 the 7x6 pattern becomes
                    // a 14x12 heart.
                    g.m_280509_(x + c * px, y + r * px, x + (c + 1) * px, y + (r + 1) * px, color);
                }
            }
        }
    }

    @Override
    protected void m_280003_(GuiGraphics g, int mouseX, int mouseY) {
        // Custom labels: title, "Trades" over the trade list, and the inventory label.
        g.m_280614_(this.f_96547_, this.f_96539_,
                8 + 41 + this.f_97726_ / 2 - this.f_96547_.m_92852_(this.f_96539_) / 2, 6, 0x404040, false);
        g.m_280614_(this.f_96547_, TRADES,
                5 - this.f_96547_.m_92852_(TRADES) / 2 + 48, 6, 0x404040, false);
        g.m_280614_(this.f_96547_, this.f_169604_,
                this.f_97730_, this.f_97731_, 0x404040, false);
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        m_280273_(g);
        // The button face and hearts are drawn after super so they appear over the widgets and
        // slots.
        super.m_88315_(g, mouseX, mouseY, partialTick);

        // Button face: the two costs, an arrow sprite and a heart.
        int bx = this.offerButton.m_252754_();
        int by = this.offerButton.m_252907_();
        g.m_280203_(this.costA, bx + 5, by + 2);
        g.m_280370_(this.f_96547_, this.costA, bx + 5, by + 2);
        g.m_280203_(this.costB, bx + 35, by + 2);
        g.m_280370_(this.f_96547_, this.costB, bx + 35, by + 2);
        // A 10x9 piece of the villager texture taken from (15, 171) sits between the costs and the
        // heart.
        g.m_280398_(VILLAGER, bx + 60, by + 5, 0, 15.0F, 171.0F, 10, 9, 512, 256);
        drawHeart(g, bx + 70, by + 4, 2, 0xFFE3262E);

        // Result heart: bright red when the trade is affordable, dull otherwise.
        boolean ready = this.f_97732_.canAfford();
        // The (1, 2) offset centres the 14x12 heart in the 16-pixel slot.
        drawHeart(g, this.f_97735_ + RESULT_X + 1, this.f_97736_ + RESULT_Y + 2, 2,
                ready ? 0xFFE3262E : 0xFF7A5A5A);

        // Only one tooltip shows per frame: the result area first, then the offer button, then the
        // normal slot tooltip.
        if (overResult(mouseX, mouseY)) {
            g.m_280557_(this.f_96547_, Component.m_237113_(
                    ready ? "Click to trade: she joins your team!" : "Needs 10 diamonds + 10 gold ingots"), mouseX, mouseY);
        } else if (this.offerButton.m_274382_()) {
            g.m_280557_(this.f_96547_, Component.m_237113_("10 Diamonds + 10 Gold Ingots -> her heart (click to fill)"), mouseX, mouseY);
        } else {
            m_280072_(g, mouseX, mouseY);
        }
    }
}
