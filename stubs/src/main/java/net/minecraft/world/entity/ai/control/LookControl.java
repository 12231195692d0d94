// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.control;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

/** Turns the mob's head to the spot it was last asked to look at. */
public class LookControl {
    private final Mob mob;
    @Nullable
    private Vec3 wanted;

    public LookControl(Mob mob) { this.mob = mob; }
    public void m_24946_(double x, double y, double z) { this.wanted = new Vec3(x, y, z); }

    /**
     * Both limits are ignored and the head turns fully in one tick, unlike Minecraft's gradual
     * turn.
     */
    public void m_24960_(Entity entity, float yMax, float xMax) {
        this.m_24946_(entity.m_20185_(), entity.m_20188_(), entity.m_20189_());
    }

    public void tick() {
        if (this.wanted != null) {
            Vec3 way = this.wanted.subtract(this.mob.m_20182_());
            this.mob.f_20885_ = (float) Math.toDegrees(Math.atan2(-way.f_82479_, way.f_82481_));
            this.wanted = null;
        }
    }
}
