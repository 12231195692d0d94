// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.navigation;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;

/** Walks the mob in a straight line to the path's end, movement speed times the speed modifier a tick. */
public class PathNavigation {
    private final Mob mob;
    @Nullable
    private Path path;
    private double speedModifier;

    public PathNavigation(Mob mob) { this.mob = mob; }
    /**
     * Accuracy is ignored and a path is always made; Minecraft may give null when no route exists.
     */
    public Path m_26524_(double x, double y, double z, int accuracy) { return new Path(new Vec3(x, y, z)); }

    public boolean m_26536_(@Nullable Path path, double speed) {
        this.path = path;
        this.speedModifier = speed;
        return path != null;
    }

    public boolean m_26519_(double x, double y, double z, double speed) {
        return this.m_26536_(this.m_26524_(x, y, z, 0), speed);
    }

    public boolean m_5624_(Entity entity, double speed) {
        return this.m_26519_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), speed);
    }

    public void m_26517_(double speed) { this.speedModifier = speed; }
    public void m_26573_() { this.path = null; }
    public boolean m_26571_() { return this.path == null; }

    @Nullable
    public Path getPath() { return this.path; }

    public void tick() {
        if (this.path == null) {
            return;
        }
        Vec3 to = this.path.end();
        Vec3 way = to.subtract(this.mob.m_20182_());
        double left = Math.sqrt(way.distanceToSqr(Vec3.f_82478_));
        double step = this.mob.m_21133_(Attributes.f_22279_) * this.speedModifier;
        // Position is set directly, with no collision or gravity; Minecraft steers through the
        // move control instead.
        if (left <= step) {
            this.mob.m_6034_(to.f_82479_, to.f_82480_, to.f_82481_);
            this.path = null;
        } else {
            Vec3 at = this.mob.m_20182_().m_82549_(way.m_82490_(step / left));
            this.mob.m_6034_(at.f_82479_, at.f_82480_, at.f_82481_);
            float yaw = (float) Math.toDegrees(Math.atan2(-way.f_82479_, way.f_82481_));
            this.mob.m_146922_(yaw);
            this.mob.f_20883_ = yaw;
        }
    }
}
