// Stand-in for Minecraft.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

/** A screen: its widgets get the clicks, and keys and characters go to the focused one. */
public abstract class Screen {
    protected final Component f_96539_;
    protected Minecraft f_96541_;
    protected Font f_96547_;
    public int f_96543_;
    public int f_96544_;
    private final List<AbstractWidget> widgets = new ArrayList<>();
    @Nullable
    private GuiEventListener focused;

    protected Screen(Component title) { this.f_96539_ = title; }
    public final void init(Minecraft minecraft, int width, int height) {
        this.f_96541_ = minecraft;
        this.f_96547_ = minecraft.f_91062_;
        this.f_96543_ = width;
        this.f_96544_ = height;
        this.widgets.clear();
        this.focused = null;
        this.m_7856_();
    }

    protected void m_7856_() {
    }

    public List<AbstractWidget> getWidgets() { return this.widgets; }

    protected <T extends AbstractWidget> T m_142416_(T widget) {
        this.widgets.add(widget);
        return widget;
    }

    public void m_7522_(@Nullable GuiEventListener listener) {
        if (this.focused != null) {
            this.focused.m_93692_(false);
        }
        this.focused = listener;
        if (listener != null) {
            listener.m_93692_(true);
        }
    }

    protected void m_264313_(GuiEventListener listener) { this.m_7522_(listener); }

    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Esc always closes here; Minecraft closes on Esc only when the screen allows it.
        if (keyCode == 256) {
            this.m_7379_();
            return true;
        }
        return this.focused != null && this.focused.m_7933_(keyCode, scanCode, modifiers);
    }

    public boolean m_5534_(char character, int modifiers) {
        return this.focused != null && this.focused.m_5534_(character, modifiers);
    }

    public boolean m_6375_(double mouseX, double mouseY, int button) {
        for (AbstractWidget widget : List.copyOf(this.widgets)) {
            if (widget.m_6375_(mouseX, mouseY, button)) {
                this.m_7522_(widget);
                return true;
            }
        }
        return false;
    }

    public void m_7379_() { this.f_96541_.m_91152_(null); }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        for (AbstractWidget widget : this.widgets) {
            widget.m_88315_(graphics, mouseX, mouseY, partialTick);
        }
    }

    /**
     * A flat fill here; Minecraft draws a gradient over the world, or a dirt texture when no level
     * is loaded.
     */
    public void m_280273_(GuiGraphics graphics) { graphics.m_280509_(0, 0, this.f_96543_, this.f_96544_, 0xC0101010); }
    public boolean m_7043_() { return true; }

    public void tick() {
    }

    public void removed() {
    }
}
