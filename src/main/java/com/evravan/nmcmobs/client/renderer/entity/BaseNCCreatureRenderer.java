/*
 * Renders GeckoLib creatures whose models have arm and hand bones, and draws the entity's
 * main-hand and off-hand items on those bones. renderEarly passes the entity's getPercentSize
 * value to the pose stack before the parent's early setup runs, so every bone drawn afterwards
 * inherits it. renderRecursively then runs once per bone. A matching arm bone gets an extra 70
 * degree turn about its pivot while that side holds an item. A matching hand bone gets the item
 * drawn at its pivot, and then the buffer is swapped for the rest of the walk.
 */
package com.evravan.nmcmobs.client.renderer.entity;

import com.evravan.nmcmobs.entities.NCCreatureEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Vector3f;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.util.RenderUtils;

public class BaseNCCreatureRenderer<T extends NCCreatureEntity> extends BaseGeoEntityRenderer<T>
{
    /**
     * Bone names are compared with equals against each bone's name. They are public and not final,
     * so a subclass can point them at a model that uses other bone names before rendering starts.
     */
    public String rightArmBoneName;
    public String rightHandBoneName;
    public String leftArmBoneName;
    public String leftHandBoneName;

    public BaseNCCreatureRenderer(EntityRendererProvider.Context renderManager, AnimatedGeoModel<T> modelProvider)
    {
        super(renderManager, modelProvider);

        this.rightArmBoneName = "rightArm";
        this.rightHandBoneName = "rightHand";
        this.leftArmBoneName = "leftArm";
        this.leftHandBoneName = "leftHand";
    }

    @Override
    public void renderEarly(T animatable, PoseStack stackIn, float ticks, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder,
                            int packedLightIn, int packedOverlayIn, float red, float green, float blue, float partialTicks)
    {
        // The same getPercentSize value is passed as all three arguments. This runs before
        // super.renderEarly, so the parent's setup and every bone rendered later build on it.
        stackIn.m_85841_(animatable.getPercentSize(), animatable.getPercentSize(), animatable.getPercentSize());
        super.renderEarly(animatable, stackIn, ticks, renderTypeBuffer, vertexBuilder, packedLightIn, packedOverlayIn, red, green, blue, partialTicks);
    }

    @Override
    public RenderType getRenderType(T animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer,
                                    VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation)
    {
        // The textureLocation argument is ignored. The texture is looked up from the model
        // provider for this entity on each call.
        return RenderType.m_110458_(this.getGeoModelProvider().getTextureLocation(animatable));
    }

    @Override
    public void renderRecursively(GeoBone bone, PoseStack stack, VertexConsumer bufferIn, int packedLightIn, int packedOverlayIn, float red,
                                  float green, float blue, float alpha)
    {
        // This call is paired with the m_85849_ call at the end of the method, which brackets
        // everything this bone and the parent's recursion do to the stack.
        stack.m_85836_();

        // When animatable is null, no equipment is read and the bone goes straight to the parent
        // with the original buffer.
        if (this.animatable != null)
        {
            // If the main hand is empty (m_41619_ is true), both right-side branches are skipped,
            // so the arm is not rotated and no item is drawn.
            ItemStack mainHandItem = ((NCCreatureEntity) this.animatable).m_6844_(EquipmentSlot.MAINHAND);

            // The rotation sits between translating to the pivot and translating back, so the arm
            // turns about its own joint. It is left on the stack for super.renderRecursively, so
            // the bone's children inherit it.
            if (!bone.isHidden() && bone.getName().equals(this.rightArmBoneName) && !mainHandItem.m_41619_())
            {
                RenderUtils.translateToPivotPoint(stack, bone);
                stack.m_85845_(Vector3f.f_122223_.m_122240_(70.0f));
                RenderUtils.translateAwayFromPivotPoint(stack, bone);
            }

            if (!bone.isHidden() && bone.getName().equals(this.rightHandBoneName) && !mainHandItem.m_41619_())
            {
                Minecraft mc = Minecraft.m_91087_();

                // The inner pair keeps the pivot translation and bone rotation local to the item
                // draw. The hand bone itself is then rendered by the parent from the stack as it
                // was before this branch.
                stack.m_85836_();
                RenderUtils.translateToPivotPoint(stack, bone);
                RenderUtils.rotateMatrixAroundBone(stack, bone);
                mc.m_91291_().m_174269_(mainHandItem, ItemTransforms.TransformType.THIRD_PERSON_RIGHT_HAND, packedLightIn,
                        packedOverlayIn, stack, rtb, 0);
                stack.m_85849_();

                // After the item is drawn into rtb, this bone and its children render into a
                // buffer taken from rtb for whTexture instead of the bufferIn that was passed in.
                bufferIn = rtb.m_6299_(RenderType.m_110458_(this.whTexture));
            }

            // The left side mirrors the right: the same 70 degree arm turn and the same hand
            // drawing, but with THIRD_PERSON_LEFT_HAND.
            ItemStack offHandItem = ((NCCreatureEntity) this.animatable).m_6844_(EquipmentSlot.OFFHAND);

            if (!bone.isHidden() && bone.getName().equals(this.leftArmBoneName) && !offHandItem.m_41619_())
            {
                RenderUtils.translateToPivotPoint(stack, bone);
                stack.m_85845_(Vector3f.f_122223_.m_122240_(70.0f));
                RenderUtils.translateAwayFromPivotPoint(stack, bone);
            }

            if (!bone.isHidden() && bone.getName().equals(this.leftHandBoneName) && !offHandItem.m_41619_())
            {
                stack.m_85836_();
                Minecraft mc = Minecraft.m_91087_();
                RenderUtils.translateToPivotPoint(stack, bone);
                RenderUtils.rotateMatrixAroundBone(stack, bone);
                mc.m_91291_().m_174269_(offHandItem, ItemTransforms.TransformType.THIRD_PERSON_LEFT_HAND, packedLightIn,
                        packedOverlayIn, stack, rtb, 0);
                stack.m_85849_();

                bufferIn = rtb.m_6299_(RenderType.m_110458_(this.whTexture));
            }
        }

        // Every bone reaches the parent, matched or not, with whatever buffer the branches above
        // left in bufferIn.
        super.renderRecursively(bone, stack, bufferIn, packedLightIn, packedOverlayIn, red, green, blue, alpha);

        stack.m_85849_();
    }
}
