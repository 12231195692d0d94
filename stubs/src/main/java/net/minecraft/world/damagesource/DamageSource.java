// Stand-in for Minecraft.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;

public record DamageSource(String type, @Nullable Entity entity) {
    @Nullable
    public Entity m_7639_() { return this.entity; }
}
