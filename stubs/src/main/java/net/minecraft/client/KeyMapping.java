// Stand-in for Minecraft.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraftforge.client.settings.KeyConflictContext;

public class KeyMapping {
    /** The mappings in the game's options, filled by RegisterKeyMappingsEvent. */
    public static final List<KeyMapping> REGISTERED = new ArrayList<>();
    private final KeyConflictContext context;
    private final int key;
    private int clickCount;

    public KeyMapping(String name, KeyConflictContext context, InputConstants.Type type, int key, String category) {
        this.context = context;
        this.key = key;
    }

    public int getKey() { return this.key; }

    public boolean m_90859_() {
        if (this.clickCount == 0) {
            return false;
        }
        this.clickCount--;
        return true;
    }

    /** A key press reaches the registered mappings bound to it whose context is active. */
    public static void click(int key) {
        REGISTERED.stream().filter(m -> m.key == key && m.context.isActive()).forEach(m -> m.clickCount++);
    }
}
