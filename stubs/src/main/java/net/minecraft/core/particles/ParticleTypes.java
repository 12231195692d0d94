// Stand-in for Minecraft.
package net.minecraft.core.particles;

public final class ParticleTypes {
    /**
     * Each type is a bare record here, not registered as in Minecraft.
     */
    public static final SimpleParticleType f_123744_ = new SimpleParticleType("flame");
    public static final SimpleParticleType f_123762_ = new SimpleParticleType("smoke");
    public static final SimpleParticleType f_123748_ = new SimpleParticleType("happy_villager");
    public static final SimpleParticleType f_123750_ = new SimpleParticleType("heart");
    public static final SimpleParticleType f_123759_ = new SimpleParticleType("poof");
    public static final SimpleParticleType f_123792_ = new SimpleParticleType("angry_villager");

    private ParticleTypes() {
    }
}
