// Stand-in for Forge.
package net.minecraftforge.client.settings;

import net.minecraft.client.Minecraft;

public enum KeyConflictContext {
    UNIVERSAL, GUI, IN_GAME;

    /** In-game keys act only while no screen is open, GUI keys only while one is. */
    public boolean isActive() {
        boolean screenOpen = Minecraft.m_91087_().screen != null;
        return this == UNIVERSAL || (this == GUI) == screenOpen;
    }
}
