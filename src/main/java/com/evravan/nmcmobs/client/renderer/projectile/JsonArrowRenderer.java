/*
 * Draws an arrow-type projectile as a baked model instead of the flat arrow texture, using the
 * model location given at construction. On each render call the pose is rotated to the entity's
 * angles, blended between ticks by partialTicks. It is then shifted and the model is fetched and
 * drawn through the shared ItemRenderer, with dummyStack as the item argument. All pose changes
 * sit between m_85836_ and m_85849_, so they stay local to this projectile.
 */
package com.evravan.nmcmobs.client.renderer.projectile;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Vector3f;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class JsonArrowRenderer<T extends AbstractArrow> extends ArrowRenderer<T>
{
    /**
     * Static, so the ItemRenderer is fetched once at class initialisation and shared by every
     * instance.
     */
    private static final ItemRenderer itemRenderer = Minecraft.m_91087_().m_91291_();

    /**
     * Looked up again on every render call rather than cached, so each renderer instance can draw
     * a different model.
     */
    private final ResourceLocation modelLocation;

    /**
     * One stack shared by all instances; it is only passed along to the item renderer and never
     * changed here.
     */
    private static final ItemStack dummyStack = new ItemStack(Items.f_42026_);

    public JsonArrowRenderer(EntityRendererProvider.Context renderManagerIn, ResourceLocation modelLocation) {
        super(renderManagerIn);

        this.modelLocation = modelLocation;
    }

    @Override
    public void m_7392_(T entityIn, float entityYaw, float partialTicks, PoseStack matrixStack, MultiBufferSource bufferIn, int packedLightIn) {
        // Paired with m_85849_ at the end; the rotations and offset below apply only between the
        // two calls.
        matrixStack.m_85836_();
        // add to rotation
        matrixStack.m_85845_(Vector3f.f_122225_.m_122240_(Mth.m_14179_(partialTicks, entityIn.f_19859_, entityIn.m_146908_())));
        // Both rotations blend a stored angle field with the current angle getter by partialTicks,
        // so the model turns smoothly between ticks; this second angle is negated before use.
        matrixStack.m_85845_(Vector3f.f_122223_.m_122240_(-Mth.m_14179_(partialTicks, entityIn.f_19860_, entityIn.m_146909_())));

        // offset the model
        matrixStack.m_85837_(-0.5, -0.4, 0.0);

        //// RENDER MODEL ////
        // prepare
        BakedModel model = itemRenderer.m_115103_().m_109393_().getModel(modelLocation);
        RenderType renderType = Sheets.m_110791_();
        // Wraps bufferIn for the render type chosen just above, passing the two flags as true and
        // false.
        VertexConsumer vertexConsumer = ItemRenderer.m_115211_(bufferIn, renderType, true, false);
        // render mesh
        Minecraft.m_91087_().m_91291_().m_115189_(model, dummyStack, packedLightIn, OverlayTexture.f_118083_, matrixStack, vertexConsumer);
        // Must stay matched with m_85836_, or the transforms above would carry over to whatever is
        // rendered next.
        matrixStack.m_85849_();
    }

    /**
     * Returns the location of an entity's texture.
     */
    @Override
    public ResourceLocation m_5478_(T entity) {
        // m_7392_ in this class draws through the baked model and never calls this method, so the
        // returned location does not pick the projectile's look here.
        return InventoryMenu.f_39692_;
    }
}
