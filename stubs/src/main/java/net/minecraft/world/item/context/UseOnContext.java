// Stand-in for Minecraft.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** A player using the item in hand on the face of a block. */
public record UseOnContext(Player getPlayer, InteractionHand getHand, BlockPos getClickedPos, Direction getClickedFace) {
    public Level getLevel() { return this.getPlayer.m_9236_(); }
    public ItemStack getItemInHand() { return this.getPlayer.m_21120_(this.getHand); }
}
