// Stand-in for Forge.
package net.minecraftforge.common;

import java.util.function.Supplier;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;

/** Used on a block, makes its entity standing on the clicked face; one egg is used up outside creative. */
public class ForgeSpawnEggItem extends Item {
    private final Supplier<? extends EntityType<? extends Mob>> type;

    /**
     * The two colours are ignored, whereas Forge's egg keeps them to tint the item.
     */
    public ForgeSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor, int highlightColor,
                             Properties properties) {
        super(properties);
        this.type = type;
    }

    public EntityType<? extends Mob> getType() { return this.type.get(); }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        // There is no spawner handling here, whereas Minecraft's egg used on a spawner sets the
        // spawner's mob.
        if (context.getLevel() instanceof ServerLevel level) {
            this.getType().spawn(level, context.getClickedPos().m_121945_(context.getClickedFace()), MobSpawnType.SPAWN_EGG);
            if (!context.getPlayer().m_7500_()) {
                context.getItemInHand().m_41774_(1);
            }
        }
        return InteractionResult.m_19078_(context.getLevel().f_46443_);
    }
}
