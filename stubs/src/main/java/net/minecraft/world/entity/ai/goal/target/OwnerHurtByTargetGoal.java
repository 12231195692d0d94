// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;

/** A tame, standing pet takes the owner's attacker as target if it wants to attack it. */
public class OwnerHurtByTargetGoal extends TargetGoal {
    private final TamableAnimal tamable;

    public OwnerHurtByTargetGoal(TamableAnimal tamable) {
        super(tamable);
        this.tamable = tamable;
    }

    /** Which of the owner's fights this goal answers, and when it last changed. */
    protected LivingEntity fightOf(LivingEntity owner) { return owner.getLastHurtByMob(); }
    protected int fightTimeOf(LivingEntity owner) { return owner.getLastHurtByMobTimestamp(); }

    @Override
    protected LivingEntity candidate() {
        LivingEntity owner = this.tamable.m_269323_();
        if (!this.tamable.m_21824_() || this.tamable.m_21827_() || owner == null) {
            return null;
        }
        LivingEntity candidate = this.fightOf(owner);
        return candidate != null && this.tamable.m_7757_(candidate, owner) ? candidate : null;
    }

    @Override
    protected int timestamp() {
        LivingEntity owner = this.tamable.m_269323_();
        return owner == null ? 0 : this.fightTimeOf(owner);
    }
}
