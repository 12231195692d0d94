package com.obnenex.entity;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * The 2-slot tribute container of an untamed companion. Whatever is left in it
 * on close goes back to the player.
 */
public class TributeContainer extends SimpleContainer {

    private final CompanionEntity companion;

    public TributeContainer(CompanionEntity companion) {
        super(2);
        this.companion = companion;
    }

    @Override
    public boolean m_6542_(Player player) {
        // Tribute is only accepted while the companion is alive, untamed and not leaving, within 8
        // blocks.
        return companion.m_6084_() && !companion.m_21824_() && !companion.isLeaving()
                && player.m_20280_(companion) < 64.0;
    }

    @Override
    public void m_5785_(Player player) {
        // Give everything back; drop it if the player is dead or has disconnected.
        boolean gone = !player.m_6084_() || (player instanceof ServerPlayer sp && sp.m_9232_());
        for (int i = 0; i < m_6643_(); i++) {
            // Each slot is emptied as it is read, so an item can be handed back only once.
            ItemStack left = m_8016_(i);
            if (left.m_41619_()) continue;
            if (gone) {
                player.m_36176_(left, false);
            } else {
                player.m_150109_().m_150079_(left);
            }
        }
    }
}
