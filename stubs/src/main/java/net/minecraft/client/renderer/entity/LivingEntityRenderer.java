// Stand-in for Minecraft.
package net.minecraft.client.renderer.entity;

import java.awt.image.BufferedImage;

import com.mojang.blaze3d.vertex.PoseStack;

import org.joml.Quaternionf;

import net.minecraft.client.model.EntityModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;

/**
 * Poses the entity as the game does, through the hooks a renderer overrides, and loads its
 * texture from the class path; no geometry is drawn.
 */
public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> {
    protected final M f_115290_;
    /** The texture of the last entity rendered. */
    public BufferedImage lastTexture;

    protected LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context, shadowRadius);
        this.f_115290_ = model;
    }

    public M getModel() { return this.f_115290_; }

    @Override
    public void render(T entity, float partialTick, PoseStack poseStack) {
        float age = entity.f_19797_ + partialTick;
        this.f_115290_.f_102609_ = false;
        this.m_7523_(entity, poseStack, age, entity.f_20883_, partialTick);
        poseStack.m_85841_(-1.0F, -1.0F, 1.0F);
        this.m_7546_(entity, poseStack, partialTick);
        poseStack.m_252880_(0.0F, -1.501F, 0.0F);
        this.f_115290_.m_6973_(entity, 0.0F, 0.0F, age, entity.f_20885_ - entity.f_20883_, entity.m_146909_());
        ResourceLocation texture = this.m_5478_(entity);
        this.lastTexture = net.minecraft.client.gui.GuiGraphics.loadTexture(texture);
        if (this.lastTexture == null) {
            throw new IllegalStateException("Missing texture " + texture);
        }
    }

    /** Turns the body to its yaw, or lays it down when sleeping. */
    protected void m_7523_(T entity, PoseStack poseStack, float ageInTicks, float rotationYaw, float partialTicks) {
        if (entity.m_20089_() == Pose.SLEEPING) {
            poseStack.mulPose(new Quaternionf().rotationX((float) Math.toRadians(-90)));
        } else {
            poseStack.mulPose(new Quaternionf().rotationY((float) Math.toRadians(180.0F - rotationYaw)));
        }
    }

    protected void m_7546_(T entity, PoseStack poseStack, float partialTick) {
    }
}
