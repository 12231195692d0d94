// Stand-in for Minecraft.
package net.minecraft.client.gui.components;

import javax.annotation.Nullable;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

/** A one-line text field: typed characters go at the end, backspace removes the last one. */
public class EditBox extends AbstractWidget {
    private final Font font;
    private String value = "";
    private int maxLength = 32;
    @Nullable
    private Component hint;
    private int frame;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
        this.font = font;
    }

    public void m_94199_(int maxLength) {
        this.maxLength = maxLength;
        this.m_94144_(this.value);
    }

    public void m_257771_(Component hint) { this.hint = hint; }

    public void m_94144_(String value) {
        this.value = value.length() > this.maxLength ? value.substring(0, this.maxLength) : value;
    }

    public String m_94155_() { return this.value; }
    /**
     * Minecraft also requires the field to be visible and editable; this stub checks only focus.
     */
    public boolean m_94204_() { return this.m_93696_(); }
    public void m_94120_() { this.frame++; }

    /**
     * Only backspace (259) is handled; Minecraft's field also handles delete, arrows, home, end
     * and shortcuts, and it edits at a cursor rather than at the end.
     */
    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (!this.m_94204_() || keyCode != 259) {
            return false;
        }
        if (!this.value.isEmpty()) {
            this.value = this.value.substring(0, this.value.length() - 1);
        }
        return true;
    }

    @Override
    public boolean m_5534_(char character, int modifiers) {
        if (!this.m_94204_() || character < ' ' || character == 127) {
            return false;
        }
        this.m_94144_(this.value + character);
        return true;
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        return this.f_93623_ && this.isOver(mouseX, mouseY);
    }

    @Override
    protected void renderWidget(GuiGraphics graphics) {
        int x = this.m_252754_();
        int y = this.m_252907_();
        graphics.m_280509_(x - 1, y - 1, x + this.width + 1, y + this.height + 1, this.m_93696_() ? 0xFFFFFFFF : 0xFFA0A0A0);
        graphics.m_280509_(x, y, x + this.width, y + this.height, 0xFF000000);
        boolean showHint = this.value.isEmpty() && this.hint != null;
        String shown = showHint ? this.hint.getString() : this.value + (this.m_93696_() && this.frame / 6 % 2 == 0 ? "_" : "");
        graphics.m_280056_(this.font, shown, x + 4, y + (this.height - 8) / 2, showHint ? 0x707070 : 0xE0E0E0, true);
    }
}
