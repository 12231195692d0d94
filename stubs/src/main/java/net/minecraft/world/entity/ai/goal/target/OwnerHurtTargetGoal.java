// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;

/** A tame, standing pet takes the owner's victim as target if it wants to attack it. */
public class OwnerHurtTargetGoal extends OwnerHurtByTargetGoal {
    public OwnerHurtTargetGoal(TamableAnimal tamable) { super(tamable); }

    @Override protected LivingEntity fightOf(LivingEntity owner) { return owner.getLastHurtMob(); }
    @Override protected int fightTimeOf(LivingEntity owner) { return owner.getLastHurtMobTimestamp(); }
}
