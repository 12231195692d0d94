/*
 * Holds the carry key mapping, which ClientModEvents registers and ClientForgeEvents polls every
 * tick; the IN_GAME context limits when it can conflict with other bindings.
 */
package com.obnenex.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.client.settings.KeyConflictContext;
import org.lwjgl.glfw.GLFW;

/**
 * Key mappings. The carry key defaults to H.
 */
public final class ModKeys {

    public static final KeyMapping CARRY = new KeyMapping(
            "key.obnenex.carry",
            KeyConflictContext.IN_GAME,
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_H,
            "key.categories.obnenex");

    private ModKeys() {
    }
}
