package com.evravan.nmcmobs.client.model.other;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.model.geom.builders.PartPose;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/**
 * A plain vanilla model: one 16-pixel rock that tumbles as it falls. Its layer has to be
 * registered (ClientSetup.onRegisterLayerDefinitions) before MeteoriteRenderer bakes it.
 */
public class MeteoriteModel<T extends Entity> extends EntityModel<T> {
    public static final ModelLayerLocation METEORITE_LAYER = new ModelLayerLocation(new ResourceLocation("nmcmobs", "meteorite"), "main");

    private final ModelPart meteorite;

    public MeteoriteModel(ModelPart root) {
        this.meteorite = root.m_171324_("meteorite");
    }

    /**
     * Box UVs for a 16 x 16 x 16 cube need a 64 x 32 texture (meteor.png).
     */
    public static LayerDefinition createLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        // The pivot sits 8 pixels above the ground line (y 24), so the cube rests on the ground.
        root.m_171599_("meteorite", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-8.0F, -8.0F, -8.0F, 16.0F, 16.0F, 16.0F),
                PartPose.m_171419_(0.0F, 16.0F, 0.0F));
        return LayerDefinition.m_171565_(mesh, 64, 32);
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Radians per tick; the two axes turn at different rates so the tumble does not repeat
        // too visibly.
        this.meteorite.f_104203_ = ageInTicks * 0.2F;
        this.meteorite.f_104204_ = ageInTicks * 0.13F;
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue,
                        float alpha) {
        this.meteorite.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
