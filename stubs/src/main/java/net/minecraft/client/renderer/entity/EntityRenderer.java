// Stand-in for Minecraft.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    /**
     * Ignores shadowRadius; the game stores it.
     */
    protected EntityRenderer(EntityRendererProvider.Context context, float shadowRadius) {
    }

    public abstract ResourceLocation m_5478_(T entity);

    public abstract void render(T entity, float partialTick, PoseStack poseStack);
}
