// Stand-in for Minecraft.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget implements GuiEventListener {
    private final int x;
    private final int y;
    protected final int width;
    protected final int height;
    private Component message;
    public boolean f_93623_ = true;
    private boolean focused;
    private boolean hovered;

    protected AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public int m_252754_() { return this.x; }
    public int m_252907_() { return this.y; }
    public Component getMessage() { return this.message; }
    public void m_93666_(Component message) { this.message = message; }
    public boolean m_274382_() { return this.hovered; }
    @Override public void m_93692_(boolean focused) { this.focused = focused; }
    @Override public boolean m_93696_() { return this.focused; }

    protected boolean isOver(double mouseX, double mouseY) {
        return mouseX >= this.x && mouseY >= this.y && mouseX < this.x + this.width && mouseY < this.y + this.height;
    }

    /**
     * No click sound plays and there is no visibility check, unlike Minecraft, whose widgets play
     * the button sound and ignore clicks while hidden.
     */
    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (button == 0 && this.f_93623_ && this.isOver(mouseX, mouseY)) {
            this.onClick();
            return true;
        }
        return false;
    }

    protected void onClick() {
    }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        this.hovered = this.isOver(mouseX, mouseY);
        this.renderWidget(graphics);
    }

    protected abstract void renderWidget(GuiGraphics graphics);
}
