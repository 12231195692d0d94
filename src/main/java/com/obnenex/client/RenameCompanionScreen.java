/*
 * Standalone rename prompt with a text box filled with the current name, a Done button that
 * submits and a Cancel button that only closes. The companion is known only by the entity id given
 * at construction, and the server gets that id with the new name.
 */
package com.obnenex.client;

import com.obnenex.network.ModNetwork;
import com.obnenex.network.RenameCompanionPacket;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import org.lwjgl.glfw.GLFW;

/**
 * Rename prompt for a companion. Submitting sends the entered name to the
 * server, identifying the companion by entity id.
 */
public class RenameCompanionScreen extends Screen {

    private final int entityId;
    private final String initialName;
    private EditBox nameBox;

    public RenameCompanionScreen(int entityId, String initialName) {
        super(Component.m_237113_("Rename your companion"));
        this.entityId = entityId;
        this.initialName = initialName;
    }

    @Override
    protected void m_7856_() {
        int cx = this.f_96543_ / 2;
        int cy = this.f_96544_ / 2;

        this.nameBox = new EditBox(this.f_96547_, cx - 100, cy - 10, 200, 20,
                Component.m_237113_("Name"));
        // The length limit comes from RenameCompanionPacket, so the box cannot hold more than the
        // packet's MAX_LENGTH.
        this.nameBox.m_94199_(RenameCompanionPacket.MAX_LENGTH);
        this.nameBox.m_94144_(this.initialName);
        m_142416_(this.nameBox);
        // The box gets focus at once, so the player can type without clicking it.
        m_264313_(this.nameBox);

        m_142416_(Button.m_253074_(Component.m_237113_("Done"), b -> submit())
                .m_252987_(cx - 100, cy + 20, 98, 20).m_253136_());
        m_142416_(Button.m_253074_(Component.m_237113_("Cancel"), b -> m_7379_())
                .m_252987_(cx + 2, cy + 20, 98, 20).m_253136_());
    }

    private void submit() {
        // Whitespace at either end is removed; an empty result sends nothing but still closes, the
        // same as Cancel.
        String name = this.nameBox.m_94155_().strip();
        if (!name.isEmpty()) {
            ModNetwork.CHANNEL.sendToServer(new RenameCompanionPacket(this.entityId, name));
        }
        m_7379_();
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Enter is checked before anything else, so it submits wherever the focus is.
        if (keyCode == GLFW.GLFW_KEY_ENTER || keyCode == GLFW.GLFW_KEY_KP_ENTER) {
            submit();
            return true;
        }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_280273_(graphics);
        // The title is centred 30 pixels above the middle, above the box at cy - 10.
        graphics.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, this.f_96544_ / 2 - 30, 0xFFFFFF);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}
