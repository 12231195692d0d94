// Stand-in for Minecraft.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

/** A screen over a menu: background, widgets, then the slots' items and the labels, at the GUI's corner. */
public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected int f_97726_ = 176;
    protected int f_97727_ = 166;
    protected int f_97728_ = 8;
    protected int f_97729_ = 6;
    protected int f_97730_ = 8;
    protected int f_97731_;
    protected int f_97735_;
    protected int f_97736_;
    protected final T f_97732_;
    protected final Component f_169604_;

    public AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        super(title);
        this.f_97732_ = menu;
        this.f_169604_ = inventory.getDisplayName();
        this.f_97731_ = this.f_97727_ - 94;
    }

    public T getMenu() { return this.f_97732_; }
    public int getGuiLeft() { return this.f_97735_; }
    public int getGuiTop() { return this.f_97736_; }

    @Override
    protected void m_7856_() {
        this.f_97735_ = (this.f_96543_ - this.f_97726_) / 2;
        this.f_97736_ = (this.f_96544_ - this.f_97727_) / 2;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        this.m_7286_(graphics, partialTick, mouseX, mouseY);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        graphics.pose().m_85836_();
        graphics.pose().m_252880_(this.f_97735_, this.f_97736_, 0);
        // Every slot gets a grey square drawn under it here; Minecraft draws only active slots and
        // leaves slot backgrounds to the screen's texture.
        for (Slot slot : this.f_97732_.f_38839_) {
            graphics.m_280509_(slot.x, slot.y, slot.x + 16, slot.y + 16, 0xFF8B8B8B);
            graphics.m_280203_(slot.m_7993_(), slot.x, slot.y);
            graphics.m_280370_(this.f_96547_, slot.m_7993_(), slot.x, slot.y);
        }
        this.m_280003_(graphics, mouseX, mouseY);
        graphics.pose().m_85849_();
    }

    protected abstract void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);

    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
        graphics.m_280614_(this.f_96547_, this.f_96539_, this.f_97728_, this.f_97729_, 0x404040, false);
        graphics.m_280614_(this.f_96547_, this.f_169604_, this.f_97730_, this.f_97731_, 0x404040, false);
    }

    /** The name of the item under the mouse. */
    protected void m_280072_(GuiGraphics graphics, int mouseX, int mouseY) {
        // Only the item type's name is drawn here; Minecraft draws the stack's full tooltip, and
        // only while nothing is carried.
        for (Slot slot : this.f_97732_.f_38839_) {
            int x = mouseX - this.f_97735_ - slot.x;
            int y = mouseY - this.f_97736_ - slot.y;
            if (slot.m_6657_() && x >= 0 && y >= 0 && x < 16 && y < 16) {
                graphics.m_280557_(this.f_96547_, slot.m_7993_().m_41720_().m_41466_(), mouseX, mouseY);
            }
        }
    }

    protected void m_181908_() {
    }

    @Override public void tick() { this.m_181908_(); }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // E, the inventory key, closes it as Esc does.
        return super.m_7933_(keyCode == 69 ? 256 : keyCode, scanCode, modifiers);
    }

    @Override
    public void m_7379_() {
        this.f_96541_.f_91074_.m_6915_();
        super.m_7379_();
    }

    @Override public boolean m_7043_() { return false; }
}
