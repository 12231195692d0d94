/*
 * Client-side actions called from elsewhere: applying a synced height to a player in the current
 * client level, and opening the rename prompt for a companion.
 */
package com.obnenex.client;

import com.obnenex.entity.CompanionEntity;
import com.obnenex.height.HeightUtil;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

/**
 * Client-only entry points.
 */
public final class ClientHooks {

    private ClientHooks() {
    }

    public static void applyHeight(int entityId, int inches) {
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        if (level == null) {
            return;
        }
        // Nothing is applied before a level exists, and ids that match no entity or a non-player
        // are ignored.
        Entity entity = level.m_6815_(entityId);
        if (entity instanceof Player player) {
            HeightUtil.setInches(player, inches);
        }
    }

    public static void openRenameScreen(CompanionEntity companion) {
        // When m_7770_ returns null, the prompt opens with an empty field.
        Component current = companion.m_7770_();
        Minecraft.m_91087_().m_91152_(
                new RenameCompanionScreen(companion.m_19879_(), current == null ? "" : current.getString()));
    }
}
