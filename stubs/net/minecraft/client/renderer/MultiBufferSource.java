// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.HashMap;
import java.util.Map;

public interface MultiBufferSource {
    static BufferSource m_109898_(BufferBuilder builder) {
        return new BufferSource(builder, new HashMap<>());
    }

    VertexConsumer m_6299_(RenderType renderType);

    class BufferSource implements MultiBufferSource {
        protected final BufferBuilder f_109904_;
        protected final Map<RenderType, BufferBuilder> f_109905_;

        protected BufferSource(BufferBuilder builder, Map<RenderType, BufferBuilder> fixedBuffers) {
            this.f_109904_ = builder;
            this.f_109905_ = fixedBuffers;
        }

        @Override
        public VertexConsumer m_6299_(RenderType renderType) {
            return f_109905_.computeIfAbsent(renderType, type -> new BufferBuilder(type.m_110507_()));
        }

        /**
         * Clearing the map drops pending buffers without drawing them, unlike Minecraft's
         * endBatch, which draws each buffered render type.
         */
        public void m_109911_() {
            f_109905_.clear();
        }

        public void m_109912_(RenderType renderType) {
            f_109905_.remove(renderType);
        }
    }
}
