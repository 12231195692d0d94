// Stand-in for Minecraft.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
    private final OnPress onPress;

    protected Button(int x, int y, int width, int height, Component message, OnPress onPress) {
        super(x, y, width, height, message);
        this.onPress = onPress;
    }

    public static Builder m_253074_(Component message, OnPress onPress) { return new Builder(message, onPress); }
    @Override protected void onClick() { this.onPress.onPress(this); }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Enter or space presses a focused button.
        if (this.f_93623_ && (keyCode == 257 || keyCode == 32 || keyCode == 335)) {
            // No click sound plays on a key press here, unlike Minecraft.
            this.onClick();
            return true;
        }
        return false;
    }

    @Override
    protected void renderWidget(GuiGraphics graphics) {
        int x = this.m_252754_();
        int y = this.m_252907_();
        graphics.m_280509_(x, y, x + this.width, y + this.height, this.m_274382_() && this.f_93623_ ? 0xFF8080A0 : 0xFF6F6F6F);
        graphics.m_280509_(x, y + this.height - 1, x + this.width, y + this.height, 0xFF000000);
        graphics.m_280653_(Minecraft.m_91087_().f_91062_, this.getMessage(), x + this.width / 2, y + (this.height - 8) / 2,
                this.f_93623_ ? 0xFFFFFF : 0xA0A0A0);
    }

    public interface OnPress {
        void onPress(Button button);
    }

    public static class Builder {
        private final Component message;
        private final OnPress onPress;
        private int x;
        private int y;
        private int width = 150;
        private int height = 20;

        Builder(Component message, OnPress onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public Builder m_252987_(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public Button m_253136_() {
            return new Button(this.x, this.y, this.width, this.height, this.message, this.onPress);
        }
    }
}
