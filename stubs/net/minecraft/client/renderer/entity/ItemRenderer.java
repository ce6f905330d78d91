// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.ItemModelShaper;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.world.item.ItemStack;

// Item drawing is not rebuilt here: the render calls are accepted and draw nothing; the stacks asked for are noted.
public class ItemRenderer {
    private final ItemModelShaper itemModelShaper;
    private final List<ItemStack> drawn = new ArrayList<>();

    public ItemRenderer() {
        this.itemModelShaper = new ItemModelShaper(new ModelManager());
    }

    public ItemModelShaper m_115103_() {
        return itemModelShaper;
    }

    public void m_115189_(BakedModel model, ItemStack stack, int packedLight, int packedOverlay, PoseStack poseStack, VertexConsumer buffer) {
    }

    public void m_174269_(ItemStack stack, ItemTransforms.TransformType transformType, int packedLight, int packedOverlay, PoseStack poseStack,
                          MultiBufferSource buffer, int seed) {
        drawn.add(stack);
    }

    /** The stacks asked to be drawn since the last call (the single-player frame prints them). */
    public List<ItemStack> takeDrawn() {
        List<ItemStack> taken = new ArrayList<>(drawn);
        drawn.clear();
        return taken;
    }

    public static VertexConsumer m_115211_(MultiBufferSource buffer, RenderType renderType, boolean isItem, boolean glint) {
        return buffer.m_6299_(renderType);
    }

    public static VertexConsumer m_115222_(MultiBufferSource buffer, RenderType renderType, boolean noEntity, boolean withGlint) {
        return buffer.m_6299_(renderType);
    }
}
