/*
 * Humanoid model for companions that sets the riding flag whenever the companion sits or is
 * carried, then lets the player model pose the limbs.
 */
package com.obnenex.client;

import com.obnenex.entity.CompanionEntity;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelPart;

/**
 * Player model for companions. Sitting or being carried uses the riding pose.
 */
public class CompanionModel extends PlayerModel<CompanionEntity> {

    public CompanionModel(ModelPart root) {
        super(root, true);
    }

    @Override
    public void m_6973_(CompanionEntity entity, float limbSwing, float limbSwingAmount,
                        float ageInTicks, float netHeadYaw, float headPitch) {
        // This must come before the super call, which reads the flag when placing limbs.
        f_102609_ = entity.m_21825_() || entity.isCarried();

        super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
    }
}
