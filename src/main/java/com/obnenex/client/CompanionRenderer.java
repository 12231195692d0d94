package com.obnenex.client;

import com.obnenex.entity.CompanionEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Pose;

/**
 * Renders a companion from a player skin texture via {@link CompanionModel}.
 *
 * When sleeping, the body is lifted ({@link #SLEEP_LIFT}) and shifted toward
 * the feet of the bed ({@link #SLEEP_FOOT_SHIFT}).
 */
public class CompanionRenderer extends HumanoidMobRenderer<CompanionEntity, CompanionModel> {

    /** Vertical slide for the sleeping pose (blocks). */
    private static final float SLEEP_LIFT = 0.45F;
    /** Horizontal slide toward the feet end of the bed. */
    private static final float SLEEP_FOOT_SHIFT = 0.35F;

    private final ResourceLocation texture;

    public CompanionRenderer(EntityRendererProvider.Context context, String skin) {
        // 0.45F is the shadow radius.
        super(context, new CompanionModel(context.m_174023_(ModelLayers.f_171166_)), 0.45F);
        this.texture = new ResourceLocation("obnenex", "textures/entity/" + skin + ".png");
    }

    @Override
    protected void m_7546_(CompanionEntity entity, PoseStack poseStack, float partialTick) {
        // Rendered slightly scaled down.
        poseStack.m_85841_(CompanionEntity.SIZE, CompanionEntity.SIZE, CompanionEntity.SIZE);
    }

    @Override
    public ResourceLocation m_5478_(CompanionEntity entity) {
        return texture;
    }

    @Override
    protected void m_7523_(CompanionEntity entity, PoseStack poseStack,
                           float ageInTicks, float rotationYaw, float partialTicks) {
        // Translated before the super call, so the offset is applied before the sleep rotation.
        if (entity.m_217003_(Pose.SLEEPING)) {
            Direction bed = entity.m_21259_();
            // With no bed direction, only the lift is applied.
            float towardFeet = bed != null ? SLEEP_FOOT_SHIFT : 0F;
            // The bed direction's step is negated to move toward the feet. For example, step X = 1
            // gives x = -0.35.
            poseStack.m_252880_(
                    bed != null ? -bed.m_122429_() * towardFeet : 0F,
                    SLEEP_LIFT,
                    bed != null ? -bed.m_122431_() * towardFeet : 0F);
        }
        super.m_7523_(entity, poseStack, ageInTicks, rotationYaw, partialTicks);
        // Lower a sitting companion that isn't being carried.
        if (entity.m_21825_() && !entity.isCarried()) {
            // Applied after the super rotations: 1.08 * 0.5 = 0.54 blocks down.
            poseStack.m_252880_(0.0F, -1.08F * 0.5F, 0.0F);
        }
    }
}
