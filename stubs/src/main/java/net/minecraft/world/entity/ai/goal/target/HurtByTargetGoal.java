// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

public class HurtByTargetGoal extends TargetGoal {
    /**
     * Listed classes are not ignored here, unlike Minecraft.
     */
    public HurtByTargetGoal(PathfinderMob mob, Class<?>... ignored) {
        super(mob);
    }

    @Override
    protected LivingEntity candidate() {
        return this.mob.getLastHurtByMob();
    }

    @Override
    protected int timestamp() {
        return this.mob.getLastHurtByMobTimestamp();
    }
}
